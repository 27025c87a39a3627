/*
 * Packages a radio-item composable call as a Function2 that Compose invokes with its Composer and
 * changed flags. The enabled flag, click callback, label text, modifier and two integers are fixed
 * at construction. The selector chooses between two NoteFormCardKt classes in different packages,
 * and both receive identical arguments.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.NoteFormCardKt;
import de.daldaro.core.mobile.ui.uitext.UiText;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class NoteFormCardRenderer implements Function2 {
    public final int selector;
    public final boolean enabled;
    public final Function0 onClick;
    public final UiText text;
    public final Modifier modifier;
    /**
     * Captured flag value forwarded unchanged ahead of the Composer; it is separate from the flags
     * that arrive in invoke.
     */
    public final int changed;
    /**
     * Second captured integer, forwarded right after changed and also separate from the runtime
     * flags.
     */
    public final int changedDefault;

    public NoteFormCardRenderer(boolean enabled, Function0 function0, UiText uiText, Modifier modifier, int changed, int changedDefault, int selector) {
        this.selector = selector;
        this.enabled = enabled;
        this.onClick = function0;
        this.text = uiText;
        this.modifier = modifier;
        this.changed = changed;
        this.changedDefault = changedDefault;
    }

    /**
     * The runtime flags arrive as a boxed Integer and are unboxed. They are passed last, after
     * both captured integers.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changedFlags) {
        switch (this.selector) {
            case 0:
                return NoteFormCardKt.invokeRadioItem$lambda8$lambda5(this.enabled, this.onClick, this.text, this.modifier, this.changed, this.changedDefault, (Composer) composer, ((Integer) changedFlags).intValue());
            // Any selector other than 0 uses the hospital package's radioItemContent.
            default:
                return de.daldaro.core.mobile.ui.hospital.speechui.formcards.NoteFormCardKt.radioItemContent(this.enabled, this.onClick, this.text, this.modifier, this.changed, this.changedDefault, (Composer) composer, ((Integer) changedFlags).intValue());
        }
    }
}
