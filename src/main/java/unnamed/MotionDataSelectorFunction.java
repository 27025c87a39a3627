/*
 * Deferred accessor on one captured ThreePaneScaffoldMotionDataProvider: invoke returns the static
 * ThreePaneScaffoldMotionDataProvider.b of it for selector 0, and .a for any other selector.
 */
package unnamed;

import androidx.compose.material3.adaptive.layout.ThreePaneScaffoldMotionDataProvider;

import kotlin.jvm.functions.Function0;

public final class MotionDataSelectorFunction implements Function0 {
    public final int selector;
    public final ThreePaneScaffoldMotionDataProvider motionDataProvider;

    public MotionDataSelectorFunction(ThreePaneScaffoldMotionDataProvider threePaneScaffoldMotionDataProvider, int i) {
        this.selector = i;
        this.motionDataProvider = threePaneScaffoldMotionDataProvider;
    }

    @Override
    public final Object invoke() {
        int i = this.selector;
        ThreePaneScaffoldMotionDataProvider threePaneScaffoldMotionDataProvider = this.motionDataProvider;
        // The provider is passed at invoke time, so each call yields whatever b or a returns then,
        // not a value fixed at construction.
        switch (i) {
            case 0:
                return ThreePaneScaffoldMotionDataProvider.b(threePaneScaffoldMotionDataProvider);
            default:
                return ThreePaneScaffoldMotionDataProvider.a(threePaneScaffoldMotionDataProvider);
        }
    }
}
