/*
 * Filters MainActivity's prize bond adapter again each time the search text changes. Only
 * afterTextChanged acts, and it passes the whole current text, so the two earlier callbacks have
 * no work to do.
 */
package com.ixvenia.easyprizebondchecker.ui.activities;

import android.text.Editable;
import android.text.TextWatcher;

class MainSearchWatcher implements TextWatcher {

    final MainActivity activity;

    MainSearchWatcher(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.prizeBondAdapter.filterPrizeBonds(s.toString());
    }
}
