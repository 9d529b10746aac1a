/*
 * Dialog that shows a title, a body and an OK button. Callers set title, body and linkify before
 * showing it. onCreate restores these three from saved state, and onSaveInstanceState writes them
 * under the same keys, so they survive recreation. onViewCreated then binds and fills the views
 * and wires OK to CancelSimpleTextListener.
 */
package app.velnera.account;

import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.ixvenia.smart_velnera_checker_bangladesh.R;

import androidx.fragment.app.DialogFragment;

public class SimpleTextFragment extends DialogFragment {

	TextView titleView;
	TextView bodyView;

	Button okButton;
	String title;
	String body;
	boolean linkify;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_simple_text, container, false);
	}

	public void setBody(String body) {
		this.body = body;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setLinkify(boolean linkify) {
		this.linkify = linkify;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		bindViews(view);
		setListeners();

	}


	private void bindViews(View view) {
		titleView = view.findViewById(R.id.tvTitle);
		bodyView = view.findViewById(R.id.tvBody);
		okButton = view.findViewById(R.id.bSubmit);

		titleView.setText(title);

		// With linkify set, the body is read as HTML, and LinkMovementMethod makes links in it
		// respond to taps. Otherwise the body is set as plain text, so markup shows literally.
		if (linkify) {
			bodyView.setClickable(true);
			bodyView.setMovementMethod(LinkMovementMethod.getInstance());

			// The fromHtml overload that takes flags exists only from API 24 (N); older devices
			// use the one-argument form.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
				bodyView.setText(Html.fromHtml(body, Html.FROM_HTML_MODE_LEGACY));
			} else {
				bodyView.setText(Html.fromHtml(body));
			}
		} else {
			bodyView.setText(body);
		}
	}

	private void setListeners() {
		okButton.setOnClickListener(new CancelSimpleTextListener(this));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The style is set in onCreate so that it is in place before the dialog is built.
		setStyle(STYLE_NO_TITLE, R.style.DialogFragmentStyle);
		if (savedInstanceState != null) {
			title = savedInstanceState.getString("title");
			body = savedInstanceState.getString("body");
			linkify = savedInstanceState.getBoolean("linkify");
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString("title", title);
		outState.putString("body", body);
		outState.putBoolean("linkify", linkify);
	}
}
