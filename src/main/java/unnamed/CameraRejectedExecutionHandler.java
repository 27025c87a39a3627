/*
 * Serves as a ThreadPoolExecutor rejection policy: each task the pool refuses is passed, together
 * with that pool, to CameraExecutor.b, and this class does nothing else with it.
 */
package unnamed;

import androidx.camera.core.CameraExecutor;

import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;

public final class CameraRejectedExecutionHandler implements RejectedExecutionHandler {
    @Override // java.util.concurrent.RejectedExecutionHandler
    public final void rejectedExecution(Runnable runnable, ThreadPoolExecutor threadPoolExecutor) {
        CameraExecutor.b(runnable, threadPoolExecutor);
    }
}
