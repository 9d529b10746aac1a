/*
 * Dialog for editing a stored prize bond: its series, seven-digit number, note and date. Callers
 * run setPrizeBond and setUpdateListener before showing it, and onViewCreated then binds views,
 * wires clicks and fills the fields. The two serial letters come from ListSheets whose listeners
 * write serialChars and serialText back here, and the date comes from a DatePickerDialog through
 * onDateSet. save checks the input, updates the bond through PrizeBondRepository, and hands it to
 * the listener with its list position.
 */
package app.velnera.account;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import com.ixvenia.easyprizebondchecker.ui.activities.MainActivity;
import com.ixvenia.smart_velnera_checker_bangladesh.R;

import java.util.Arrays;
import java.util.List;

import app.database.PrizeBondRepository;
import app.listener.PrizeBondClickListener;
import app.model.PrizeBond;
import app.ui.sheet.ItemSelectedListener;
import app.ui.sheet.ListSheet;
import app.util.Utils;
import androidx.fragment.app.DialogFragment;

public class UpdatePrizeBondFragment extends DialogFragment implements View.OnClickListener, DatePickerDialog.OnDateSetListener {

	private TextView dateView;
	private EditText noteInput;
	private EditText prizeBondInput;

	private Button discardButton;
	private Button saveButton;

	TextView serialView1;
	TextView serialView2;

	private PrizeBond prizeBond;
	private PrizeBondClickListener updateListener;

	/**
	 * These date parts are written only by updateDateText. month is zero-based, as DatePicker
	 * reports it, so 2 stands for the third month.
	 */
	private int day;
	private int month;
	private int year;
	/**
	 * Index of the bond in the caller's list, passed back unchanged to the update listener after a
	 * successful save.
	 */
	private int position;

	private String tag = "UpdatePrizeBondFragment";

    /**
     * The two serial parts, shown in serialView1 and serialView2 and joined into serialText.
     * setPrizeBond replaces both with parts split from the bond's series.
     */
    String[] serialChars = {"\u0995", "\u0995"};     // start with 'ক', 'ক'
    String serialText = serialChars[0] + serialChars[1];

    /**
     * There are 34 entries, shared by both sheets. The last two are a letter plus nukta, so an
     * entry can be two chars long.
     */
    private List<String> serialOptions = Arrays.asList(
            "\u0995", "\u0996", "\u0997", "\u0998", "\u0999",       // 5: ক, খ, গ, ঘ, ঙ
            "\u099A", "\u099B", "\u099C", "\u099D", "\u099E",       // 10: চ, ছ, জ, ঝ, ঞ
            "\u099F", "\u09A0", "\u09A1", "\u09A2", "\u09A3",       // 15: ট, ঠ, ড, ঢ, ণ
            "\u09A4", "\u09A5", "\u09A6", "\u09A7", "\u09A8",       // 20: ত, থ, দ, ধ, ন
            "\u09AA", "\u09AB", "\u09AC", "\u09AD", "\u09AE",       // 25: প, ফ, ব, ভ, ম
            "\u09AF", "\u09B0", "\u09B2", "\u09B6", "\u09B7",       // 30: য, র, ল, শ, ষ
            "\u09B8", "\u09B9", "\u09AF" + "\u09BC", "\u09A1" + "\u09BC"   // 34: স, হ, য়, ড়


    );

    /**
     * Each sheet is kept as a field so that a later tap can redisplay it instead of building it
     * again.
     */
    ListSheet serialSheet1 = new ListSheet();
    ListSheet serialSheet2 = new ListSheet();

    ItemSelectedListener serialListener1 = new UpdateSerialOneListener(this);
    ItemSelectedListener serialListener2 = new UpdateSerialTwoListener(this);


	private void setListeners() {
		dateView.setOnClickListener(this);
		saveButton.setOnClickListener(this);
		discardButton.setOnClickListener(this);
		serialView1.setOnClickListener(this);
		serialView2.setOnClickListener(this);
	}

	/**
	 * fillFields reads prizeBond and serialChars, so setPrizeBond must already have run. The
	 * number is passed through Utils.toAsciiDigits for editing, and save passes it back through
	 * Utils.toBengaliDigits.
	 */
	void fillFields() {
		prizeBondInput.setText(Utils.toAsciiDigits(prizeBond.getNumber().toCharArray()));
		prizeBondInput.setSelection(prizeBondInput.getText().length());

		noteInput.setText(prizeBond.getLabel());

		updateDateText(prizeBond.getDay(), prizeBond.getMonth(), prizeBond.getYear());

        serialView1.setText(serialChars[0]);
        serialView2.setText(serialChars[1]);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.tvSerialCh1: {
				// When redisplay reports false, the sheet is shown afresh with the options, this
				// fragment's listener and a title.
				if (!serialSheet1.redisplay()) {
                    serialSheet1.show(serialOptions, getActivity(), serialListener1, getString(R.string.choose_serial_1));
                }

				break;
			}

			case R.id.tvSerialCh2: {
                if (!serialSheet2.redisplay()) {
                    serialSheet2.show(serialOptions, getActivity(), serialListener2, getString(R.string.choose_serial_2));
                }

                break;
            }

            case R.id.tvDate: {
				// The picker opens at the stored date fields, and its maximum is now, so future
				// dates cannot be chosen.
				DatePickerDialog dialog = new DatePickerDialog(getActivity(), this, year, month, day);
				dialog.getDatePicker().setMaxDate(System.currentTimeMillis());
				dialog.show();
				break;
			}

			case R.id.bSave: {
				save();
				break;
			}

			case R.id.bDiscard: {
				dismiss();
				break;
			}
		}
	}

	@Override
	public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
		updateDateText(dayOfMonth, month, year);
	}

	public void save() {
		// The length is counted before digit conversion, so exactly seven characters are needed;
		// "123456" is rejected.
		if (prizeBondInput.getText().length() != 7) {
			prizeBondInput.setError(getString(R.string.prize_bond_length));
			prizeBondInput.requestFocus();
			return;
		}

		String number = Utils.toBengaliDigits(prizeBondInput.getText().toString().toCharArray());

		// The duplicate check runs only when series plus number differ from the bond's current
		// values. Saving a changed note or date on the same bond therefore doesn't collide with
		// its own stored record.
		if (!(prizeBond.getSeries() + prizeBond.getNumber()).equalsIgnoreCase(serialText + number)
				&& PrizeBondRepository.prizeBondExists(serialText, number)) {
			prizeBondInput.setError(getString(R.string.a_already_exits, serialText + number));
			return;
		}

		prizeBond.setSeries(serialText);
		prizeBond.setNumber(number);
		prizeBond.setLabel(noteInput.getText().toString());
		prizeBond.setDay(day);
		prizeBond.setMonth(month);
		prizeBond.setYear(year);

		// Disabling the button before the repository write stops a second tap from starting
		// another save.
		saveButton.setEnabled(false);

		// The listener and the success message run only when updatePrizeBond returns true; dismiss
		// follows in both cases.
		if (PrizeBondRepository.updatePrizeBond(prizeBond)) {
			updateListener.onPrizeBondClicked(position, prizeBond);

			if (getActivity() instanceof MainActivity) {
				((MainActivity) getActivity()).showMessage(getString(R.string.velnera_updated));
			} else {
				Utils.showToast(getActivity(), getString(R.string.velnera_updated), true);
			}
		}

		dismiss();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// getDialog can be null when the fragment is not shown as a dialog. The catch lets the
		// layout inflate anyway.
		try {
			getDialog().setCanceledOnTouchOutside(false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return inflater.inflate(R.layout.fragment_update_prize_bond, container, false);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.DialogFragmentStyle);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		bindViews(view);
		setListeners();
		fillFields();
	}

	private void bindViews(View view) {
		serialView1 = view.findViewById(R.id.tvSerialCh1);
		serialView2 = view.findViewById(R.id.tvSerialCh2);
		dateView = view.findViewById(R.id.tvDate);

		noteInput = view.findViewById(R.id.etNote);
		prizeBondInput = view.findViewById(R.id.etVelneRaNo);

		discardButton = view.findViewById(R.id.bDiscard);
		saveButton = view.findViewById(R.id.bSave);
	}

    /**
     * Stores the parts, then builds the text through R.string.number with day and month
     * zero-padded to two places and month shifted to one-based. For example, day 5 and month 2
     * give "05/03/" followed by the year.
     */
    public void updateDateText(int day, int month, int year) {
        this.day = day;
        this.month = month;
        this.year = year;

        int monthDisplay = month + 1;
        String text = "";

        text += "" + (day < 10 ? getString(R.string.number, 0) : "") + getString(R.string.number, day);
        text += "/";
        text += "" + (monthDisplay < 10 ? getString(R.string.number, 0) : "") + getString(R.string.number, monthDisplay);
        text += "/";
        text += "" + getString(R.string.number, year);

        dateView.setText(text);
    }

	/**
	 * fillFields depends on this running first, because it reads the bond and the split series set
	 * here.
	 */
	public void setPrizeBond(PrizeBond prizeBond, int position) {
		this.prizeBond = prizeBond;
		this.position = position;
		serialText = prizeBond.getSeries();
		// a serial is one letter, with its nukta where it has one (য়, ড়)
		int second = serialText.indexOf('\u09BC') == 1 ? 2 : 1;
		serialChars = new String[]{serialText.substring(0, second), serialText.substring(second)};

	}

	public void setUpdateListener(PrizeBondClickListener updateListener) {
		this.updateListener = updateListener;
	}

}
