/*
 * Captures three MutableState holders, an assessment config, a Vivendi pain form value, its pain
 * config, its validation result and a LocalDateTime. When Compose invokes it with a Composer and
 * an Integer, it replays them into a VivendiPainFormCardContentKt composable: kind 0 calls G, and
 * any other kind calls g. Both targets receive the captured values in constructor order. The
 * states are held by reference, so the composable reads whatever they hold when invoked, not when
 * this object was built.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.pain.VivendiPainFormCardContentKt;
import de.daldaro.core.shared.forms.seniorcare.datamodel.AssessmentConfig;
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm;
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormConfig;
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormValidation;

import kotlin.jvm.functions.Function2;

import kotlinx.datetime.LocalDateTime;

public final class VivendiPainFormCardContentLambda implements Function2 {
    public final MutableState firstState;
    public final MutableState secondState;
    public final AssessmentConfig config;
    public final MutableState thirdState;
    public final SeniorCareForm.PainForm.Value.Vivendi vivendi;
    public final SeniorCareFormConfig.Pain.Config.VivendiPain pain;
    public final SeniorCareFormValidation.PainFormValidation validation;
    public final LocalDateTime time;
    public final int kind;

    /**
     * The three MutableState parameters share a type, so only their order tells them apart. They
     * are forwarded as the first, second and fourth call arguments. The kind comes last.
     */
    public VivendiPainFormCardContentLambda(MutableState mutableState, MutableState mutableState2, AssessmentConfig assessmentConfig, MutableState mutableState3, SeniorCareForm.PainForm.Value.Vivendi vivendi, SeniorCareFormConfig.Pain.Config.VivendiPain vivendiPain, SeniorCareFormValidation.PainFormValidation painFormValidation, LocalDateTime localDateTime, int i) {
        this.kind = i;
        this.firstState = mutableState;
        this.secondState = mutableState2;
        this.config = assessmentConfig;
        this.thirdState = mutableState3;
        this.vivendi = vivendi;
        this.pain = vivendiPain;
        this.validation = painFormValidation;
        this.time = localDateTime;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Only 0 is singled out, and every other kind, including negatives, reaches g.
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                // Unboxing throws NullPointerException if the second argument is null. The int is
                // passed last, after the Composer.
                int intValue = (Integer) obj2;
                return VivendiPainFormCardContentKt.G(this.firstState, this.secondState, this.config, this.thirdState, this.vivendi, this.pain, this.validation, this.time, composer, intValue);
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = (Integer) obj2;
                return VivendiPainFormCardContentKt.g(this.firstState, this.secondState, this.config, this.thirdState, this.vivendi, this.pain, this.validation, this.time, composer2, intValue2);
        }
    }
}
