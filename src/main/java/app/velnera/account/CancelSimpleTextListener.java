/*
 * Click handler that dismisses the SimpleTextFragment it was given and does nothing else.
 */
package app.velnera.account;

import android.view.View;

class CancelSimpleTextListener implements View.OnClickListener {

    final SimpleTextFragment fragment;

    CancelSimpleTextListener(SimpleTextFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.dismiss();
    }
}
