/*
 * Click listener that passes the holder's item to a selection callback each time its view is
 * tapped.
 */
package app.ui.holder;

import android.view.View;

import app.listener.DrawSelectListener;

class ItemClickListener implements View.OnClickListener{
    final DrawHolder holder ;
    final DrawSelectListener callback;
    ItemClickListener(DrawHolder holder, DrawSelectListener callback){
        this.holder = holder;
        this.callback = callback;
    }
    @Override
    public void onClick(View v) {
        // holder.item is read at click time, not captured in the constructor.
        callback.onDrawSelected(holder.item);
    }
}
