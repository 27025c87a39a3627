package unnamed;

/**
 * The screen that a client row of the dashboard list reports its taps to (KlientListViewHolder
 * keeps it and opens the client from it).
 */
public interface ItemClickHandler {
}
