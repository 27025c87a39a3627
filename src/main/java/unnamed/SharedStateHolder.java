/*
 * Wraps a SwipeRefreshListFragment as an AppBarSwipeRefreshListener whose inherited scrollState
 * starts at 3.
 */
package unnamed;

public final class SharedStateHolder extends AppBarSwipeRefreshListener {
    public final SwipeRefreshListFragment holder;

    public SharedStateHolder(SwipeRefreshListFragment swipeRefreshListFragment) {
        this.holder = swipeRefreshListFragment;
        this.scrollState = 3;
    }
}
