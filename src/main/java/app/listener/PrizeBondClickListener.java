package app.listener;

import app.model.PrizeBond;

/**
 * Receives the row position in the list and the bond shown at that position.
 */
public interface PrizeBondClickListener {
    void onPrizeBondClicked(int position, PrizeBond prizeBond);
}
