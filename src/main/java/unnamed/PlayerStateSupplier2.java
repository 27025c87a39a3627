/*
 * Supplies the result of one of four SimpleBasePlayer static functions applied to a stored player
 * state and boolean, deferring the call until get is invoked.
 */
package unnamed;

import androidx.media3.common.SimpleBasePlayer;

import com.google.common.base.Supplier;

public final class PlayerStateSupplier2 implements Supplier {
    public final boolean eventFlags;
    public final SimpleBasePlayer.State state;
    public final int selector;

    public PlayerStateSupplier2(SimpleBasePlayer.State state, boolean z, int i) {
        this.selector = i;
        this.state = state;
        this.eventFlags = z;
    }

    @Override
    public final Object get() {
        // Selectors 0 and 1 pick c0 and b0, 2 picks m0, and every other value falls to l0. The
        // state and flag are passed in the same order each time.
        switch (this.selector) {
            case 0:
                return SimpleBasePlayer.c0(this.state, this.eventFlags);
            case 1:
                return SimpleBasePlayer.b0(this.state, this.eventFlags);
            case 2:
                return SimpleBasePlayer.m0(this.state, this.eventFlags);
            default:
                return SimpleBasePlayer.l0(this.state, this.eventFlags);
        }
    }
}
