/*
 * Handles a pick from the second serial sheet of UpdatePrizeBondFragment. It shows the choice,
 * stores it as serial part 1, rebuilds serialText from both parts, and closes that sheet for save
 * to use.
 */
package app.velnera.account;

import app.ui.sheet.ItemSelectedListener;

class UpdateSerialTwoListener implements ItemSelectedListener {

    final UpdatePrizeBondFragment fragment;

    UpdateSerialTwoListener(UpdatePrizeBondFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(String item, int position) {
        fragment.serialView2.setText(item);
        fragment.serialChars[1] = item;
        fragment.serialText = fragment.serialChars[0] + fragment.serialChars[1];

        fragment.serialSheet2.dismissIfShowing();
    }
}
