/*
 * Answers each CameraX retry decision by passing the execution state to the static RetryPolicy.a.
 */
package unnamed;

import androidx.camera.core.RetryPolicy;

public final class DefaultRetryPolicy implements RetryPolicy {
    @Override
    public final RetryPolicy.RetryConfig onRetryDecisionRequested(RetryPolicy.ExecutionState state) {
        return RetryPolicy.a(state);
    }
}
