/*
 * Holds the indicator placeable and drawing values of a pull-to-refresh layout so they can be used
 * later in a placement pass. invoke receives the PlacementScope and hands it, together with every
 * stored value, to PullToRefreshDefaults.l.
 */
package unnamed;

import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults;
import androidx.compose.material3.pulltorefresh.PullToRefreshState;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.Placeable;

import kotlin.jvm.functions.Function1;

public final class PullToRefreshPlacementLambda implements Function1 {
    public final Placeable placeable;

    public final PullToRefreshState pullToRefreshState;

    public final boolean isRefreshing;

    public final float threshold;

    public final float elevation;

    public final Shape shape;

    /**
     * All values are final and captured once, so a new isRefreshing or threshold needs a new
     * instance.
     */
    public PullToRefreshPlacementLambda(Placeable placeable, PullToRefreshState pullToRefreshState, boolean isRefreshing, float threshold, float elevation, Shape shape) {
        this.placeable = placeable;
        this.pullToRefreshState = pullToRefreshState;
        this.isRefreshing = isRefreshing;
        this.threshold = threshold;
        this.elevation = elevation;
        this.shape = shape;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object argument) {
        // A non-null argument that is not a Placeable.PlacementScope throws ClassCastException
        // here.
        Placeable.PlacementScope placementScope = (Placeable.PlacementScope) argument;
        return PullToRefreshDefaults.l(this.placeable, this.pullToRefreshState, this.isRefreshing, this.threshold, this.elevation, this.shape, placementScope);
    }
}
