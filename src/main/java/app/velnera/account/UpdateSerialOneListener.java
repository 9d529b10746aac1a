package app.velnera.account;

import app.ui.sheet.ItemSelectedListener;

class UpdateSerialOneListener implements ItemSelectedListener {
    
    final UpdatePrizeBondFragment holder;
    
    UpdateSerialOneListener(UpdatePrizeBondFragment holder) {
        this.holder = holder;
    }

    @Override
    public void onItemSelected(String item, int position) {
        holder.serialView1.setText(item);
        holder.serialChars[0] = item;
        holder.serialText = holder.serialChars[0] + holder.serialChars[1];

        holder.serialSheet1.dismissIfShowing();
    }
}
