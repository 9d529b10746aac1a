/*
 * Click handler that answers any click on its view by running the held activity's back-press
 * handling, as if Back were pressed.
 */
package com.ixvenia.easyprizebondchecker.ui.activities;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final BaseActivity activity;
    BackClickListener(BaseActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
