/*
 * Callback contract for reporting whether the chosen filter is by date.
 */
package app.ui.sheet;

public interface FilterListener {

    void onFilterChanged(boolean filterByDate);
}
