/*
 * Lets several unrelated owners act as an Executor: the stored target and the runnable go to an
 * owner-specific static helper or method chosen by kind. The target is held as a plain Object and
 * cast in each branch, so the kind and the target's type must match or execute throws a
 * ClassCastException.
 */
package unnamed;

import android.view.Choreographer;

import androidx.camera.camera2.impl.UseCaseThreads;
import androidx.compose.ui.text.input.TextInputServiceAndroid_androidKt;
import androidx.media3.common.SimpleBasePlayer;
import androidx.media3.common.util.BackgroundThreadStateHandler;

import com.google.common.util.concurrent.AbstractExecutionThreadService;
import com.google.common.util.concurrent.AbstractIdleService;

import io.opentelemetry.context.Context;

import java.util.concurrent.Executor;

public final class DelegatingExecutor implements Executor {
    public final int kind;
    public final Object target;

    public DelegatingExecutor(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                AbstractExecutionThreadService.a((AbstractExecutionThreadService) obj, runnable);
                return;
            case 1:
                AbstractIdleService.a((AbstractIdleService) obj, runnable);
                return;
            case 2:
                // Here the target is itself an Executor, passed along with the runnable to a
                // context helper.
                Context.e((Executor) obj, runnable);
                return;
            // This is the only branch that calls an instance method on the target instead of a
            // static helper.
            case 3:
                ((BackgroundThreadStateHandler) obj).runInBackground(runnable);
                return;
            case 4:
                SimpleBasePlayer.t((SimpleBasePlayer) obj, runnable);
                return;
            case 5:
                TextInputServiceAndroid_androidKt.a((Choreographer) obj, runnable);
                return;
            default:
                UseCaseThreads.b((UseCaseThreads) obj, runnable);
                return;
        }
    }
}
