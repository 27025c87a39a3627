/*
 * Function1 that receives a Throwable and passes it, with the captured CompletableJob, to one of
 * three static functions chosen by type. Type 0 goes to GraphSessionLock, 1 to
 * HttpRequestLifecycleKt and any other value to PingPongKt.
 */
package unnamed;

import androidx.camera.camera2.pipe.internal.GraphSessionLock;

import io.ktor.client.plugins.HttpRequestLifecycleKt;
import io.ktor.websocket.PingPongKt;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CompletableJob;

final public class JobCancellationHandler implements Function1 {
    public final int type;
    public final CompletableJob job;

    public JobCancellationHandler(CompletableJob completableJob, int i) {
        this.type = i;
        this.job = completableJob;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The cast does not reject null, so a null argument reaches the target as a null
        // Throwable.
        Throwable th = (Throwable) obj;
        switch (this.type) {
            case 0:
                return GraphSessionLock.a(this.job, th);
            case 1:
                return HttpRequestLifecycleKt.b(this.job, th);
            default:
                return PingPongKt.a(this.job, th);
        }
    }
}
