/*
 * Callback for a chosen list entry, receiving its text and index.
 */
package app.ui.sheet;

public interface ItemSelectedListener {
    void onItemSelected(String item, int position);
}
