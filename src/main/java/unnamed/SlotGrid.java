package unnamed;

/**
 * Four sides of three slots each. selected stays null until set.
 */
public final class SlotGrid {
    public final VecPoint[] leftSlots = new VecPoint[3];
    public final VecPoint[] rightSlots = new VecPoint[3];
    public final VecPoint[] topSlots = new VecPoint[3];
    public final VecPoint[] bottomSlots = new VecPoint[3];
    public VecPoint selected = null;
}
