package unnamed;

/**
 * Told by MySmileRating which face the user picked (0 to 5); reselected when it was picked
 * already.
 */
public interface OnRatingSelectedListener {
    void onRatingSelected(int level, boolean reselected);
}
