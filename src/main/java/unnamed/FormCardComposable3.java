/*
 * Adapts three composable content functions to one Function3. Its invoke receives a layout scope,
 * a Composer and an Integer of change flags, and forwards them with four captured values to the
 * content function that classId selects. Ids 0 and 1 render intent-slot content for the
 * senior-care and hospital speech form cards, and every other id renders the tire validity modal
 * content. The captured values sit in untyped fields and are only cast inside invoke, so the id
 * and the field contents must match or invoke throws ClassCastException.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;

import de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility.TireFormCardConfig;
import de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility.TireSizeValue;
import de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility.tireData.TireDataFormCardKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.ActionSpeechFormCardKt;
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalForm;
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalFormConfig;
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalFormValidation;
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm;
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormConfig;
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormValidation;

import java.util.List;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class FormCardComposable3 implements Function3 {
    public final int classId;
    public final Object model;
    public final boolean flag;
    public final Object options;
    public final Function callback;
    public final Object detail;

    /**
     * Pins classId to 2, which falls through to the tire branch, and stores a Function0 callback
     * because that branch casts the callback to Function0.
     */
    public FormCardComposable3(TireFormCardConfig config, List list, TireSizeValue value, boolean z, Function0 function0) {
        this.classId = 2;
        this.model = config;
        this.options = list;
        this.detail = value;
        this.flag = z;
        this.callback = function0;
    }

    /**
     * The caller supplies the id. For 0 or 1 the callback must be a Function1 and the three
     * objects must match that card's form, config and validation types.
     */
    public FormCardComposable3(Object obj, Object obj2, Object obj3, Function1 function1, boolean z, int i) {
        this.classId = i;
        this.model = obj;
        this.options = obj2;
        this.detail = obj3;
        this.callback = function1;
        this.flag = z;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // obj is the content scope and obj2 the Composer. obj3 is unboxed, so a null Integer
        // throws NullPointerException.
        int i = this.classId;
        if (i == 0) {
            return ActionSpeechFormCardKt.invokeIntentSlotContent((SeniorCareForm.ActionSimpleIntentForm) this.model, (SeniorCareFormConfig.Action.SimpleIntent) this.options, (SeniorCareFormValidation.SimpleIntentValidation) this.detail, (Function1) this.callback, this.flag, (ColumnScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
        }
        if (i == 1) {
            return de.daldaro.core.mobile.ui.hospital.speechui.formcards.ActionSpeechFormCardKt.intentSlotContent((HospitalForm.ActionSimpleIntentForm) this.model, (HospitalFormConfig.Action.SimpleIntent) this.options, (HospitalFormValidation.SimpleIntentValidation) this.detail, (Function1) this.callback, this.flag, (ColumnScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
        }
        // Reached for id 2 and for any id other than 0 or 1.
        Object obj4 = this.model;
        return TireDataFormCardKt.renderValidityModalContent((TireFormCardConfig) obj4, (List) this.options, (TireSizeValue) this.detail, this.flag, (Function0) this.callback, (BoxScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
    }
}
