package unnamed;

public final class DragTracker {
    public final float density;
    public float x;
    public float y;
    public boolean slopExceeded = false;

    public DragTracker(float density) {
        this.density = density;
    }

    public final void trackMove(float toX, float toY) {
        float dx = x - toX;
        float dy = y - toY;
        // Pixel distance over density gives dp: 60 px at density 3.0 is 20 dp, which is not past
        // the limit.
        float distanceInDp = ((float) Math.sqrt(dy * dy + dx * dx)) / density;

        System.currentTimeMillis();

        // A move farther than 20 units from the start point is considered a drag
        if (!slopExceeded && distanceInDp > 20) {
            // Nothing here clears the flag, so once a move passes the limit it stays true.
            slopExceeded = true;
        }
    }
}
