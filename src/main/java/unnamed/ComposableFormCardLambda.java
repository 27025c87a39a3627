/*
 * Wraps one of four composable functions as a two-argument Kotlin function over a Composer and a
 * boxed Int. Each target receives the same values in the same order: the flag, the Function1, the
 * Modifier and the two captured ints, then the composer and the unboxed int.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import de.daldaro.core.mobile.ui.areaselector.views.AreaListItemKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.SpeechResultsKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.NoteFormCardKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableFormCardLambda implements Function2 {
    public final Modifier modifier;
    public final Function1 onChange;
    public final boolean flag;
    public final int changed;
    public final int changedFlags;
    /**
     * Mode 0 selects AreaListItemKt.d, mode 1 the imported NoteFormCardKt.i, and mode 2 the
     * hospital-package NoteFormCardKt.c. Any other value selects SpeechResultsKt.g.
     */
    public final int mode;

    public ComposableFormCardLambda(boolean flag, Function1 onChange, Modifier modifier, int changed, int changedFlags, int mode) {
        this.mode = mode;
        this.flag = flag;
        this.onChange = onChange;
        this.modifier = modifier;
        this.changed = changed;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        // The bare case 0 leaves the switch and reaches the AreaListItemKt call after it. The
        // default branch is listed first, but it still catches only values other than 0, 1 and 2.
        switch (this.mode) {
            default: {
                Composer composer = (Composer)composerObj;
                int n = (Integer)changedObj;
                Object result = SpeechResultsKt.g((boolean)this.flag, (Function1)this.onChange, (Modifier)this.modifier, (int)this.changed, (int)this.changedFlags, (Composer)composer, (int)n);
                return result;
            }
            case 2: {
                Composer composer = (Composer)composerObj;
                int n = (Integer)changedObj;
                // This NoteFormCardKt is a different class from the imported one used in case 1,
                // so it is named by its full package.
                Object result = de.daldaro.core.mobile.ui.hospital.speechui.formcards.NoteFormCardKt.c((boolean)this.flag, (Function1)this.onChange, (Modifier)this.modifier, (int)this.changed, (int)this.changedFlags, (Composer)composer, (int)n);
                return result;
            }
            case 1: {
                Composer composer = (Composer)composerObj;
                int n = (Integer)changedObj;
                Object result = NoteFormCardKt.i((boolean)this.flag, (Function1)this.onChange, (Modifier)this.modifier, (int)this.changed, (int)this.changedFlags, (Composer)composer, (int)n);
                return result;
            }
            case 0: 
        }
        Composer composer = (Composer)composerObj;
        int n = (Integer)changedObj;
        Object result = AreaListItemKt.d((boolean)this.flag, (Function1)this.onChange, (Modifier)this.modifier, (int)this.changed, (int)this.changedFlags, (Composer)composer, (int)n);
        return result;
    }
}
