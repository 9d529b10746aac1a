/*
 * Click handler that closes the create-password fragment it was built with by calling dismiss().
 */
package app.velnera.account;

import android.view.View;

class CreatePasswordCancelListener implements View.OnClickListener {
    final CreatePasswordFragment fragment;

    CreatePasswordCancelListener(CreatePasswordFragment fragment) {
        this.fragment=fragment;
    }

    @Override
    public void onClick(View v) {
        // The view argument is ignored, so every click dismisses.
        fragment.dismiss();
    }
}
