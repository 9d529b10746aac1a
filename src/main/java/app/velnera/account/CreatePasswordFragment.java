/*
 * Shows a title-less dialog with fields for a new password, its confirmation and a recovery email,
 * plus cancel and submit buttons. The views are looked up only after the layout is inflated, in
 * onViewCreated. The button clicks are handed to separate listener classes, and each listener is
 * given this fragment.
 */
package app.velnera.account;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import com.ixvenia.smart_velnera_checker_bangladesh.R;

public class CreatePasswordFragment extends DialogFragment {
    Button cancelButton, submitButton;
    EditText newPasswordField, confirmPasswordField, recoveryEmailField;

    private void bindViews(View v) {
        newPasswordField = v.findViewById(R.id.etNewPassword);
        confirmPasswordField = v.findViewById(R.id.etConfirmNewPassword);
        recoveryEmailField = v.findViewById(R.id.etRecoveryEmailAddress);

        cancelButton = v.findViewById(R.id.bCancel);
        submitButton = v.findViewById(R.id.bSubmit);
    }

    private void setupListeners() {
        // The listeners receive the fragment itself so they can reach its bound fields, which
        // means bindViews has to run before this call or the buttons are still null.
        submitButton.setOnClickListener(new CreatePasswordClickListener(this));
        cancelButton.setOnClickListener(new CreatePasswordCancelListener(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Keeps the dialog open when the user taps outside it.
        getDialog().setCanceledOnTouchOutside(false);
        return inflater.inflate(R.layout.fragment_create_password, container, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle takes effect only if it is called before the dialog is created, which is why it
        // sits in onCreate.
        setStyle(STYLE_NO_TITLE, R.style.DialogFragmentStyle);
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        bindViews(v);
        setupListeners();
    }
}
