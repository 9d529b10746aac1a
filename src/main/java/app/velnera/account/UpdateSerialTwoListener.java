package app.velnera.account;

import app.ui.sheet.ItemSelectedListener;

class UpdateSerialTwoListener implements ItemSelectedListener {

    final UpdateVelneRaFragment holder;

    UpdateSerialTwoListener(UpdateVelneRaFragment holder) {
        this.holder = holder;
    }

    @Override
    public void onItemSelected(String item, int position) {
        holder.serialView2.setText(item);
        holder.serialChars[1] = item.charAt(0);
        holder.serialText = String.valueOf(holder.serialChars);

        holder.serialSheet2.dismissIfShowing();
    }
}
