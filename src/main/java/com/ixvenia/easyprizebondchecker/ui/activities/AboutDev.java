/*
 * Shows the developer contact screen and routes taps on its rows to email, phone dialing, a social
 * page, an in-app browser or an icon credits dialog. onCreate sets the layout and toolbar, then
 * calls bindViews before setClickListeners, because the listeners are attached to the views that
 * bindViews looks up. The activity is the click listener for every row. Rows that need the network
 * check connectivity first and, when offline, show a snackbar whose action uses a separate
 * AboutDevClickListener.
 */
package com.ixvenia.easyprizebondchecker.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentManager;

import com.google.android.material.snackbar.Snackbar;

import app.velnera.account.SimpleTextFragment;
import app.util.Keys;
import app.util.Utils;

import com.ixvenia.easyprizebondchecker.app.Application;
import com.ixvenia.smart_velnera_checker_bangladesh.R;

public class AboutDev extends BaseActivity implements View.OnClickListener {

    private LinearLayout fbPageLayout, fbChatLayout, mailLayout, callLayout, webLayout, iconCreditsLayout;
    private RelativeLayout parentLayout;

    /**
     * Built at construction with this activity and handed to the snackbar action in
     * showNoInternetSnackbar.
     */
    View.OnClickListener settingsClickListener = new AboutDevClickListener(this);

    private void setClickListeners() {
        fbPageLayout.setOnClickListener(this);
        fbChatLayout.setOnClickListener(this);
        mailLayout.setOnClickListener(this);
        callLayout.setOnClickListener(this);
        webLayout.setOnClickListener(this);
        iconCreditsLayout.setOnClickListener(this);
    }

    private void bindViews() {
        fbPageLayout = findViewById(R.id.layoutFbPage);
        fbChatLayout = findViewById(R.id.layoutFbChat);
        mailLayout = findViewById(R.id.layoutMail);
        callLayout = findViewById(R.id.layoutCAll);
        webLayout = findViewById(R.id.layoutWeb);
        iconCreditsLayout = findViewById(R.id.layoutIconCredits);
        parentLayout = findViewById(R.id.layoutParent);
    }

    @Override
    public void onBackPressed() {
        // Set before leaving so that the resume of the previous activity does not go through the
        // splash password screen.
        Application.setSkipSplash(true);
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        // Dispatch is keyed on the tapped row's id. The mail, chat, page and web rows return early
        // when offline.
        switch (view.getId()){
            case R.id.layoutMail:
                if (!Utils.isNetworkAvailable(this)) {
                    showNoInternetSnackbar();
                    return;
                }
                // The address and the subject both come from string resources, and the subject is
                // the app name.
                Utils.sendEmail(this, new String[]{getString(R.string.dev_email_address)}, getString(R.string.app_name), null);
                break;

            case R.id.layoutCAll:
                // Dialing needs no connection, so this case has no network check.
                Utils.dialPhone(this, getString(R.string.dev_mobile_no));
                break;
            case R.id.layoutFbChat:
                if (!Utils.isNetworkAvailable(this)) {
                    showNoInternetSnackbar();
                    return;
                }

                break;
            case R.id.layoutFbPage:
                if (!Utils.isNetworkAvailable(this)) {
                    showNoInternetSnackbar();
                    return;
                }
                // The page is opened from both its id resource and its username resource.
                Utils.openFacebookPage(this, getString(R.string.dev_fb_page_id), getString(R.string.dev_fb_page_username));
                break;
            case R.id.layoutIconCredits:
                showIconCredits();
                break;

            case R.id.layoutWeb:
                if (!Utils.isNetworkAvailable(this)) {
                    showNoInternetSnackbar();
                    return;
                }

                // BrowserActivity reads the URL and the toolbar title from exactly these extras.
                Intent intent = new Intent(this, BrowserActivity.class);
                intent.putExtra(Keys.browserUrlKey, getString(R.string.dev_website));
                intent.putExtra(Keys.browserTitleKey, getString(R.string.dev_company_name));
                startActivity(intent);

                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_about_dev);
        setupToolbar(getString(R.string.about_developer));
        bindViews();
        setClickListeners();

    }


    /**
     * Shared by all four network rows; the snackbar's action button runs settingsClickListener.
     */
    public void showNoInternetSnackbar() {
        Utils.showSnackbarWithAction(parentLayout, getString(R.string.no_internet_available), Snackbar.LENGTH_LONG, getString(R.string.setting), settingsClickListener);
    }

    /**
     * The dialog is added to the fragment manager under the tag "IconCredits".
     */
    public void showIconCredits(){
        FragmentManager fragmentManager = getSupportFragmentManager();
        SimpleTextFragment simpleTextFragment = new SimpleTextFragment();
        simpleTextFragment.setTitle(getString(R.string.icon_credits));
        simpleTextFragment.setBody("Icon made by\u00A0<a href='http://www.flaticon.com/authors/freepik'>Freepik</a>,\u00A0<a href='http://www.flaticon.com/authors/sam-carter'>Sam Carter</a>,\u00A0<a href='http://www.flaticon.com/authors/webalys'>Webalys</a>,\u00A0<a href='http://www.flaticon.com/authors/vectors-market'>Vectors Market</a>,\u00A0<a href='http://www.flaticon.com/authors/vectors-market'>Vectors Market</a>, <a href='https://www.flaticon.com/authors/dinosoftlabs'>DinosoftLabs</a>, <a href='http://www.flaticon.com/authors/madebyrowan'>Madebyrowan</a> and many more from\u00A0<a href='http://www.flaticon.com'>www.flaticon.com</a>\u00A0</html>");
        // Makes the anchor tags in the HTML body act as tappable links.
        simpleTextFragment.setLinkify(true);
        simpleTextFragment.show(fragmentManager, "IconCredits");
    }
}
