/*
 * Click listener that turns every tap on its view into a toggleDetails call on the stored holder.
 */
package app.ui.holder;

import android.view.View;

class DetailsClickListener implements View.OnClickListener {
    final ExpandableDetailsHolder holder ;
    DetailsClickListener(ExpandableDetailsHolder holder){
        this.holder = holder;
    }
    @Override
    public void onClick(View v) {
        holder.toggleDetails();
    }
}
