/*
 * A text view that changes its text with a fade. setTextSmoothly fades the view out over 150 ms,
 * and FadeInTextRunnable runs at the end of that fade to set the text and fade back in, about 300
 * ms in all.
 */
package com.ixvenia.easyprizebondchecker.ui.customView;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class SmoothTextChangeTextView extends AppCompatTextView {
    static final long FADE_DURATION = 150;

    public SmoothTextChangeTextView(Context context) {
        super(context);
    }

    public SmoothTextChangeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SmoothTextChangeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setTextSmoothly(String text) {
        // withEndAction runs only when the fade-out ends normally. A cancelled animation skips it
        // and leaves the old text. A second call during the fade takes over the alpha animation,
        // so the earlier text may never appear.
        animate().alpha(0f).setDuration(FADE_DURATION).withEndAction(new FadeInTextRunnable(this, text));
    }
}
