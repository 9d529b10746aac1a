/*
 * Dialog fragment asking for the current password, with submit and cancel buttons. Its layout is
 * inflated in onCreateView. onViewCreated then looks up the input and both buttons and attaches
 * click listeners that receive this fragment. Cancel only dismisses the dialog.
 */
package app.velnera.account;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.ixvenia.smart_velnera_checker_bangladesh.R;

import androidx.fragment.app.DialogFragment;

public class RemovePasswordFragment extends DialogFragment  {

	EditText passwordInput;

	Button cancelButton;
	Button submitButton;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_remove_password, container, false);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The style has to be set here, before the dialog is built, or the untitled look and theme
		// are not applied.
		setStyle(STYLE_NO_TITLE, R.style.DialogFragmentStyle);
	}

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        bindViews(view);
        // Must follow bindViews, because it calls methods on the button fields, which stay null
        // until then.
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
