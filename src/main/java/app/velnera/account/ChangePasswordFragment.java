/*
 * Dialog for changing the password, with three password fields and a cancel and submit button. The
 * listeners in this package read the package-private fields directly when clicked. onViewCreated
 * binds the views first, then attaches the listeners. ChangePasswordClickListener does all
 * checking and saving on submit.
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

public class ChangePasswordFragment extends DialogFragment{
    Button cancelButton, submitButton;
    EditText newPasswordInput, confirmPasswordInput, currentPasswordInput;


    private void bindViews(View v) {
        newPasswordInput=v.findViewById(R.id.etNewPassword);
        confirmPasswordInput=v.findViewById(R.id.etConfirmNewPassword);
        currentPasswordInput=v.findViewById(R.id.etCurrentPassword);

        cancelButton=v.findViewById(R.id.bCancel);
        submitButton=v.findViewById(R.id.bSubmit);
    }

    private void setupListeners() {
        submitButton.setOnClickListener(new ChangePasswordClickListener(this));
        cancelButton.setOnClickListener(new ChangePasswordCancelListener(this));

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            // Keeps the dialog open on outside touches; any exception is logged and the layout
            // still inflates.
            getDialog().setCanceledOnTouchOutside(false);
        }catch (Exception e){
            e.printStackTrace();
        }
        return inflater.inflate(R.layout.fragment_change_password,container,false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No title bar, with the shared dialog style.
        setStyle(STYLE_NO_TITLE,R.style.DialogFragmentStyle);
    }

    @Override
    public void onViewCreated(View v,Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        bindViews(v);
        setupListeners();
    }

}
