package app.velnera.account;

import android.view.View;

import com.ixvenia.easyprizebondchecker.ui.activities.MainActivity;
import com.ixvenia.smart_velnera_checker_bangladesh.R;

import app.database.VelneRaRepository;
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

        if(!currentPassword.equals(VelneRaRepository.getPreferences().getString("sk9",null))){
            if(currentPassword.length()==0) {
                fragment.currentPasswordInput.setError(fragment.a(R.string.empty_current_password_warning));
            }else{
                fragment.currentPasswordInput.setError(fragment.a(R.string.wrong_current_password_warning));

            }
            fragment.currentPasswordInput.requestFocus();
            Utils.shakeView(fragment.m(),fragment.currentPasswordInput);
            return;
        }


        if(!Utils.isValidEmail(recoveryEmail)) {
            fragment.recoveryEmailInput.setError(fragment.a(R.string.enter_valid_email));
            fragment.recoveryEmailInput.requestFocus();
            Utils.shakeView(fragment.m(), fragment.recoveryEmailInput);
            return;
        }



        VelneRaRepository.getPreferences().saveString("sk11",recoveryEmail);


        if(fragment.m() instanceof MainActivity){
            ((MainActivity) fragment.m()).showMessage(fragment.a(R.string.recovery_email_successfully_changed));
        }else
            Utils.showToast(fragment.m(),fragment.a(R.string.recovery_email_successfully_changed),true);


        fragment.la();




    }
}
