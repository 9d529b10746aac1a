package app.velnera.account;

import app.ui.sheet.ItemSelectedListener;

class UpdateSerialTwoListener implements ItemSelectedListener {

    final UpdatePrizeBondFragment holder;

    UpdateSerialTwoListener(UpdatePrizeBondFragment holder) {
        this.holder = holder;
    }

    @Override
    public void onItemSelected(String item, int position) {
        holder.serialView2.setText(item);
        holder.serialChars[1] = item;
        holder.serialText = holder.serialChars[0] + holder.serialChars[1];

        holder.serialSheet2.dismissIfShowing();
    }
}
