/*
 * Wraps one of six composable calls as a Kotlin two-argument function, so Compose can call it
 * later with a Composer and change flags. Each constructor stores its values in the generic slots
 * arg1 to arg6, plus enabled and changed, and either fixes kind or takes it from the caller.
 * invoke switches on kind, casts the slots back to the types that call expects, and adds the
 * Composer and the boxed Integer it receives. Slot order differs between constructors, so what a
 * slot holds depends on kind.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.IconButtonColors;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.TooltipState;
import androidx.compose.material3.internal.BasicTooltipKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.window.PopupPositionProvider;

import de.daldaro.core.mobile.ui.hospital.speechui.formcards.CareReportFormCardKt;
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.epa.CareAssessmentFormCardContentKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.nutrition.MedifoxDanNutritionFormCardContentKt;
import de.daldaro.core.shared.forms.hospital.datamodel.AssessmentConfig;
import de.daldaro.core.shared.forms.hospital.datamodel.DictionarySlotConfig;
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalForm;
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalFormValidation;
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm;
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormConfig;
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormValidation;
import de.daldaro.core.shared.seniorcare.SeniorCareNamingConfig;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.datetime.LocalDateTime;

public final class ComposeContentWrapper3 implements Function2 {
    /**
     * 0 to 4 each pick a named case; any other value takes the nutrition card call.
     */
    public final int kind;
    public final Object arg1;
    public final Object arg3;
    public final boolean enabled;
    public final Object arg2;
    public final Object arg4;
    public final Object arg5;
    public final Object arg6;
    /**
     * Change flags captured at construction, passed along with the ones invoke receives.
     */
    public final int changed;

    /**
     * Tooltip form with kind fixed to 0. The tooltip state goes to arg2 and function0 to arg3, the
     * order case 0 reads them in.
     */
    public ComposeContentWrapper3(PopupPositionProvider popupPositionProvider, TooltipState tooltipState, Function0 function0, CoroutineScope coroutineScope, boolean z, MutableState mutableState, Function2 function2, int i) {
        this.kind = 0;
        this.arg1 = popupPositionProvider;
        this.arg2 = tooltipState;
        this.arg3 = function0;
        this.arg4 = coroutineScope;
        this.enabled = z;
        this.arg5 = mutableState;
        this.arg6 = function2;
        this.changed = i;
    }

    /**
     * Report-card form with a caller-chosen kind, matching cases 2 and 3: function0 goes to arg3
     * and the slot config to arg4, and both cases pass arg3 after arg6.
     */
    public ComposeContentWrapper3(String str, String str2, boolean z, Object obj, List list, Function1 function1, Function0 function0, int i, int i2) {
        this.kind = i2;
        this.arg1 = str;
        this.arg2 = str2;
        this.enabled = z;
        this.arg4 = obj;
        this.arg5 = list;
        this.arg6 = function1;
        this.arg3 = function0;
        this.changed = i;
    }

    /**
     * Icon-button form with kind fixed to 4. Shape is kept in arg2 and function0 in arg3, the
     * order case 4 reads them back in.
     */
    public ComposeContentWrapper3(Modifier modifier, Function0 function0, boolean z, Shape shape, IconButtonColors iconButtonColors, MutableInteractionSource mutableInteractionSource, Function2 function2, int i) {
        this.kind = 4;
        this.arg1 = modifier;
        this.arg3 = function0;
        this.enabled = z;
        this.arg2 = shape;
        this.arg4 = iconButtonColors;
        this.arg5 = mutableInteractionSource;
        this.arg6 = function2;
        this.changed = i;
    }

    /**
     * Generic form with a caller-chosen kind, matching case 1 and the default case, which pass
     * arg1 to arg5, then enabled, then arg6, in order.
     */
    public ComposeContentWrapper3(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, boolean z, Object obj6, int i, int i2) {
        this.kind = i2;
        this.arg1 = obj;
        this.arg2 = obj2;
        this.arg3 = obj3;
        this.arg4 = obj4;
        this.arg5 = obj5;
        this.enabled = z;
        this.arg6 = obj6;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // If a non-null slot does not match the cast for the chosen kind, the call fails with
        // ClassCastException.
        switch (this.kind) {
            case 0:
                // obj is the Composer and obj2 the boxed change flags; a null obj2 would throw
                // NullPointerException on unboxing.
                return BasicTooltipKt.c((PopupPositionProvider) this.arg1, (TooltipState) this.arg2, (Function0) this.arg3, (CoroutineScope) this.arg4, this.enabled, (MutableState) this.arg5, (Function2) this.arg6, this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return CareAssessmentFormCardContentKt.t((String) this.arg1, (String) this.arg2, (AssessmentConfig.AssessmentConfigQuestion) this.arg3, (HospitalForm.AssessmentForm.Group.AnswerState) this.arg4, (HospitalFormValidation.AssessmentValidation.AssessmentGroupValidation.AnswerValidation) this.arg5, this.enabled, (Function3) this.arg6, this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 2:
                return CareReportFormCardKt.d((String) this.arg1, (String) this.arg2, this.enabled, (DictionarySlotConfig) this.arg4, (List) this.arg5, (Function1) this.arg6, (Function0) this.arg3, this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 3:
                // Same argument order as case 2, but calling the seniorcare report card with its
                // own DictionarySlotConfig type.
                return de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.CareReportFormCardKt.Z((String) this.arg1, (String) this.arg2, this.enabled, (de.daldaro.core.shared.forms.seniorcare.datamodel.DictionarySlotConfig) this.arg4, (List) this.arg5, (Function1) this.arg6, (Function0) this.arg3, this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 4:
                return IconButtonKt.i((Modifier) this.arg1, (Function0) this.arg3, this.enabled, (Shape) this.arg2, (IconButtonColors) this.arg4, (MutableInteractionSource) this.arg5, (Function2) this.arg6, this.changed, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return MedifoxDanNutritionFormCardContentKt.c((SeniorCareForm.NutritionForm.Value.MedifoxDan) this.arg1, (SeniorCareFormConfig.Nutrition.Config.MedifoxDanNutrition) this.arg2, (SeniorCareFormValidation.NutritionValidation.InnerNutritionValidation.MedifoxDanNutritionValidation) this.arg3, (SeniorCareNamingConfig.Forms.MedifoxDanNutrition) this.arg4, (Function1) this.arg5, this.enabled, (LocalDateTime) this.arg6, this.changed, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
