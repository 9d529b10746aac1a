/*
 * Handles the server reply to a password recovery request from SplashActivity, and hides the
 * progress dialog in every outcome. A body containing the expected text stores the activity's
 * recovery key under "sk8", changes the field hint so the key is accepted, and shows the
 * email-sent dialog. Any other body, or a failed call, shows an error message instead.
 */
package com.ixvenia.easyprizebondchecker.ui.activities;

import app.database.PrizeBondRepository;

import com.ixvenia.smart_velnera_checker_bangladesh.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class SplashRecoveryCallback implements Callback<String> {
    final SplashActivity activity;

    SplashRecoveryCallback(SplashActivity activity){
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        activity.hideProgress();
        if (response.body() != null && response.body().contains("success_avery")) {
            // Stored as text so that SplashPasswordClickListener can compare it with what is typed
            // into the field.
            PrizeBondRepository.getPreferences().putString("sk8", String.valueOf(activity.recoveryKey));
            activity.passwordLayout.setHint(activity.getString(R.string.password_or_recovery_key));
            activity.showEmailSentDialog();
        } else {
            activity.showMessage(activity.getString(R.string.mail_sent_fail));
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        activity.hideProgress();
        activity.showMessage(activity.getString(R.string.mail_sent_fail));
    }
}
