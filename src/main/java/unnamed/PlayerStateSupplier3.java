package unnamed;

import androidx.media3.common.SimpleBasePlayer;

import com.google.common.base.Supplier;

/**
 * Guava Supplier that defers a SimpleBasePlayer call on a captured State and index until get: kind
 * 0 calls Q, kind 1 calls K and every other kind calls A.
 */
public final class PlayerStateSupplier3 implements Supplier {
    public final int kind;
    public final SimpleBasePlayer.State state;
    /**
     * Passed unchanged as the second argument of whichever call kind selects.
     */
    public final int index;

    public PlayerStateSupplier3(final SimpleBasePlayer.State state, final int index, final int kind) {
        this.kind = kind;
        this.state = state;
        this.index = index;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            default: {
                return SimpleBasePlayer.A(this.state, this.index);
            }
            case 1: {
                return SimpleBasePlayer.K(this.state, this.index);
            }
            case 0: {
                return SimpleBasePlayer.Q(this.state, this.index);
            }
        }
    }
}
