/*
 * Wraps four modal composables behind one Function2, chosen by kind. Each call gets a captured
 * list, dismiss callback, selection callback and an int forwarded as-is, followed by the Composer
 * and unboxed Integer that invoke receives.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import de.daldaro.core.mobile.speech.reportAIError.ReportAIErrorModalKt;
import de.daldaro.core.mobile.speech.reportAIError.SeniorCareReportAIErrorModalKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.addassessment.AddAssessmentModalKt;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ReportErrorModalLambda implements Function2 {
    public final int kind;
    public final List items;
    public final Function0 onDismiss;
    public final Function1 onSelect;
    /**
     * Captured int passed to the target as its own argument, separate from the Integer supplied to
     * invoke.
     */
    public final int changed;

    /**
     * Takes the Function1 before the Function0. The two constructors differ only in that order, so
     * callers can pass either, and both end with the same fields set.
     */
    public ReportErrorModalLambda(List list, Function1 function1, Function0 function0, int i, int i2) {
        this.kind = i2;
        this.items = list;
        this.onSelect = function1;
        this.onDismiss = function0;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return AddAssessmentModalKt.invokeAddAssessmentModal(this.items, this.onDismiss, this.onSelect, this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return ReportAIErrorModalKt.reasonSelectionContentRecompose(this.items, this.onDismiss, this.onSelect, this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 2:
                return ReportAIErrorModalKt.reportAIErrorModalRecompose(this.items, this.onDismiss, this.onSelect, this.changed, (Composer) obj, ((Integer) obj2).intValue());
            // Kind 3 and any value other than 0 to 2 land here.
            default:
                return SeniorCareReportAIErrorModalKt.updateModal(this.items, this.onDismiss, this.onSelect, this.changed, (Composer) obj, ((Integer) obj2).intValue());
        }
    }

    public ReportErrorModalLambda(List list, Function0 function0, Function1 function1, int i, int i2) {
        this.kind = i2;
        this.items = list;
        this.onDismiss = function0;
        this.onSelect = function1;
        this.changed = i;
    }
}
