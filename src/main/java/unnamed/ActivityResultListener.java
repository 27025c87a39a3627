package unnamed;

/**
 * The colours of a sliding tab strip (SlidingTabStrip.indicatorColors): the strip reads them from
 * the TaskHandler that implements it (payload: indicator colours, extra: divider colours).
 */
public interface ActivityResultListener {
}
