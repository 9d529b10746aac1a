package app.velnera.account;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.ixvenia.smart_velnera_checker_bangladesh.R;

import b.j.a.d_2;

public class RemovePasswordFragment extends d_2  {

	EditText passwordInput;

	Button cancelButton;
	Button submitButton;

	@Override
	public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_remove_password, container, false);
	}

	@Override
	public void c(Bundle savedInstanceState) {
		super.c(savedInstanceState);
		b(1, R.style.DialogFragmentStyle);
	}

    @Override
    public void a(View view, Bundle savedInstanceState) {
        super.a(view, savedInstanceState);

        bindViews(view);
        setListeners();
    }

    private void bindViews(View view) {
		passwordInput = view.findViewById(R.id.etCurrentPassword);
		cancelButton = view.findViewById(R.id.bCancel);
		submitButton = view.findViewById(R.id.bSubmit);
    }

    private void setListeners() {
		submitButton.setOnClickListener(new SubmitPasswordListener(this));
		cancelButton.setOnClickListener(new CancelPasswordListener(this));
	}

}
