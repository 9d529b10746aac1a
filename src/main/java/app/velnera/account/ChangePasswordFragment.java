package app.velnera.account;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.ixvenia.smart_velnera_checker_bangladesh.R;

public class ChangePasswordFragment extends b.j.a.d_2{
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
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            ma().setCanceledOnTouchOutside(false);
        }catch (Exception e){
            e.printStackTrace();
        }
        return inflater.inflate(R.layout.fragment_change_password,container,false);
    }

    @Override
    public void c(Bundle savedInstanceState) {
        super.c(savedInstanceState);
        // 1: dialog without title
        b(1,R.style.DialogFragmentStyle);
    }

    @Override
    public void a(View v,Bundle savedInstanceState) {
        super.a(v, savedInstanceState);
        bindViews(v);
        setupListeners();
    }

}
