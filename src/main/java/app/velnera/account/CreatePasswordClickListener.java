/*
 * Handles the create-password submit. It checks the password length against
 * R.integer.min_password_size, then the confirmation, then the recovery email through
 * Utils.isValidEmail, stopping at the first failure with an error, focus and shake. Unlike the
 * change-password flow, no current password is asked. On success it saves the password under sk9
 * and the email under sk11, removes sk8, shows a toast and closes the dialog. It then tells the
 * host: MainActivity gets onPasswordChanged, SplashActivity restarts its splash.
 */
package app.velnera.account;

import android.view.View;

import com.ixvenia.easyprizebondchecker.ui.activities.MainActivity;
import com.ixvenia.easyprizebondchecker.ui.activities.SplashActivity;
import com.ixvenia.smart_velnera_checker_bangladesh.R;

import app.database.PrizeBondRepository;
import app.util.Utils;

class CreatePasswordClickListener implements View.OnClickListener {
    final CreatePasswordFragment fragment;

    CreatePasswordClickListener(CreatePasswordFragment fragment) {
        this.fragment=fragment;
    }

    @Override
    public void onClick(View v) {
        String password= fragment.newPasswordField.getText().toString();
        String recoveryEmail=fragment.recoveryEmailField.getText().toString();


        if(password.length()<fragment.getActivity().getResources().getInteger(R.integer.min_password_size)){
            if(password.length()==0) {
                fragment.newPasswordField.setError(fragment.getString(R.string.empthy_password_warning));
            }else{
                fragment.newPasswordField.setError(fragment.getString(R.string.too_short_password));
            }
            fragment.newPasswordField.requestFocus();
            Utils.shakeView(fragment.getActivity(),fragment.newPasswordField);
            return;
        }
        if(!fragment.confirmPasswordField.getText().toString().equals(password)){
            fragment.confirmPasswordField.setError(fragment.getString(R.string.password_not_match));
            fragment.confirmPasswordField.requestFocus();
            Utils.shakeView(fragment.getActivity(),fragment.confirmPasswordField);
            return;
        }

        // Runs only after both password checks pass, so an email error never hides a password
        // error.
        if(!Utils.isValidEmail(recoveryEmail)) {
            fragment.recoveryEmailField.setError(fragment.getString(R.string.enter_valid_email));
            fragment.recoveryEmailField.requestFocus();
            Utils.shakeView(fragment.getActivity(), fragment.recoveryEmailField);
            return;
        }

        PrizeBondRepository.getPreferences().putString("sk9",password);
        PrizeBondRepository.getPreferences().putString("sk11",recoveryEmail);

        // The contains check means remove runs only when an sk8 entry exists.
        if(PrizeBondRepository.getPreferences().contains("sk8")){
            PrizeBondRepository.getPreferences().remove("sk8");
        }

        Utils.showToast(fragment.getActivity(),fragment.getString(R.string.password_successfully_created),true);


        // The dialog is dismissed before the host is notified; getActivity() is still read
        // afterwards to pick which host to call.
        fragment.dismiss();

        if(fragment.getActivity() instanceof MainActivity){
            ((MainActivity)fragment.getActivity()).onPasswordChanged();
        }else  if(fragment.getActivity() instanceof SplashActivity){
            ((SplashActivity)fragment.getActivity()).restartSplash();
        }





    }
}
