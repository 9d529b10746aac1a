/*
 * Second half of SmoothTextChangeTextView's fade: once the view has faded out, it sets the new
 * text and fades back to full opacity over FADE_DURATION.
 */
package com.ixvenia.easyprizebondchecker.ui.customView;

class FadeInTextRunnable implements Runnable {
    final SmoothTextChangeTextView view;
    final String text;

    FadeInTextRunnable(SmoothTextChangeTextView view, String text) {
        this.view = view;
        this.text = text;
    }

    @Override
    public void run() {
        view.setText(text);
        view.animate().alpha(1f).setDuration(SmoothTextChangeTextView.FADE_DURATION);
    }
}
