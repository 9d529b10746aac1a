/*
 * Passes the filter sheet's choice of whether to filter by date on to MainActivity.sortPrizeBonds.
 */
package com.ixvenia.easyprizebondchecker.ui.activities;

import app.ui.sheet.FilterListener;

class MainFilterListener implements FilterListener {

    final MainActivity activity;

    MainFilterListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFilterChanged(boolean filterByDate) {
        activity.sortPrizeBonds(filterByDate);
    }
}
