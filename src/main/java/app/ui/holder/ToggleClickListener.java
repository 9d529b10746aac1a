/*
 * Click listener that calls toggleDetails on the stored holder each time its view is tapped.
 */
package app.ui.holder;

import android.view.View;

class ToggleClickListener implements View.OnClickListener{
    final ExpandableDetailsHolder holder ;
    ToggleClickListener(ExpandableDetailsHolder holder){
        this.holder = holder;
    }
    @Override
    public void onClick(View v) {
        holder.toggleDetails();
    }
}
