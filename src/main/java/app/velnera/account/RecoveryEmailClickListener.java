/*
 * Handles the recovery-email submit. The typed current password must equal the value stored under
 * sk9, and the new email must pass Utils.isValidEmail. Each failure marks, focuses and shakes its
 * field, then stops. On success the email replaces sk11 and a confirmation appears, through
 * showMessage when MainActivity is the host or as a toast otherwise, before the dialog closes.
 */
package app.velnera.account;

import android.view.View;

import com.ixvenia.easyprizebondchecker.ui.activities.MainActivity;
import com.ixvenia.smart_velnera_checker_bangladesh.R;

import app.database.PrizeBondRepository;
import app.util.Utils;

class RecoveryEmailClickListener implements View.OnClickListener {
    final ChangeRecoveryEmailFragment fragment;

    RecoveryEmailClickListener(ChangeRecoveryEmailFragment fragment) {
        this.fragment=fragment;
    }

    @Override
    public void onClick(View v) {
        String currentPassword=fragment.currentPasswordInput.getText().toString();
        String recoveryEmail=fragment.recoveryEmailInput.getText().toString();

        // A missing sk9 value makes getString return null, so no input matches; an empty input
        // gets its own message.
        if(!currentPassword.equals(PrizeBondRepository.getPreferences().getString("sk9",null))){
            if(currentPassword.length()==0) {
                fragment.currentPasswordInput.setError(fragment.getString(R.string.empty_current_password_warning));
            }else{
                fragment.currentPasswordInput.setError(fragment.getString(R.string.wrong_current_password_warning));

            }
            fragment.currentPasswordInput.requestFocus();
            Utils.shakeView(fragment.getActivity(),fragment.currentPasswordInput);
            return;
        }


        if(!Utils.isValidEmail(recoveryEmail)) {
            fragment.recoveryEmailInput.setError(fragment.getString(R.string.enter_valid_email));
            fragment.recoveryEmailInput.requestFocus();
            Utils.shakeView(fragment.getActivity(), fragment.recoveryEmailInput);
            return;
        }



        // Only sk11 changes; the password is checked but not rewritten.
        PrizeBondRepository.getPreferences().putString("sk11",recoveryEmail);


        if(fragment.getActivity() instanceof MainActivity){
            ((MainActivity) fragment.getActivity()).showMessage(fragment.getString(R.string.recovery_email_successfully_changed));
        }else
            Utils.showToast(fragment.getActivity(),fragment.getString(R.string.recovery_email_successfully_changed),true);


        fragment.dismiss();




    }
}
