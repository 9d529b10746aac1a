/*
 * Lets the user enter prize bond serial numbers with a two-letter prefix and a purchase date,
 * previews them, and saves them in the background. parseSerials turns comma-separated seven-digit
 * numbers and hyphen ranges into prizeBondNumbers and the preview text. savePrizeBonds hands that
 * list to AddPrizeBondTask. The task inserts each number through PrizeBondRepository, collects the
 * failures as duplicates, reports the outcome through MainActivity and closes the dialog. The day,
 * month and year fields are shared by the date picker, the date label and every saved PrizeBond,
 * and views must be bound before listeners or the date are set.
 */
package app.velnera.account;

import android.app.DatePickerDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import app.database.PrizeBondRepository;
import app.model.PrizeBond;
import app.ui.sheet.ItemSelectedListener;
import app.ui.sheet.ListSheet;
import app.util.Utils;

import com.ixvenia.easyprizebondchecker.ui.activities.MainActivity;
import com.ixvenia.smart_velnera_checker_bangladesh.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class AddPrizeBondFragment extends DialogFragment implements View.OnClickListener, DatePickerDialog.OnDateSetListener {
    private String tag="AddPrizeBondFragment";

    private TextView dateView,previewView;
    /**
     * Two letters whose concatenation forms prefix; prefix is computed once when the fragment is
     * built, so changing an element here later does not change prefix by itself.
     */
    String[] prefixChars={"ক","ক"};
    EditText prizeBondNoInput;
    private EditText noteInput;
    TextView serialChoice1View,serialChoice2View;
    private String previewText;
    String prefix=prefixChars[0]+prefixChars[1];
    /**
     * Month stays zero-based, as Calendar and DatePickerDialog use it; only the date label adds
     * one.
     */
    private int day;
    private int month;
    private int year;
    private Button saveButton,discardButton;



    /**
     * Options offered by both serial chooser sheets, in the order shown.
     */
    private List<String> banglaConsonants= Arrays.asList("ক","খ","গ","ঘ","ঙ","চ","ছ","জ","ঝ","ঞ","ট","ঠ","ড","ঢ","ণ","ত","থ","দ","ধ","ন","প","ফ","ব","ভ","ম","য","র","ল","শ","ষ","স","হ","\u09af\u09bc","\u09a1\u09bc");

    /**
     * Seven-digit numbers from the latest parseSerials call, written in ASCII digits with leading
     * zeros; parseSerials replaces the whole list on each call, and the save task reads this
     * field.
     */
    private ArrayList<String> prizeBondNumbers=new ArrayList<>();


    private void attachListeners() {

        dateView.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        discardButton.setOnClickListener(this);
        serialChoice1View.setOnClickListener(this);
        serialChoice2View.setOnClickListener(this);
        prizeBondNoInput.addTextChangedListener(new PrizeBondTextWatcher(this));
    }

    /**
     * Starts the date at today; dateView must already be bound, because updateDate writes the
     * label.
     */
    void initDate() {
        Calendar c=Calendar.getInstance();
        updateDate(c.get(Calendar.DAY_OF_MONTH),c.get(Calendar.MONTH),c.get(Calendar.YEAR));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){

            case R.id.bDiscard:
                dismiss();
                break;
            case R.id.bSave:
                savePrizeBonds();
                break;
            case R.id.tvDate:
                DatePickerDialog dialog=new DatePickerDialog(getActivity(),this,year,month,day);
                // Caps the picker at the current time so a future date cannot be chosen.
                dialog.getDatePicker().setMaxDate(System.currentTimeMillis());
                dialog.show();
                break;
            case R.id.tvSerialCh1:
                // Reuses the sheet when redisplay() returns true; otherwise it is shown afresh
                // with the consonant list and serialListener1.
                if(!serialChooser1.redisplay()) {
                    serialChooser1.show(banglaConsonants, getActivity(), serialListener1, getString(R.string.choose_serial_1));
                }
                break;
            case R.id.tvSerialCh2:
                if(!serialChooser2.redisplay()) {
                    serialChooser2.show(banglaConsonants, getActivity(), serialListener2, getString(R.string.choose_serial_2));
                }
                break;

        }

    }



    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        updateDate(dayOfMonth,month,year);
    }

    /**
     * Runs the inserts off the UI thread while a non-cancelable progress dialog counts them; total
     * is fixed in onPreExecute before any insert, and the other callbacks run on the UI thread.
     */
    public class AddPrizeBondTask extends AsyncTask<ArrayList<String>,Integer,Boolean>{
        private int total=0;
        private ProgressDialogFragment progressDialog;
        private ArrayList<String> duplicates=new ArrayList<>();

        private final String note;
        public AddPrizeBondTask(String note) {
            this.note = note;
        }


        @Override
        protected Boolean doInBackground(ArrayList<String>... lists) {
            // Iterates the fragment's prizeBondNumbers and prefix rather than the passed list. A
            // false result from addPrizeBond counts as a duplicate and is stored with its prefix
            // in the same converted digits. Progress is published after each number, so a value of
            // 3 means three attempts are done.
            for (int i = 0; i <total; i++) {
                if(!PrizeBondRepository.addPrizeBond(new PrizeBond(prefix, Utils.toBengaliDigits(prizeBondNumbers.get(i).toCharArray()), note, day, month, year)))
                    duplicates.add(prefix+Utils.toBengaliDigits(prizeBondNumbers.get(i).toCharArray()));
                publishProgress(i + 1);
            }
            // Always true; the outcome is carried by duplicates, not by this value.
            return true;
        }

        @Override
        protected void onPreExecute() {
            total = prizeBondNumbers.size();
            progressDialog = new ProgressDialogFragment();
            progressDialog.setCancelable(false);
            progressDialog.setMaxProgress(total);
            progressDialog.setProgress(0);
            progressDialog.show(getFragmentManager(), "Progress Dialog");
            progressDialog.setStatusMessage(getString(R.string.prize_bond_adding_status, 0,prizeBondNumbers.size()));
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            progressDialog.setStatusMessage(getString(R.string.prize_bond_adding_status, values[0],total));
            progressDialog.setProgress(values[0]);
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);

            // Picks the message. Total 5 with 2 duplicates gives some_exits_some_added with 2 and
            // 3; total 1 with none names the single bond; all duplicates give the one- or
            // many-exist message.
            if(duplicates.size()==0){
                if(total==1){
                    showMessage(getString(R.string.a_velnera_added,prefix+prizeBondNumbers.get(0)));
                }else
                    showMessage(getString(R.string.all_velnera_added));
            }else{

                if (total==duplicates.size()){
                    if(duplicates.size()==1){
                        showMessage(getString(R.string.a_already_exits,duplicates.get(0)));
                    }else
                        showMessage(getString(R.string.all_already_exits));
                }else{
                    showMessage(getString(R.string.some_exits_some_added,duplicates.size(),total-duplicates.size()));
                }

            }
            // The refresh, the progress dismissal and the closing of this dialog happen whatever
            // message was shown.
            if (getActivity() instanceof MainActivity) {
                ((MainActivity) getActivity()).refreshPrizeBonds();
            }


            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }

            dismiss();
        }
    }

    /**
     * With an empty list the number field shows an error and nothing runs. Otherwise the save
     * button is disabled so a second tap cannot start another task, and the task runs on the
     * thread pool executor instead of the serial default.
     */
    public void savePrizeBonds() {

        if(prizeBondNumbers.size()==0) {
            prizeBondNoInput.setError(getString(R.string.no_prize_bond_to_save));
            return;
        }

        saveButton.setEnabled(false);


        new AddPrizeBondTask(noteInput.getText().toString()).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,prizeBondNumbers);

    }

    /**
     * Listeners and sheets are created with the fragment, so each chooser keeps one sheet across
     * taps.
     */
    ItemSelectedListener serialListener1=new AddSerialOneListener(this);
    ItemSelectedListener serialListener2=new AddSerialTwoListener(this);
    ListSheet serialChooser1=new ListSheet(),serialChooser2=new ListSheet();
    private void bindViews(View v) {
        serialChoice1View =v.findViewById(R.id.tvSerialCh1);
        serialChoice2View =v.findViewById(R.id.tvSerialCh2);
        dateView=v.findViewById(R.id.tvDate);
        previewView=v.findViewById(R.id.tvVelneRaPreview);
        // Lets a long preview scroll inside its TextView.
        previewView.setMovementMethod(new ScrollingMovementMethod());
        noteInput=v.findViewById(R.id.etNote);
        prizeBondNoInput=v.findViewById(R.id.etVelneRaNo);
        discardButton=v.findViewById(R.id.bDiscard);
        saveButton=v.findViewById(R.id.bSave);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE,R.style.DialogFragmentStyle);
    }
    public void showMessage(String message) {
        if(getActivity() instanceof MainActivity){
            ((MainActivity)getActivity()).showMessage(message);
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            // Keeps the dialog open on outside touches; any exception here is logged and the
            // layout still inflates.
            getDialog().setCanceledOnTouchOutside(false);
        }catch (Exception e){
            e.printStackTrace();
        }
        return inflater.inflate(R.layout.fragment_add_prize_bond,container,false);
    }


    /**
     * Rebuilds prizeBondNumbers and the preview from the raw input. Each comma part is a hyphen
     * range, a single seven-character entry, or ignored when shorter than seven; longer parts and
     * bad ranges set error, only the last error is shown, and valid parts are still kept. Example:
     * '1234560-1234565, 7654321' adds six range numbers listed one by one plus one single, under
     * the header '7 Prize Bond to Add:'.
     */
    public void parseSerials(String serials){


        String []commaSeperated=serials.split(",");
        prizeBondNumbers=new ArrayList<>();
        previewText="";
        int rangeFirst,rangeSecond;
        String error=null;
        for (int i=0;i<commaSeperated.length;i++){
            if(commaSeperated[i].contains("-")){
              // Spaces around the hyphen are allowed; '1234567-' splits into one element because
              // trailing empty strings are dropped, so it is skipped.
              String []hyphenSeparated=commaSeperated[i].trim().split("\\s*-\\s*");
              if(hyphenSeparated.length!=2){
                  if(hyphenSeparated.length>=1 && hyphenSeparated[0].length()>7){
                      error=commaSeperated[i].trim();
                  }else if(hyphenSeparated.length>=2 && hyphenSeparated[1].length()>7){
                      error=commaSeperated[i].trim();
                  }
                  continue;
              }
              // Both ends must be exactly seven characters; Integer.valueOf accepts leading zeros,
              // and non-digits land in the catch with the whole part as the error.
              if(hyphenSeparated[0].length()==7 && hyphenSeparated[1].length()==7){
                  try{
                      rangeFirst=Integer.valueOf(hyphenSeparated[0]);
                      rangeSecond=Integer.valueOf(hyphenSeparated[1]);
                      if(rangeFirst>rangeSecond){ // first number must be smaller than second

                          error=getString(R.string.serial_first_must_be_smaller);

                      }else if((rangeSecond-rangeFirst)<=200){ // small range: every number is listed in the preview
                          for (int j=rangeFirst;j<=rangeSecond;j++) {
                              // %07d restores the leading zeros lost by parsing, so 100 becomes
                              // 0000100.
                              prizeBondNumbers.add(String.format("%07d",j));
                              if(previewText.isEmpty())
                                  previewText+=prefix+prizeBondNumbers.get(prizeBondNumbers.size()-1);
                              else
                                  previewText+=", "+prefix+prizeBondNumbers.get(prizeBondNumbers.size()-1);
                          }
                      }else if((rangeSecond-rangeFirst)<50000){ // large range: preview shows only the bounds
                          // For example, 0000100-0000400 differs by 300, so all 301 numbers are
                          // added but the preview shows only the two ends.
                          if(previewText.isEmpty())
                              previewText+=prefix+String.format("%07d",rangeFirst)+" to "+prefix+String.format("%07d",rangeSecond);
                          else
                              previewText+=", "+prefix+String.format("%07d",rangeFirst)+" to "+prefix+String.format("%07d",rangeSecond);

                          for (int j=rangeFirst;j<=rangeSecond;j++) {
                              prizeBondNumbers.add(String.format("%07d",j));
                          }
                      }else{// range too large
                          error=getString(R.string.can_add_more_than_5000);
                      }

                  }catch (NumberFormatException nfe){
                      nfe.printStackTrace();
                      error=commaSeperated[i].trim();
                  }
              }else{
                  if(hyphenSeparated.length>=1 && hyphenSeparated[0].length()>7){
                      error=commaSeperated[i].trim();
                  }else if(hyphenSeparated.length>=2 && hyphenSeparated[1].length()>7){
                      error=commaSeperated[i].trim();
                  }

              }


            }else if(commaSeperated[i].trim().length()==7) {
                // A single entry is taken as typed after trimming, with no digit check.
                prizeBondNumbers.add(commaSeperated[i].trim());
                if (previewText.isEmpty())
                    previewText += prefix + commaSeperated[i].trim();
                else
                    previewText += ", " + prefix + commaSeperated[i].trim();
            }else if(commaSeperated[i].trim().length()>7){
                error=commaSeperated[i].trim();
            }
        }
        // The shown message wraps the recorded error string.
        if(error!=null)
            prizeBondNoInput.setError(getString(R.string.prize_bond_length_over, error));

        // The count in the header includes numbers hidden inside bounds-only ranges.
        if (prizeBondNumbers.size()==0)
            previewText="";
        else
            previewText=prizeBondNumbers.size()+" Prize Bond to Add:\n"+previewText;
        previewView.setText(previewText);
    }
    @Override
    public void onViewCreated(View v,Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        // Order matters: views must exist before listeners attach and before initDate writes the
        // label.
        bindViews(v);
        attachListeners();
        initDate();

    }

    /**
     * Stores the zero-based month, then shows day/month/year with one added to the month. Each
     * number goes through R.string.number, with a zero put in front below 10, so day 5 and month
     * index 8 show as 05 and 09.
     */
    public void updateDate(int dayOfMonth,int month, int year){
        this.day=dayOfMonth;
        this.month=month;
        this.year=year;
        month=this.month+1;
        dateView.setText((dayOfMonth < 10 ? getString(R.string.number, 0) : "") +getString(R.string.number, dayOfMonth) +"/"+ (month < 10 ? getString(R.string.number, 0) : "") +getString(R.string.number, month)+"/"+getString(R.string.number, year));
    }
}
