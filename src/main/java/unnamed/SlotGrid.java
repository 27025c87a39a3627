package unnamed;

/**
 * Four sides of three slots each. selected stays null until set.
 */
public final class SlotGrid {
    public final Point2[] leftSlots = new Point2[3];
    public final Point2[] rightSlots = new Point2[3];
    public final Point2[] topSlots = new Point2[3];
    public final Point2[] bottomSlots = new Point2[3];
    public Point2 selected = null;
}
