/*
 * Holds the arguments for one of two composable calls and replays them when Compose invokes it
 * with a Composer and an Integer changed mask. The constructor used fixes which call runs: the
 * String/DatePickerColors constructor sets kind 0 and routes to DatePickerKt, and the
 * Function0/layout constructor sets kind 1 and routes to SpeechTextEditorKt. Both shapes share the
 * two Object fields, so their real types depend on kind.
 */
package unnamed;

import androidx.compose.material3.DatePickerColors;
import androidx.compose.material3.DatePickerKt;
import androidx.compose.runtime.Composer;

import de.daldaro.core.mobile.speech.editor.SpeechTextEditorKt;
import de.daldaro.core.mobile.speech.editor.SpeechTextEditorLayout;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableDatePickerOrEditorLambda implements Function2 {
    public final int kind;
    // a String for the date picker, a Function0 for the editor
    public final Object textOrCallback;
    // DatePickerColors for the date picker, SpeechTextEditorLayout.Separated for the editor
    public final Object colorsOrLayout;
    public final boolean expanded;
    public final boolean enabled;
    public final boolean active;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Object colorsOrLayout = this.colorsOrLayout;
        Object textOrCallback = this.textOrCallback;
        Composer composer = (Composer) composerArg;
        int intValue = ((Integer) changedArg).intValue();
        // Only the constructors set kind, and it is final, so each cast below matches the type
        // that the same constructor stored in the Object fields.
        switch (kind) {
            case 0:
                return DatePickerKt.y((String) textOrCallback, (DatePickerColors) colorsOrLayout, expanded, enabled, active, composer, intValue);
            default:
                // The editor call takes the two flags first and passes active after the layout, an
                // argument order that differs from the date picker call above.
                return SpeechTextEditorKt.T0(expanded, enabled, (Function0) textOrCallback, (SpeechTextEditorLayout.Separated) colorsOrLayout, active, composer, intValue);
        }
    }

    public ComposableDatePickerOrEditorLambda(boolean expanded, boolean enabled, Function0 callback, SpeechTextEditorLayout.Separated layout, boolean active) {
        this.kind = 1;
        this.expanded = expanded;
        this.enabled = enabled;
        this.textOrCallback = callback;
        this.colorsOrLayout = layout;
        this.active = active;
    }

    public ComposableDatePickerOrEditorLambda(String text, DatePickerColors datePickerColors, boolean expanded, boolean enabled, boolean active) {
        this.kind = 0;
        this.textOrCallback = text;
        this.colorsOrLayout = datePickerColors;
        this.expanded = expanded;
        this.enabled = enabled;
        this.active = active;
    }
}
