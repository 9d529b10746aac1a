package app.listener;

import app.model.PrizeBond;

public interface PrizeBondEditListener {
    void onPrizeBondDeleted(int action, PrizeBond prizeBond);

    void onPrizeBondChanged(int action, PrizeBond prizeBond);
}
