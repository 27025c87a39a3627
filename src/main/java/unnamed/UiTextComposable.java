/*
 * Stores a title, a text, a modifier and two ints so a composable call can be deferred as a
 * Function2 of Composer and Integer. invoke unboxes the Integer and passes the stored values plus
 * the composer to MessageBoxKt's member a when kind is 0. Any other kind goes to
 * TitleDescriptionColumnKt's member a. Both targets receive the same seven arguments in the same
 * order.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import de.daldaro.core.mobile.ui.components.messagebox.MessageBoxKt;
import de.daldaro.core.mobile.ui.sisconversation.TitleDescriptionColumnKt;
import de.daldaro.core.mobile.ui.uitext.UiText;

import kotlin.jvm.functions.Function2;

public final class UiTextComposable implements Function2 {
    public final int kind;
    public final UiText title;
    public final UiText text;
    public final Modifier modifier;
    public final int changed;
    public final int defaults;

    public UiTextComposable(UiText title, UiText text, Modifier modifier, int changed, int defaults, int kind) {
        this.kind = kind;
        this.title = title;
        this.text = text;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object intArg) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                // A null or non-Integer second argument fails here, before any composable runs.
                int intValue = (Integer) intArg;
                return MessageBoxKt.a(this.title, this.text, this.modifier, this.changed, this.defaults, composer, intValue);
            }
            default: {
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) intArg;
                return TitleDescriptionColumnKt.a(this.title, this.text, this.modifier, this.changed, this.defaults, composer, intValue);
            }
        }
    }
}
