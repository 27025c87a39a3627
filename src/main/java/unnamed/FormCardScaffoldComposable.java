/*
 * Stores the arguments of a form-card scaffold call so the call can be made later with a composer
 * and flags. Two same-named FormCardScaffoldKt classes from different packages are the possible
 * targets, chosen by classId. Both receive the stored values in the same order, followed by the
 * per-call composer and the unboxed flags.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import de.daldaro.core.mobile.ui.hospital.speechui.formcards.FormCardScaffoldKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class FormCardScaffoldComposable implements Function2 {
    public final int classId;
    public final Function2 content;
    public final boolean enabled;
    public final Modifier modifier;
    public final String title;
    public final Arrangement.Vertical verticalArrangement;
    public final Function3 buttonContent;
    /**
     * changed and changed1 are passed through untouched beside the per-call flags value; invoke
     * never combines or alters them.
     */
    public final int changed;
    public final int changed1;

    public FormCardScaffoldComposable(Function2 content, boolean enabled, Modifier modifier, String title, Arrangement.Vertical verticalArrangement, Function3 buttonContent, int changed, int changed1, int classId) {
        this.classId = classId;
        this.content = content;
        this.enabled = enabled;
        this.modifier = modifier;
        this.title = title;
        this.verticalArrangement = verticalArrangement;
        this.buttonContent = buttonContent;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        switch (this.classId) {
            case 0: {
                return FormCardScaffoldKt.restartScaffoldWithContent(this.content, this.enabled, this.modifier, this.title, this.verticalArrangement, this.buttonContent, this.changed, this.changed1, (Composer)composer, ((Integer)flags).intValue());
            }
        }
        // The fully qualified name is needed because the simple name FormCardScaffoldKt already
        // refers to the hospital class imported above; every classId other than 0 reaches this
        // seniorcare version.
        return de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.FormCardScaffoldKt.restartFormCardScaffoldWithContent(this.content, this.enabled, this.modifier, this.title, this.verticalArrangement, this.buttonContent, this.changed, this.changed1, (Composer)composer, ((Integer)flags).intValue());
    }
}
