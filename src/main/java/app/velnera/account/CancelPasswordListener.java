/*
 * Click handler that only dismisses the RemovePasswordFragment it was given, leaving any entered
 * password unused.
 */
package app.velnera.account;

import android.view.View;

class CancelPasswordListener implements View.OnClickListener {

    final RemovePasswordFragment fragment;

    CancelPasswordListener(RemovePasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.dismiss();
    }
}
