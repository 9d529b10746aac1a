/*
 * Handles a pick from the second serial chooser of AddPrizeBondFragment. It shows the choice,
 * stores it as prefix part 1, and rebuilds the joined prefix from both parts.
 */
package app.velnera.account;

import app.ui.sheet.ItemSelectedListener;

class AddSerialTwoListener implements ItemSelectedListener {

    final AddPrizeBondFragment fragment;

    AddSerialTwoListener(AddPrizeBondFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(String item, int position) {
        fragment.serialChoice2View.setText(item);
        fragment.prefixChars[1] = item;
        fragment.prefix = fragment.prefixChars[0] + fragment.prefixChars[1];

        fragment.serialChooser2.dismissIfShowing();
        // The current input is parsed again so that serials already typed use the new prefix.
        fragment.parseSerials(fragment.prizeBondNoInput.getText().toString());
    }
}
