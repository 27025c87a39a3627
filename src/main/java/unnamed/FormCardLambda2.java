/*
 * Wraps a composable content lambda and a label as a three-argument Compose callback, forwarding
 * to the add-form button or to a generic form-card section depending on which constructor built
 * it.
 */
package unnamed;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;

import de.daldaro.core.mobile.forms.inspection.ui.addForm.AddFormButtonKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.GenericFormCardSectionKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class FormCardLambda2 implements Function3 {
    public final Function2 content;
    public final int kind;
    public final String label;

    /**
     * Argument order alone picks the target: content first gives kind 0, while label first (the
     * next constructor) gives kind 1.
     */
    public FormCardLambda2(Function2 function2, String str) {
        this.kind = 0;
        this.content = function2;
        this.label = str;
    }

    public FormCardLambda2(String str, Function2 function2) {
        this.kind = 1;
        this.label = str;
        this.content = function2;
    }

    /**
     * The first argument is a RowScope for kind 0 and an AnimatedVisibilityScope otherwise; the
     * third must be a non-null Integer, since it is unboxed.
     */
    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                return AddFormButtonKt.c((RowScope) obj, this.content, this.label, (Composer) obj2, ((Integer) obj3).intValue());
            default:
                return GenericFormCardSectionKt.d(this.label, this.content, (AnimatedVisibilityScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
        }
    }
}
