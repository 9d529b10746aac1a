/*
 * Shows a bottom sheet with two radio buttons, by date and by number, preset from the caller's
 * current choice. Calling show while the sheet is open only closes it, so show works as a toggle.
 * The caller's FilterListener and both buttons are kept in package-visible fields, and each button
 * gets a change listener built with this sheet.
 */
package app.ui.sheet;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.ixvenia.smart_velnera_checker_bangladesh.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class FilterSheet {

    FilterListener listener;

    private BottomSheetDialog dialog;

    AppCompatRadioButton rbByDate;
    AppCompatRadioButton rbByNumber;

    public void show(Context context, FilterListener filterListener, boolean filterByDate) {
        if (dismissIfShowing()) {
            return;
        }

        listener  = filterListener;

        View rootView = LayoutInflater
                .from(context)
                .inflate(R.layout.sheet_prize_bond_filter, null, false);

        rbByDate = rootView.findViewById(R.id.rbByDate);
        rbByNumber = rootView.findViewById(R.id.rbByNumber);

        // Exactly one button starts checked: for example, false checks rbByNumber and unchecks
        // rbByDate.
        if(filterByDate){
            rbByDate.setChecked(true);
            rbByNumber.setChecked(false);
        }
        else {
            rbByNumber.setChecked(true);
            rbByDate.setChecked(false);
        }

        // Listeners are attached only after the preset, so setting the initial state fires no
        // change callback.
        rbByDate.setOnCheckedChangeListener(new RbByDateListener(this));
        rbByNumber.setOnCheckedChangeListener(new RbByNumberListener(this));

        // A new dialog is built on every open, replacing the reference to any earlier one.
        dialog = new BottomSheetDialog(context, R.style.BottomSheetDialogTheme);
        dialog.setContentView(rootView);
        dialog.show();
    }



    public boolean dismissIfShowing() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            return true;
        }
        return false;
    }
}
