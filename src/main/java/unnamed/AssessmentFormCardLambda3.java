/*
 * Defers building a form card until invoked: the captured onSelect callback and the label, title
 * and subtitle texts are passed to one of two form-card functions, chosen by caseIndex.
 */
package unnamed;

import de.daldaro.core.mobile.ui.hospital.speechui.formcards.AssessmentFormCardKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class AssessmentFormCardLambda3 implements Function0 {
    public final int caseIndex;
    public final Function1 onSelect;
    public final String labelText;
    public final String titleText;
    public final String subtitleText;

    public AssessmentFormCardLambda3(Function1 onSelect, String labelText, String titleText, String subtitleText, int caseIndex) {
        this.caseIndex = caseIndex;
        this.onSelect = onSelect;
        this.labelText = labelText;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // caseIndex 0 forwards to the hospital speech-UI form card file; every other value, not
        // only 1, goes to the senior-care one.
        switch (this.caseIndex) {
            case 0:
                return AssessmentFormCardKt.G(this.onSelect, this.labelText, this.titleText, this.subtitleText);
            default:
                return de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.AssessmentFormCardKt.M(this.onSelect, this.labelText, this.titleText, this.subtitleText);
        }
    }
}
