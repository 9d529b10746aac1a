package app.listener;

import app.model.PrizeBond;

/**
 * Reports a bond deleted or edited, with its list position at that moment.
 */
public interface PrizeBondEditListener {
    void onPrizeBondDeleted(int position, PrizeBond prizeBond);

    void onPrizeBondChanged(int position, PrizeBond prizeBond);
}
