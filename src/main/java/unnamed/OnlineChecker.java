/*
 * Meets Coil's connectivity check by returning the result of the static ConnectivityChecker helper
 * a.
 */
package unnamed;

import coil3.network.ConnectivityChecker;

public final class OnlineChecker implements ConnectivityChecker {
    @Override
    public final boolean isOnline() {
        return ConnectivityChecker.a();
    }
}
