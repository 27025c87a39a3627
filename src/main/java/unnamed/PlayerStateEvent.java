/*
 * Delivers a SimpleBasePlayer.State to a Player.Listener as one ListenerSet.Event. An integer kind
 * decides which of twenty-seven static notifiers on SimpleBasePlayer receives the pair. The state
 * and kind are final, so one instance holds a fixed pair and sends the same notification to every
 * listener it is invoked on. invoke casts the listener before branching, so an object that is not
 * a Player.Listener fails with ClassCastException whatever the kind.
 */
package unnamed;

import androidx.media3.common.Player;
import androidx.media3.common.SimpleBasePlayer;
import androidx.media3.common.util.ListenerSet;

public final class PlayerStateEvent implements ListenerSet.Event {
    public final int kind;
    /**
     * The state handed to the chosen notifier; invoke only reads this field and passes it on.
     */
    public final SimpleBasePlayer.State state;

    public PlayerStateEvent(SimpleBasePlayer.State state, int i) {
        this.kind = i;
        this.state = state;
    }

    @Override
    public final void invoke(Object obj) {
        // The fields are read into locals once, so the branch that runs uses the same state and
        // listener values that were read at entry.
        int i = this.kind;
        SimpleBasePlayer.State state = this.state;
        Player.Listener listener = (Player.Listener) obj;
        // Kinds 0 to 25 each map to one notifier. Values outside that range, negatives included,
        // reach the default branch and do not fail.
        switch (i) {
            case 0:
                SimpleBasePlayer.J(state, listener);
                return;
            case 1:
                SimpleBasePlayer.o(state, listener);
                return;
            case 2:
                SimpleBasePlayer.c(state, listener);
                return;
            case 3:
                SimpleBasePlayer.X(state, listener);
                return;
            case 4:
                SimpleBasePlayer.f0(state, listener);
                return;
            case 5:
                SimpleBasePlayer.R(state, listener);
                return;
            case 6:
                SimpleBasePlayer.B(state, listener);
                return;
            case 7:
                SimpleBasePlayer.Y(state, listener);
                return;
            case 8:
                SimpleBasePlayer.n(state, listener);
                return;
            case 9:
                SimpleBasePlayer.Z(state, listener);
                return;
            case 10:
                SimpleBasePlayer.V(state, listener);
                return;
            case 11:
                SimpleBasePlayer.g0(state, listener);
                return;
            case 12:
                SimpleBasePlayer.g(state, listener);
                return;
            case 13:
                SimpleBasePlayer.e0(state, listener);
                return;
            case 14:
                SimpleBasePlayer.F(state, listener);
                return;
            case 15:
                SimpleBasePlayer.H(state, listener);
                return;
            case 16:
                SimpleBasePlayer.h0(state, listener);
                return;
            case 17:
                SimpleBasePlayer.W(state, listener);
                return;
            case 18:
                SimpleBasePlayer.G(state, listener);
                return;
            case 19:
                SimpleBasePlayer.d0(state, listener);
                return;
            case 20:
                SimpleBasePlayer.i0(state, listener);
                return;
            case 21:
                SimpleBasePlayer.S(state, listener);
                return;
            case 22:
                SimpleBasePlayer.k(state, listener);
                return;
            case 23:
                SimpleBasePlayer.q(state, listener);
                return;
            case 24:
                SimpleBasePlayer.w(state, listener);
                return;
            case 25:
                SimpleBasePlayer.P(state, listener);
                return;
            default:
                SimpleBasePlayer.M(state, listener);
                return;
        }
    }
}
