package unnamed;

/**
 * One face of MySmileRating: the level it stands for, from 0 (no pain) to 5 (the worst pain).
 */
public final class SmileItem {
    public final int value;

    public SmileItem(int value) {
        this.value = value;
    }
}
