/*
 * Defers a call until invoked, when the captured one-argument callback and ProcessTask are passed
 * to ProcessTaskItemKt.n for kind 0 or to ProcessTaskItemKt.b otherwise, and that result is
 * returned.
 */
package unnamed;

import de.daldaro.core.mobile.settings.subscreens.updateprocesses.components.ProcessTaskItemKt;
import de.daldaro.core.mobile.settings.subscreens.updateprocesses.data.ProcessTask;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ProcessTaskThunk implements Function0 {
    public final int kind;
    public final Function1 callback;
    public final ProcessTask task;

    public ProcessTaskThunk(Function1 function1, ProcessTask processTask, int i) {
        this.kind = i;
        this.callback = function1;
        this.task = processTask;
    }

    @Override
    public final Object invoke() {
        // Every kind other than 0, negatives included, takes the default branch.
        switch (this.kind) {
            case 0:
                return ProcessTaskItemKt.n(this.callback, this.task);
            default:
                return ProcessTaskItemKt.b(this.callback, this.task);
        }
    }
}
