/*
 * Handles a failed Google sign-in for BaseDriveActivity. It logs the exception under the
 * activity's tag and shows the localized sign-in failure message through the activity's
 * showMessage.
 */
package com.ixvenia.easyprizebondchecker.ui.activities;

import android.util.Log;

import com.ixvenia.smart_velnera_checker_bangladesh.R;
import com.google.android.gms.tasks.OnFailureListener;

class SignInFailureListener implements OnFailureListener {
    final BaseDriveActivity activity;
    SignInFailureListener(BaseDriveActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onFailure(Exception e) {
        Log.e("BaseDriveActivity", "Sign-in failed", e);
        activity.showMessage(activity.getString(R.string.drive_sign_in_failed));
    }
}
