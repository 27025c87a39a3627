/*
 * Captures every argument of a process task group item composable so it can be run later as a
 * Function2 taking a Composer and an int. invoke forwards the group, the three callbacks, the
 * modifier, the shape, changed and defaults, in that order, followed by the Composer and the
 * unboxed int. The call goes to ProcessTaskGroupItemKt.b when classId is 0 and to
 * ProcessTaskGroupItemKt.d otherwise.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import de.daldaro.core.mobile.settings.subscreens.updateprocesses.components.ProcessTaskGroupItemKt;
import de.daldaro.core.mobile.settings.subscreens.updateprocesses.data.ProcessTaskGroup;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ProcessTaskGroupItemLambda2 implements Function2 {
    public final int classId;
    public final ProcessTaskGroup group;
    public final Function0 onClick;
    public final Function1 onAction;
    public final Function1 onSecondaryAction;
    public final Modifier modifier;
    public final Shape shape;
    public final int changed;
    public final int defaults;

    /**
     * The three ints arrive as changed, defaults and classId, so the last argument, not the first,
     * selects the target.
     */
    public ProcessTaskGroupItemLambda2(ProcessTaskGroup processTaskGroup, Function0 function0, Function1 function1, Function1 function12, Modifier modifier, Shape shape, int i, int i2, int i3) {
        this.classId = i3;
        this.group = processTaskGroup;
        this.onClick = function0;
        this.onAction = function1;
        this.onSecondaryAction = function12;
        this.modifier = modifier;
        this.shape = shape;
        this.changed = i;
        this.defaults = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                // The second argument must be a non-null Integer: null throws on unboxing, and a
                // wrong first argument fails the Composer cast.
                return ProcessTaskGroupItemKt.b(this.group, this.onClick, this.onAction, this.onSecondaryAction, this.modifier, this.shape, this.changed, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return ProcessTaskGroupItemKt.d(this.group, this.onClick, this.onAction, this.onSecondaryAction, this.modifier, this.shape, this.changed, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
