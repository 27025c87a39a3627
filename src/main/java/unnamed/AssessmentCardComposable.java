/*
 * Compose content lambda that takes a ColumnScope, a Composer and an Integer. It hands the stored
 * text and action, together with those three arguments, to one of two creationBlockedHintContent
 * functions. Those functions sit in the hospital and senior care form card packages, and the
 * result is returned unchanged.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;

import de.daldaro.core.mobile.ui.hospital.speechui.formcards.AssessmentFormCardKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class AssessmentCardComposable implements Function3 {
    // 0 renders the hospital card, anything else the senior care card.
    public final int kind;
    public final String text;
    public final Function0 action;

    public AssessmentCardComposable(int i, String str, Function0 function0) {
        this.kind = i;
        this.text = str;
        this.action = function0;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.kind;
        String str = this.text;
        Function0 function0 = this.action;
        ColumnScope columnScope = (ColumnScope) obj;
        Composer composer = (Composer) obj2;
        // The Integer is Compose's changed-flags argument; it is unboxed and passed on as is, like
        // the scope and composer.
        int iIntValue = ((Integer) obj3).intValue();
        switch (i) {
            case 0:
                return AssessmentFormCardKt.creationBlockedHintContent(str, function0, columnScope, composer, iIntValue);
            default:
                return de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.AssessmentFormCardKt.creationBlockedHintContent(str, function0, columnScope, composer, iIntValue);
        }
    }
}
