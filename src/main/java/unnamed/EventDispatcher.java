/*
 * Serves as both a media3 ListenerSet event and a navigation bar item-selected listener through
 * one object. Only the navigation role does any work: it hands the selected item to NavigationUI
 * together with the target, cast to a NavController, and the stored flag. Every event kind throws
 * UnsupportedOperationException, so an instance must not be dispatched as a ListenerSet event.
 */
package unnamed;

import android.view.MenuItem;

import androidx.media3.common.util.ListenerSet;
import androidx.navigation.NavController;
import androidx.navigation.ui.NavigationUI;

import com.google.android.material.navigation.NavigationBarView;

public final class EventDispatcher implements ListenerSet.Event, NavigationBarView.OnItemSelectedListener {

    public final int kind;
    public final Object target;
    public final boolean flag;

    /**
     * For the navigation role, target must be a NavController; flag is passed unchanged as
     * NavigationUI's third argument.
     */
    public EventDispatcher(Object target, boolean flag, int kind) {
        this.kind = kind;
        this.target = target;
        this.flag = flag;
    }

    @Override
    public void invoke(Object listener) {
        switch (kind) {
            case 0:
                // library case: androidx.media3.exoplayer.analytics (DefaultAnalyticsCollector)
                throw new UnsupportedOperationException("unreachable: library case");
            case 1:
                // library case: androidx.media3.exoplayer.analytics (DefaultAnalyticsCollector)
                throw new UnsupportedOperationException("unreachable: library case");
            case 2:
                // library case: androidx.media3.exoplayer.analytics (DefaultAnalyticsCollector)
                throw new UnsupportedOperationException("unreachable: library case");
            default:
                // library case: androidx.media3.exoplayer.analytics (DefaultAnalyticsCollector)
                throw new UnsupportedOperationException("unreachable: library case");
        }
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Returns NavigationUI's result, which is true when navigation to the item's destination
        // succeeded; the navigation bar then shows the item as selected.
        return NavigationUI.onNavDestinationSelected(item, (NavController) target, flag);
    }
}
