/*
 * Click handler for the AboutDev activity that opens the device's system Settings screen.
 */
package com.ixvenia.easyprizebondchecker.ui.activities;

import android.content.Intent;
import android.view.View;

class AboutDevClickListener implements View.OnClickListener{
    final AboutDev aboutDev;
    AboutDevClickListener(AboutDev aboutDev){
        this.aboutDev = aboutDev;
    }
    @Override
    public void onClick(View view) {
        // Request code 0 tags the result that comes back to AboutDev.
        aboutDev.startActivityForResult(new Intent(android.provider.Settings.ACTION_SETTINGS), 0);
    }
}
