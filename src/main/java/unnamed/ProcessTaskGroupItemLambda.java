/*
 * Holds the status, count, modifier and two int values for a process task group row. When invoked
 * with a Composer and an int, it forwards them all to either the status badge or the whole group
 * item composable.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import de.daldaro.core.mobile.settings.subscreens.updateprocesses.components.ProcessTaskGroupItemKt;
import de.daldaro.core.mobile.settings.subscreens.updateprocesses.data.ProcessTaskStatus;

import kotlin.jvm.functions.Function2;

public final class ProcessTaskGroupItemLambda implements Function2 {
    public final int variant;
    public final ProcessTaskStatus status;
    public final int count;
    public final Modifier modifier;
    public final int changed;
    public final int defaults;

    public ProcessTaskGroupItemLambda(ProcessTaskStatus processTaskStatus, int count, Modifier modifier, int changed, int defaults, int variant) {
        this.variant = variant;
        this.status = processTaskStatus;
        this.count = count;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // A null or non-Integer second argument throws here, before either call runs.
        int intValue = (Integer) p2;
        // Variant 0 selects the badge, and every other value renders the full group item with the
        // same arguments.
        switch (this.variant) {
            case 0:
                return ProcessTaskGroupItemKt.StatusBadge(this.status, this.count, this.modifier, this.changed, this.defaults, composer, intValue);
            default:
                return ProcessTaskGroupItemKt.ProcessTaskGroupItem(this.status, this.count, this.modifier, this.changed, this.defaults, composer, intValue);
        }
    }
}
