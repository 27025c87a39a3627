/*
 * Thin static wrappers around two Android framework calls, for building a route discovery
 * preference and reading process exit reasons.
 */
package unnamed;

import android.app.ActivityManager;
import android.media.RouteDiscoveryPreference;

import com.google.common.collect.ImmutableList;

import java.util.List;

public abstract class RouteDiscoveryHelper {
    public static RouteDiscoveryPreference.Builder createRouteBuilder(ImmutableList types) {
        // The false argument turns off active scanning for the requested route types.
        return new RouteDiscoveryPreference.Builder(types, false);
    }

    public static List getHistoricalExitReasons(ActivityManager manager) {
        // Null package, pid 0 and maximum 0 ask for the calling package's recorded exit reasons
        // across all its processes, without a count limit.
        return manager.getHistoricalProcessExitReasons(null, 0, 0);
    }

    public static void doNothing() {
    }
}
