/*
 * Handles a pick from the first serial sheet of UpdatePrizeBondFragment. It shows the choice,
 * stores it as serial part 0, rebuilds serialText from both parts, and closes that sheet.
 * serialText is read later by save.
 */
package app.velnera.account;

import app.ui.sheet.ItemSelectedListener;

class UpdateSerialOneListener implements ItemSelectedListener {
    
    final UpdatePrizeBondFragment fragment;
    
    UpdateSerialOneListener(UpdatePrizeBondFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(String item, int position) {
        fragment.serialView1.setText(item);
        fragment.serialChars[0] = item;
        fragment.serialText = fragment.serialChars[0] + fragment.serialChars[1];

        fragment.serialSheet1.dismissIfShowing();
    }
}
