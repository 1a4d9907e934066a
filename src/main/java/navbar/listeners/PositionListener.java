/*
 * Callback that hands a selected adapter position to its listener.
 */
package navbar.listeners;

public interface PositionListener {
    void onPositionSelected(int position);
}
