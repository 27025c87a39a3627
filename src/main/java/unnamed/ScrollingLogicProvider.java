/*
 * Builds a scrolling-logic value from the stored channel when invoked. Kind 0 uses
 * MouseWheelScrollingLogic.b and any other kind uses TrackpadScrollingLogic.a.
 */
package unnamed;

import androidx.compose.foundation.gestures.MouseWheelScrollingLogic;
import androidx.compose.foundation.gestures.TrackpadScrollingLogic;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.channels.Channel;

public final class ScrollingLogicProvider implements Function0 {
    public final int kind;
    /**
     * The same channel is handed to whichever branch runs.
     */
    public final Channel channel;

    public ScrollingLogicProvider(final Channel channel, final int n) {
        this.kind = n;
        this.channel = channel;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            default: {
                return TrackpadScrollingLogic.a(this.channel);
            }
            case 0: {
                return MouseWheelScrollingLogic.b(this.channel);
            }
        }
    }
}
