/*
 * Six-argument Kotlin function whose held target changes meaning with the selector. Selector 0
 * treats the target as a SelectionManager and passes it, with two Booleans, LayoutCoordinates, two
 * Offsets and a SelectionAdjustment, to SelectionManager.j. Any other selector treats it as a
 * Scheduler array and forwards it, with Context, Configuration, TaskExecutor, WorkDatabase,
 * Trackers and Processor, to WorkManagerImplExtKt.a.
 */
package unnamed;

import android.content.Context;

import androidx.compose.foundation.text.selection.SelectionAdjustment;
import androidx.compose.foundation.text.selection.SelectionManager;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.work.Configuration;
import androidx.work.impl.Processor;
import androidx.work.impl.Scheduler;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkManagerImplExtKt;
import androidx.work.impl.constraints.trackers.Trackers;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

import kotlin.jvm.functions.Function6;

public final class WorkManagerInitInvoker implements Function6 {
    public final int selector;
    public final Object target;

    public WorkManagerInitInvoker(Object obj, int i) {
        this.selector = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function6
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6) {
        int i = this.selector;
        Object obj7 = this.target;
        // Callers must pass arguments in the cast order shown, since a target or argument of the
        // wrong type throws ClassCastException.
        switch (i) {
            case 0:
                return SelectionManager.j((SelectionManager) obj7, (Boolean) obj, (LayoutCoordinates) obj2, (Offset) obj3, (Offset) obj4, (Boolean) obj5, (SelectionAdjustment) obj6);
            default:
                return WorkManagerImplExtKt.a((Scheduler[]) obj7, (Context) obj, (Configuration) obj2, (TaskExecutor) obj3, (WorkDatabase) obj4, (Trackers) obj5, (Processor) obj6);
        }
    }
}
