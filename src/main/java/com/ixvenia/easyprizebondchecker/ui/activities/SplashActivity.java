/*
 * Splash screen that animates the logo and, if a password is stored, shows a password field with
 * submit and forgot-password actions. The presence of the sk9 preference key decides whether a
 * password is set. showRecoveryDialog asks the user to confirm the stored recovery address, and
 * sendRecoveryEmail generates a six-digit key and sends it through the API with the stored token
 * and address. proceedToMain either closes this screen, when it was opened as a password check for
 * a running app, or starts MainActivity in a cleared task.
 */
package com.ixvenia.easyprizebondchecker.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.ixvenia.easyprizebondchecker.app.Application;
import app.database.PrizeBondRepository;
import app.network.ApiClient;
import app.network.ApiService;
import app.util.Keys;
import app.util.Utils;
import com.ixvenia.smart_velnera_checker_bangladesh.R;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Random;

public class SplashActivity extends BaseActivity {

    private ImageView logoView;


    EditText passwordField;
    private Button submitButton;
    private TextView forgetPasswordView;
    private LinearLayout parentLayout;
    private LinearLayout passwordContainer;
    TextInputLayout passwordLayout;
    /**
     * True when sk9 is absent. In that case the password views are hidden and their fields stay
     * null.
     */
    boolean noPasswordSet = false;
    /**
     * Holds the most recent key from sendRecoveryEmail and stays 0 until that method runs.
     */
    int recoveryKey;




    final void proceedToMain(){

        // When this extra is set, the screen was opened as a password check for a running app.
        // Finishing with skip-splash set returns to the screen underneath instead of starting
        // MainActivity again.
        if(getIntent().getBooleanExtra(Keys.checkPasswordOnRunningKey, false)){
            Application.setSkipSplash(true);
            finish();
        }
        else{
            Intent intent = new Intent(this, MainActivity.class);
            // CLEAR_TOP with NEW_TASK removes any activities above an existing MainActivity, and
            // finish removes the splash so Back cannot return to it.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
        }
    }

    private void setClickListeners(){

        submitButton.setOnClickListener(new SplashPasswordClickListener(this));

        forgetPasswordView.setOnClickListener(new SplashNetworkClickListener(this));
    }

    private void initViews(){

        logoView = findViewById(R.id.ivLogo);
        parentLayout = findViewById(R.id.layoutParent);

        passwordContainer = findViewById(R.id.layoutPassword);
        noPasswordSet = !(PrizeBondRepository.getPreferences().contains("sk9"));
        if(noPasswordSet)
            passwordContainer.setVisibility(View.GONE);
            else {
            // These views are looked up only on the password path, so any code that touches them
            // must first check noPasswordSet.
            passwordField = findViewById(R.id.etCurrentPassword);
            submitButton = findViewById(R.id.bSubmit);
            forgetPasswordView = findViewById(R.id.tvForgetPassword);
            passwordLayout = findViewById(R.id.ilPassword);
            passwordField.requestFocus();
            // A non-empty sk8 value changes the hint to say that a recovery key is also accepted.
            if (PrizeBondRepository.getPreferences().getString("sk8", "").length() > 0)
                passwordLayout.setHint(getString(R.string.password_or_recovery_key));
            setClickListeners();
        }
    }

    private void startLogoAnimation(){
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.splash_up_down);
        // SplashAnimationListener receives this animation's events, so whatever follows the logo
        // animation is driven from there.
        animation.setAnimationListener(new SplashAnimationListener(this));
        logoView.startAnimation(animation);
    }

    /**
     * Relaunches this screen as a new instance in a cleared task and finishes the current one, so
     * initViews reads the preferences again.
     */
    public void restartSplash(){
        Intent intent = new Intent(this, SplashActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back never leaves directly; it always asks for exit confirmation first.
        showExitDialog();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        initViews();
        startLogoAnimation();
    }

    public void showRecoveryDialog() {
        // The sk11 address is placed into the message and is empty when the key is absent.
        String strMessage = getString(R.string.recovery_email_address_confirmation, PrizeBondRepository.getPreferences().getString("sk11",""));
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MyAlertDialogTheme);
        builder.setTitle(R.string.email_password);
        builder.setMessage(strMessage);
        builder.setPositiveButton(getString(R.string.ok), new SplashDialogOkListener(this));
        builder.setNegativeButton(getString(R.string.cancel), new SplashDialogNoOpListener(this));
        builder.show();
    }

    public void showExitDialog(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MyAlertDialogTheme);
        builder.setMessage(R.string.dialog_want_to_exit);
        builder.setPositiveButton(getString(R.string.yes), new SplashExitClickListener(this));
        builder.setNegativeButton(getString(R.string.no), new SplashDialogNoOpListener(this));
        builder.show();
    }

    public void sendRecoveryEmail() {
        showProgress(getString(R.string.sending_mail), true);

        // six-digit recovery key, sent by mail
        Random rand = new SecureRandom();
        // nextInt(900000) gives 0 to 899999, and adding 100000 shifts this to 100000 to 999999. A
        // draw of 0 therefore becomes 100000, and the key always has six digits.
        recoveryKey = rand.nextInt((999999 - 100000) + 1) + 100000;

        ApiService apiService = ApiClient.getClient().create(ApiService.class);
        HashMap<String, String> params = new HashMap<>();
        // The token sent is the same sk9 value whose presence marks a password as set.
        params.put("token",  PrizeBondRepository.getPreferences().getString("sk9", ""));
        params.put("email_to", PrizeBondRepository.getPreferences().getString("sk11", ""));
        params.put("recovery_key", String.valueOf(recoveryKey));
        // The user name is added only when it is longer than two characters, so an absent or very
        // short sk12 is left out.
        if(PrizeBondRepository.getPreferences().getString("sk12", "").length() > 2)
            params.put("user_name", PrizeBondRepository.getPreferences().getString("sk12", ""));
        apiService.sendEmail(params).enqueue(new SplashRecoveryCallback(this));
    }

    public void showEmailSentDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MyAlertDialogTheme);
        builder.setTitle(getString(R.string.mail_sent_successfully));
        builder.setMessage(getString(R.string.mail_sent_successfully_body));
        builder.setPositiveButton(getString(R.string.ok), new SplashDialogNoOpListener(this));
        builder.show();
    }

    public void showMessage(String msg) {
        // parentLayout is null until initViews runs, so messages shown before then are dropped.
        if(parentLayout!= null){
            Utils.showSnackbar(parentLayout, msg, Snackbar.LENGTH_LONG);
        }
    }
}
