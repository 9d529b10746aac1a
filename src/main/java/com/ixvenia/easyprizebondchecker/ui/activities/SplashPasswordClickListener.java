/*
 * Checks the splash screen's password field first against the password stored under "sk9", then
 * against a recovery key under "sk8". A correct password clears any stored recovery key and
 * proceeds to the main screen. A matching recovery key opens a dialog for creating a new password.
 * Any other input puts an error on the field and shakes it.
 */
package com.ixvenia.easyprizebondchecker.ui.activities;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import app.database.PrizeBondRepository;
import app.velnera.account.CreatePasswordFragment;
import app.util.Utils;

import com.ixvenia.smart_velnera_checker_bangladesh.R;

class SplashPasswordClickListener implements View.OnClickListener {

    final SplashActivity activity;

    SplashPasswordClickListener(SplashActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.passwordField.getText().toString().equals(PrizeBondRepository.getPreferences().getString("sk9", null))) {
            // The recovery key is removed after a normal login, so it stops working once the
            // password is used.
            if (PrizeBondRepository.getPreferences().getString("sk8", "").length() > 0) {
                PrizeBondRepository.getPreferences().remove("sk8");
            }
            activity.proceedToMain();
        } else if (PrizeBondRepository.getPreferences().contains("sk8")) {
            if (activity.passwordField.getText().toString().equals(PrizeBondRepository.getPreferences().getString("sk8", null))) {
                FragmentManager fragmentManager = activity.getSupportFragmentManager();
                CreatePasswordFragment createPasswordFragment = new CreatePasswordFragment();
                createPasswordFragment.show(fragmentManager, "Create_password");
            } else {
                activity.passwordField.setError(activity.getString(R.string.wrong_password_or_recovery_key));
                Utils.shakeView(activity, activity.passwordField);
            }
        } else {
            activity.passwordField.setError(activity.getString(R.string.wrong_password));
            Utils.shakeView(activity, activity.passwordField);
        }
    }
}
