package app.velnera.account;

import app.ui.sheet.ItemSelectedListener;

class AddSerialOneListener implements ItemSelectedListener {

    final AddVelneRaFragment fragment;

    AddSerialOneListener(AddVelneRaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(String item, int position) {
        fragment.serialChoice1View.setText(item);
        fragment.prefixChars[0] = item.charAt(0);
        fragment.prefix = String.valueOf(fragment.prefixChars);

        fragment.serialChooser1.dismissIfShowing();
        fragment.parseSerials(fragment.velneRaNoInput.getText().toString());
    }
}
