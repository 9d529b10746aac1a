package app.velnera.account;

import android.view.View;

import com.ixvenia.easyprizebondchecker.ui.activities.MainActivity;
import com.ixvenia.smart_velnera_checker_bangladesh.R;

import app.database.VelneRaRepository;
import app.util.Utils;

class ChangePasswordClickListener implements View.OnClickListener {
    final ChangePasswordFragment fragment;

    ChangePasswordClickListener(ChangePasswordFragment fragment) {
        this.fragment=fragment;
    }

    @Override
    public void onClick(View v) {

        String newPassword= fragment.newPasswordInput.getText().toString();
        String currentPassword=fragment.currentPasswordInput.getText().toString();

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

        if(newPassword.length()<fragment.m().getResources().getInteger(R.integer.min_password_size)){
            if(newPassword.length()==0) {
                fragment.newPasswordInput.setError(fragment.a(R.string.empthy_password_warning));
            }else{
                fragment.newPasswordInput.setError(fragment.a(R.string.too_short_password));
            }
            fragment.newPasswordInput.requestFocus();
            Utils.shakeView(fragment.m(),fragment.newPasswordInput);
            return;
        }
        if(!fragment.confirmPasswordInput.getText().toString().equals(newPassword)){
            fragment.confirmPasswordInput.setError(fragment.a(R.string.password_not_match));
            fragment.confirmPasswordInput.requestFocus();
            Utils.shakeView(fragment.m(),fragment.confirmPasswordInput);
            return;
        }

        VelneRaRepository.getPreferences().saveString("sk9",newPassword);
        Utils.showToast(fragment.m(),fragment.a(R.string.password_successfully_changed),true);


        fragment.la();
        if(fragment.m() instanceof MainActivity){
            ((MainActivity) fragment.m()).onPasswordChanged();
        }



    }
}
