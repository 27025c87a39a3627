/*
 * Position supplier for a media3 SimpleBasePlayer, built from a position, a timestamp and a speed
 * that are fixed at construction.
 */
package unnamed;

import androidx.media3.common.SimpleBasePlayer;

public final class FixedPositionSupplier implements SimpleBasePlayer.PositionSupplier {
    public final long position;
    public final long timestamp;
    public final float speed;

    /**
     * Every call passes speed, position and timestamp, in that order, to PositionSupplier.a and
     * returns its result.
     */
    @Override
    public final long get() {
        return SimpleBasePlayer.PositionSupplier.a(this.speed, this.position, this.timestamp);
    }

    public FixedPositionSupplier(long j, long j2, float f) {
        this.position = j;
        this.timestamp = j2;
        this.speed = f;
    }
}
