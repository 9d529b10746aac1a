/*
 * Callback interface through which a selected DrawItem is handed to whoever implements it.
 */
package app.listener;

import app.model.DrawItem;

public interface DrawSelectListener {
    void onDrawSelected(DrawItem drawItem);
}
