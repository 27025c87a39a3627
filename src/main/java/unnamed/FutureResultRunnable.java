/*
 * Carries an AtomicBoolean, a CallbackToFutureAdapter completer and a Function0. On run, it hands
 * all three to a static helper: ListenableFutureKt.a for kind 0, or WorkerKt.a for any other kind.
 * The fields are final and read into locals before the switch, so both branches pass the same
 * instances captured at construction.
 */
package unnamed;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.work.ListenableFutureKt;
import androidx.work.WorkerKt;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.functions.Function0;

public final class FutureResultRunnable implements Runnable {
    public final int kind;
    public final AtomicBoolean flag;
    public final CallbackToFutureAdapter.Completer completer;
    public final Function0 action;

    public FutureResultRunnable(AtomicBoolean atomicBoolean, CallbackToFutureAdapter.Completer completer, Function0 function0, int kind) {
        this.kind = kind;
        this.flag = atomicBoolean;
        this.completer = completer;
        this.action = function0;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        Function0 function0 = this.action;
        CallbackToFutureAdapter.Completer completer = this.completer;
        AtomicBoolean atomicBoolean = this.flag;
        switch (kind) {
            case 0:
                ListenableFutureKt.a(atomicBoolean, completer, function0);
                return;
            default:
                WorkerKt.a(atomicBoolean, completer, function0);
                return;
        }
    }
}
