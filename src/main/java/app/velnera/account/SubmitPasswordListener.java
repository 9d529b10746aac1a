/*
 * Handles the submit click in RemovePasswordFragment. The typed text must equal the string the
 * repository preferences hold under "sk9". On a mismatch, the field shows an error, takes focus
 * and shakes. On a match, the key is removed, a toast confirms it, the dialog closes, and a
 * hosting MainActivity is told.
 */
package app.velnera.account;

import android.view.View;

import com.ixvenia.easyprizebondchecker.ui.activities.MainActivity;
import com.ixvenia.smart_velnera_checker_bangladesh.R;

import app.database.PrizeBondRepository;
import app.util.Utils;

class SubmitPasswordListener implements View.OnClickListener {

    final RemovePasswordFragment fragment;

    SubmitPasswordListener(RemovePasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        String inputPassword = fragment.passwordInput.getText().toString();
        String currentPassword = PrizeBondRepository.getPreferences().getString("sk9", null);

        if (!inputPassword.equals(currentPassword)) {

            // An empty input gets its own message; any other non-matching input gets the
            // wrong-password message.
            if (inputPassword.length() == 0) {
                fragment.passwordInput.setError(fragment.getString(R.string.empty_current_password_warning));
            } else {
                fragment.passwordInput.setError(fragment.getString(R.string.wrong_current_password_warning));
            }

            fragment.passwordInput.requestFocus();
            Utils.shakeView(fragment.getActivity(), fragment.passwordInput);
            return;
        }


        PrizeBondRepository.getPreferences().remove("sk9");

        Utils.showToast(fragment.getActivity(), fragment.getString(R.string.password_successfully_removed), true);

        fragment.dismiss();

        // instanceof is also false when getActivity returns null, so the callback is skipped with
        // no host.
        if (fragment.getActivity() instanceof MainActivity) {
            ((MainActivity) fragment.getActivity()).onPasswordRemoved();
        }

    }
}
