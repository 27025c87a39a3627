/*
 * Captures every argument of a column-scoped composable in the inspection form session view so it
 * can be run again later as a Function2 of composer and change flags. The constructor stores the
 * column scope, items, text, speech mode, content lambda, two callbacks and two bit fields. invoke
 * passes all of them unchanged and in the same order to one of two static functions of
 * InspectionFormSessionViewKt, chosen by variant, and appends the composer and unboxed change
 * flags it was given.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;

import de.daldaro.core.mobile.forms.inspection.ui.formcards.InspectionFormSessionViewKt;
import de.daldaro.core.mobile.forms.inspection.ui.formcards.SpeechUIMode;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class InspectionFormSessionLambda implements Function2 {
    public final int variant;

    public final ColumnScope columnScope;

    public final List items;

    public final String text;

    public final SpeechUIMode speechUIMode;

    public final Function3 content;

    public final Function1 callback;

    public final Function1 otherCallback;

    /**
     * changed and defaults keep the values from construction; invoke forwards them alongside the
     * changed argument it receives at call time, not in place of it.
     */
    public final int changed;

    public final int defaults;

    public InspectionFormSessionLambda(ColumnScope columnScope, List items, String text, SpeechUIMode speechUIMode, Function3 content, Function1 callback, Function1 otherCallback, int changed, int defaults, int variant) {
        this.variant = variant;
        this.columnScope = columnScope;
        this.items = items;
        this.text = text;
        this.speechUIMode = speechUIMode;
        this.content = content;
        this.callback = callback;
        this.otherCallback = otherCallback;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArgument, Object changedArgument) {
        // Variant 0 calls d; every other value calls f with identical arguments.
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) composerArgument;
                // Unboxing throws NullPointerException when changedArgument is null and
                // ClassCastException when it is not an Integer.
                int changedValue = (Integer) changedArgument;
                return InspectionFormSessionViewKt.d(this.columnScope, this.items, this.text, this.speechUIMode, this.content, this.callback, this.otherCallback, this.changed, this.defaults, composer, changedValue);
            }
            default: {
                Composer composer = (Composer) composerArgument;
                int changedValue = (Integer) changedArgument;
                return InspectionFormSessionViewKt.f(this.columnScope, this.items, this.text, this.speechUIMode, this.content, this.callback, this.otherCallback, this.changed, this.defaults, composer, changedValue);
            }
        }
    }
}
