/*
 * Click handler that closes the change-password fragment it was built with by calling dismiss().
 */
package app.velnera.account;

import android.view.View;

class ChangePasswordCancelListener implements View.OnClickListener {
    final ChangePasswordFragment fragment;

    ChangePasswordCancelListener(ChangePasswordFragment fragment) {
        this.fragment=fragment;
    }

    @Override
    public void onClick(View v) {
        // The clicked view v is never read, so any click dismisses.
        fragment.dismiss();
    }
}
