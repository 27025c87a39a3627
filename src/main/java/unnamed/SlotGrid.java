/*
 * Holds three FloatPoint slots for each of four sides, all null at first, plus a selected point.
 */
package unnamed;

public final class SlotGrid {
    public final FloatPoint[] leftSlots = new FloatPoint[3];
    public final FloatPoint[] rightSlots = new FloatPoint[3];
    public final FloatPoint[] topSlots = new FloatPoint[3];
    public final FloatPoint[] bottomSlots = new FloatPoint[3];
    public FloatPoint selected = null;
}
