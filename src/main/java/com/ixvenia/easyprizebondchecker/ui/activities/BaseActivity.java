/*
 * Common base for the app's screens, providing a toolbar with an up arrow and one reusable
 * progress dialog. setupToolbar looks up activity_toolbar, so it must run after setContentView.
 */
package com.ixvenia.easyprizebondchecker.ui.activities;

import android.app.ProgressDialog;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.ixvenia.smart_velnera_checker_bangladesh.R;

public class BaseActivity extends AppCompatActivity{

    private Toolbar toolbar;
    private ProgressDialog progressDialog;

    public void showProgress(String message, boolean cancelable) {
        // Created once per activity and reused, so later calls only change the message and whether
        // it can be cancelled.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this, R.style.MyAlertDialogTheme);
            progressDialog.setIndeterminate(true);
        }
        progressDialog.setCancelable(cancelable);
        progressDialog.setMessage(message);
        progressDialog.show();
    }

    public void setupToolbar(String title) {
        toolbar = findViewById(R.id.activity_toolbar);
        toolbar.setTitle(title);
        setSupportActionBar(toolbar);
        if(getSupportActionBar() != null){
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // Up arrow taps go to BackClickListener with this activity.
        toolbar.setNavigationOnClickListener(new BackClickListener(this));
    }

    public void hideProgress() {
        // Does nothing when no dialog was ever created or the dialog is already closed.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
