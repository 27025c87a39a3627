/*
 * Adapts four composable bodies to a two-argument Kotlin function that takes a Composer and an
 * Integer. The list, the Function0 and the Function1 are captured when the object is built. Ids 0
 * and 1 call AddAssessmentModalKt, id 2 calls SeniorCareReportAIErrorModalKt, and id 3 or any
 * other value calls UnmatchedMeasureButtonKt. Every branch passes the three captured values, then
 * the Composer and the int. Two of the constructors fix the id through their parameter order, and
 * the third takes the id explicitly.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import de.daldaro.core.mobile.speech.reportAIError.SeniorCareReportAIErrorModalKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.addassessment.AddAssessmentModalKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.views.UnmatchedMeasureButtonKt;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableDispatcher3 implements Function2 {
    // Selects which wrapped composable body invoke() runs.
    public final int lambdaId;
    public final List list;
    public final Function0 action;
    public final Function1 callback;

    /**
     * The order (List, Function0, Function1) fixes id 3, which reaches the default branch and
     * calls UnmatchedMeasureButtonKt.g.
     */
    public ComposableDispatcher3(List list, Function0 function0, Function1 function1) {
        this.lambdaId = 3;
        this.list = list;
        this.action = function0;
        this.callback = function1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Each branch unboxes obj2 into this int, so a null obj2 throws NullPointerException.
        int i;
        switch (this.lambdaId) {
            case 0:
                Composer composer = (Composer) obj;
                i = (Integer) obj2;
                return AddAssessmentModalKt.k(this.list, this.action, this.callback, composer, i);
            case 1:
                Composer composer2 = (Composer) obj;
                i = (Integer) obj2;
                return AddAssessmentModalKt.b(this.list, this.action, this.callback, composer2, i);
            case 2:
                Composer composer3 = (Composer) obj;
                i = (Integer) obj2;
                return SeniorCareReportAIErrorModalKt.d(this.list, this.action, this.callback, composer3, i);
            default:
                Composer composer4 = (Composer) obj;
                i = (Integer) obj2;
                return UnmatchedMeasureButtonKt.g(this.list, this.action, this.callback, composer4, i);
        }
    }

    /**
     * Putting Function1 before Function0 gives this overload its own signature and fixes id 0,
     * which calls AddAssessmentModalKt.k.
     */
    public ComposableDispatcher3(List list, Function1 function1, Function0 function0) {
        this.lambdaId = 0;
        this.list = list;
        this.callback = function1;
        this.action = function0;
    }

    /**
     * This is the only constructor that reaches ids 1 and 2. For example, passing 2 makes invoke()
     * call SeniorCareReportAIErrorModalKt.d.
     */
    public ComposableDispatcher3(Function0 function0, List list, Function1 function1, int i) {
        this.lambdaId = i;
        this.action = function0;
        this.list = list;
        this.callback = function1;
    }
}
