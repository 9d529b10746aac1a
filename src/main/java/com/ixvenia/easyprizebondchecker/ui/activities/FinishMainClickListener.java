/*
 * Dialog button listener that finishes the held MainActivity when any of its dialog buttons is
 * clicked, whichever button it was.
 */
package com.ixvenia.easyprizebondchecker.ui.activities;

import android.content.DialogInterface;

class FinishMainClickListener implements DialogInterface.OnClickListener{

    final MainActivity activity;

    FinishMainClickListener(MainActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        activity.finish();
    }
}
