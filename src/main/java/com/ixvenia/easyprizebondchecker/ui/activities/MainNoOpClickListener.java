/*
 * Dialog button listener tied to a MainActivity whose click handler takes no action, whichever
 * button is pressed.
 */
package com.ixvenia.easyprizebondchecker.ui.activities;

import android.content.DialogInterface;

class MainNoOpClickListener implements DialogInterface.OnClickListener{

    final MainActivity activity;

    MainNoOpClickListener(MainActivity activity){
        this.activity =  activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {

    }
}
