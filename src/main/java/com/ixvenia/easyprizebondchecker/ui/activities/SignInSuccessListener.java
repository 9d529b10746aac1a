/*
 * Passes the account from a successful sign-in to BaseDriveActivity.onSignedIn, which stores it
 * and carries on with the pending Drive request.
 */
package com.ixvenia.easyprizebondchecker.ui.activities;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.tasks.OnSuccessListener;

class SignInSuccessListener implements OnSuccessListener<GoogleSignInAccount> {
    final BaseDriveActivity activity;
    SignInSuccessListener(BaseDriveActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onSuccess(GoogleSignInAccount account) {
        activity.onSignedIn(account);
    }
}
