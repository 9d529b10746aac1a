/*
 * Handles a pick from the first serial chooser of AddPrizeBondFragment. It shows the choice,
 * stores it as prefix part 0, and rebuilds the joined prefix from both parts.
 */
package app.velnera.account;

import app.ui.sheet.ItemSelectedListener;

class AddSerialOneListener implements ItemSelectedListener {

    final AddPrizeBondFragment fragment;

    AddSerialOneListener(AddPrizeBondFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(String item, int position) {
        fragment.serialChoice1View.setText(item);
        fragment.prefixChars[0] = item;
        fragment.prefix = fragment.prefixChars[0] + fragment.prefixChars[1];

        fragment.serialChooser1.dismissIfShowing();
        // The current input is parsed again so that serials already typed use the new prefix.
        fragment.parseSerials(fragment.prizeBondNoInput.getText().toString());
    }
}
