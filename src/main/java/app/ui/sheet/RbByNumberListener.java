/*
 * Works like the by-date handler. When the by-number radio button becomes checked, it unchecks the
 * by-date button, reports false to the sheet's filter listener, and dismisses the sheet.
 * Unchecking only logs.
 */
package app.ui.sheet;

import android.util.Log;
import android.widget.CompoundButton;

class RbByNumberListener implements CompoundButton.OnCheckedChangeListener {

    final FilterSheet sheet;

    RbByNumberListener(FilterSheet sheet) {this.sheet = sheet; }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        Log.i("FilterOnPrizeBond", "rbByNumber: isChecked: " + isChecked);

        if (isChecked) {
            sheet.rbByDate.setChecked(false);
            sheet.listener.onFilterChanged(false);
            sheet.dismissIfShowing();

        }
    }

}
