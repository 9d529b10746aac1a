/*
 * Click handler that closes the recovery-email fragment passed to its constructor by calling its
 * dismiss().
 */
package app.velnera.account;

import android.view.View;

class RecoveryEmailCancelListener implements View.OnClickListener {
    final ChangeRecoveryEmailFragment fragment;

    RecoveryEmailCancelListener(ChangeRecoveryEmailFragment fragment) {
        this.fragment=fragment;
    }

    @Override
    public void onClick(View v) {
        // The clicked view is not checked, so any click dismisses.
        fragment.dismiss();
    }
}
