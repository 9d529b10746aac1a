/*
 * Handles the change-password submit. It checks the typed current password against the value
 * stored under sk9, then the new password's length against R.integer.min_password_size, then that
 * the confirmation matches. Each failing check marks its field, focuses and shakes it, and
 * returns, so only the first problem is reported. On success the new password replaces sk9, a
 * toast confirms it, the dialog closes and a MainActivity host is told.
 */
package app.velnera.account;

import android.view.View;

import com.ixvenia.easyprizebondchecker.ui.activities.MainActivity;
import com.ixvenia.smart_velnera_checker_bangladesh.R;

import app.database.PrizeBondRepository;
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

        // If nothing is stored under sk9, getString returns null and equals(null) is false, so any
        // input fails here.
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

        // A length of 0 gets the empty-password message; any length from 1 up to the minimum minus
        // one gets the too-short message.
        if(newPassword.length()<fragment.getActivity().getResources().getInteger(R.integer.min_password_size)){
            if(newPassword.length()==0) {
                fragment.newPasswordInput.setError(fragment.getString(R.string.empthy_password_warning));
            }else{
                fragment.newPasswordInput.setError(fragment.getString(R.string.too_short_password));
            }
            fragment.newPasswordInput.requestFocus();
            Utils.shakeView(fragment.getActivity(),fragment.newPasswordInput);
            return;
        }
        if(!fragment.confirmPasswordInput.getText().toString().equals(newPassword)){
            fragment.confirmPasswordInput.setError(fragment.getString(R.string.password_not_match));
            fragment.confirmPasswordInput.requestFocus();
            Utils.shakeView(fragment.getActivity(),fragment.confirmPasswordInput);
            return;
        }

        PrizeBondRepository.getPreferences().putString("sk9",newPassword);
        Utils.showToast(fragment.getActivity(),fragment.getString(R.string.password_successfully_changed),true);


        fragment.dismiss();
        // Only a MainActivity host is notified; any other host gets just the toast.
        if(fragment.getActivity() instanceof MainActivity){
            ((MainActivity) fragment.getActivity()).onPasswordChanged();
        }



    }
}
