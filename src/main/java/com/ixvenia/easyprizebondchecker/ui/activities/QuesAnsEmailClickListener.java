/*
 * On a view click, calls Utils.sendEmail from the held QuesAnsActivity with the developer address
 * from string resources as the only recipient, passing the app name and null as the remaining
 * arguments.
 */
package com.ixvenia.easyprizebondchecker.ui.activities;

import android.view.View;

import app.util.Utils;

import com.ixvenia.smart_velnera_checker_bangladesh.R;

class QuesAnsEmailClickListener implements View.OnClickListener {

    final QuesAnsActivity activity;

    QuesAnsEmailClickListener(QuesAnsActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Utils.sendEmail(activity, new String[]{activity.getString(R.string.dev_email_address)}, activity.getString(R.string.app_name), null);

    }
}
