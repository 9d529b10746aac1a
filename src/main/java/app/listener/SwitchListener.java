/*
 * Callback that receives the new checked state whenever a switch changes.
 */
package app.listener;

public interface SwitchListener {
    void onSwitchChanged(boolean isChecked);
}
