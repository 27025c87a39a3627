/*
 * Gives a Guava Supplier view of one SimpleBasePlayer.State: each get call passes the stored state
 * to a SimpleBasePlayer function chosen by variant and returns that function's result as is.
 * Variants 0 to 8 each name one function, and every other value reaches SimpleBasePlayer.i.
 */
package unnamed;

import androidx.media3.common.SimpleBasePlayer;

import com.google.common.base.Supplier;

public final class PlayerStateSupplier implements Supplier {
    public final int variant;
    public final SimpleBasePlayer.State state;

    public PlayerStateSupplier(SimpleBasePlayer.State state, int variant) {
        this.variant = variant;
        this.state = state;
    }

    @Override // com.google.common.base.Supplier
    public final Object get() {
        int variant = this.variant;
        SimpleBasePlayer.State state = this.state;
        // state is final, so repeated get calls always read the same State instance.
        switch (variant) {
            case 0:
                return SimpleBasePlayer.s(state);
            case 1:
                return SimpleBasePlayer.f(state);
            case 2:
                return SimpleBasePlayer.k0(state);
            case 3:
                return SimpleBasePlayer.j0(state);
            case 4:
                return SimpleBasePlayer.U(state);
            case 5:
                return SimpleBasePlayer.n0(state);
            case 6:
                return SimpleBasePlayer.l(state);
            case 7:
                return SimpleBasePlayer.C(state);
            case 8:
                return SimpleBasePlayer.u(state);
            default:
                return SimpleBasePlayer.i(state);
        }
    }
}
