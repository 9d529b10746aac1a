/*
 * Watches the number field of AddPrizeBondFragment and acts only after each edit. Text with a dot
 * or line break is rewritten with commas; any other text is handed to parseSerials.
 */
package app.velnera.account;

import android.text.Editable;
import android.text.TextWatcher;

class PrizeBondTextWatcher implements TextWatcher {

    final AddPrizeBondFragment fragment;

    PrizeBondTextWatcher(AddPrizeBondFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {

        // '.' and line breaks are turned into ',' separators before parsing
        int dotIndex = s.toString().indexOf(".");
        if (dotIndex > -1) {
            // Calling setText fires this watcher again, and that next pass finds no '.' and goes
            // on. Every dot is replaced, but the cursor lands after the first one. For example,
            // "12.34" becomes "12,34" with the cursor at index 3.
            fragment.prizeBondNoInput.setText(s.toString().replace('.', ','));
            fragment.prizeBondNoInput.setSelection(dotIndex + 1);
        } else {
            int newLineIndex = s.toString().indexOf("\n");
            if (newLineIndex > -1) {
                // A line break is handled only when no dot is present, so text holding both is
                // rewritten over two passes before it is parsed.
                fragment.prizeBondNoInput.setText(s.toString().replace('\n', ','));
                fragment.prizeBondNoInput.setSelection(newLineIndex + 1);
            } else {
                fragment.parseSerials(s.toString());
            }
        }
    }
}
