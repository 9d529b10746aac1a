/*
 * Reacts when the by-date radio button becomes checked. It unchecks the by-number button, reports
 * true to the sheet's filter listener, and dismisses the sheet. Unchecking only logs.
 */
package app.ui.sheet;

import android.util.Log;
import android.widget.CompoundButton;

class RbByDateListener implements CompoundButton.OnCheckedChangeListener {

    final FilterSheet sheet;

    RbByDateListener(FilterSheet sheet) {this.sheet = sheet; }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        Log.i("FilterOnPrizeBond", "rbByDate: isChecked: " + isChecked);

        if (isChecked) {
            sheet.rbByNumber.setChecked(false);
            sheet.listener.onFilterChanged(true);
            sheet.dismissIfShowing();
        }
    }

}
