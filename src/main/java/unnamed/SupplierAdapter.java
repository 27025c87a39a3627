/*
 * Defers a call to a static helper until get() runs, holding two operands and an integer kind that
 * selects the helper and how the operands are cast.
 */
package unnamed;

import android.view.SurfaceHolder;
import android.view.SurfaceView;

import androidx.media3.common.AudioAttributes;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.SimpleBasePlayer;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.util.Size;

import com.google.common.base.Supplier;
import com.google.common.graph.AbstractNetwork;

public final class SupplierAdapter implements Supplier {
    public final int kind;
    public final Object target;
    /**
     * Second operand; its expected type depends on kind, as the casts in get() show.
     */
    public final Object arg;

    public SupplierAdapter(Object target, Object arg, int kind) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override // com.google.common.base.Supplier
    public final Object get() {
        int kind = this.kind;
        Object arg = this.arg;
        Object target = this.target;
        // Kinds 1 to 5 and 7 and the default pass target as a SimpleBasePlayer.State; kind 6 swaps
        // roles, passing the player as target and the State as arg. Kinds above 7 all reach the
        // default branch.
        switch (kind) {
            case 0:
                // Kind 0 passes both operands uncast.
                return AbstractNetwork.c(target, arg);
            case 1:
                return SimpleBasePlayer.j((SimpleBasePlayer.State) target, (Size) arg);
            case 2:
                return SimpleBasePlayer.r((SimpleBasePlayer.State) target, (MediaMetadata) arg);
            case 3:
                return SimpleBasePlayer.E((SimpleBasePlayer.State) target, (SurfaceHolder) arg);
            case 4:
                return SimpleBasePlayer.b((SimpleBasePlayer.State) target, (SurfaceView) arg);
            case 5:
                return SimpleBasePlayer.x((SimpleBasePlayer.State) target, (AudioAttributes) arg);
            case 6:
                return SimpleBasePlayer.T((SimpleBasePlayer) target, (SimpleBasePlayer.State) arg);
            case 7:
                return SimpleBasePlayer.z((SimpleBasePlayer.State) target, (PlaybackParameters) arg);
            default:
                return SimpleBasePlayer.N((SimpleBasePlayer.State) target, (TrackSelectionParameters) arg);
        }
    }
}
