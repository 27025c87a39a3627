/*
 * Holds the captured arguments of one of four Compose form-card content lambdas. When invoked with
 * a ColumnScope, a Composer and an int, it forwards them to the card function picked by kind.
 * Three constructors fill the same eight shared fields: one for the pain card, one for the wound
 * development card, and a general one whose caller supplies kind for the excretion or vital card.
 * Each field holds a different type per kind, and invoke casts each field back to the type its
 * case expects, so a constructor and its case must agree on which field carries what.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import de.daldaro.core.mobile.ui.hospital.speechui.formcards.vital.VitalFormCardKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.MedifoxDanExcretionFormCardKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.pain.PainFormCardKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.wound.WoundDevelopmentFormCardKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardDateTimeSlotConfig;
import de.daldaro.core.shared.forms.hospital.datamodel.TypesafeVitalAccessor;
import de.daldaro.core.shared.forms.hospital.datamodel.VitalValue;
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm;
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormConfig;
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormValidation;
import de.daldaro.core.shared.seniorcare.SeniorCareNamingConfig;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlinx.datetime.LocalDateTime;

public final class FormCardContentLambda implements Function3 {
    /**
     * 0 selects the excretion card, 1 the pain card and 2 the vital card; any other value,
     * including the 3 set by the wound constructor, falls to the wound development card.
     */
    public final int kind;
    public final Object form;
    public final Object validation;
    public final Object config;
    public final Object namingConfig;
    public final boolean flag;
    public final Object callback;
    public final Object state;
    public final Object time;

    /**
     * Sets kind 1; validation receives the Pain config and config the PainFormValidation, which is
     * the order case 1 casts them back in.
     */
    public FormCardContentLambda(SeniorCareForm.PainForm painForm, SeniorCareFormConfig.Pain pain, SeniorCareFormValidation.PainFormValidation painFormValidation, SeniorCareNamingConfig seniorCareNamingConfig, boolean z, Function1 function1, SeniorCareFormConfig.Assessment assessment, LocalDateTime localDateTime) {
        this.kind = 1;
        this.form = painForm;
        this.validation = pain;
        this.config = painFormValidation;
        this.namingConfig = seniorCareNamingConfig;
        this.flag = z;
        this.callback = function1;
        this.state = assessment;
        this.time = localDateTime;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ColumnScope columnScope = (ColumnScope) obj;
        Composer composer = (Composer) obj2;
        // The int argument is passed through unchanged as the last argument of every card call.
        int intValue = ((Integer) obj3).intValue();
        switch (this.kind) {
            case 0:
                return MedifoxDanExcretionFormCardKt.n((SeniorCareForm.MedifoxDanExcretionForm) this.form, (SeniorCareFormValidation.MedifoxDanExcretionValidation) this.validation, (Function1) this.callback, (LocalDateTime) this.time, (SeniorCareFormConfig.MedifoxDanExcretion) this.config, (SeniorCareNamingConfig) this.namingConfig, this.flag, (State) this.state, columnScope, composer, intValue);
            case 1:
                return PainFormCardKt.e((SeniorCareForm.PainForm) this.form, (SeniorCareFormConfig.Pain) this.validation, (SeniorCareFormValidation.PainFormValidation) this.config, (SeniorCareNamingConfig) this.namingConfig, this.flag, (Function1) this.callback, (SeniorCareFormConfig.Assessment) this.state, (LocalDateTime) this.time, columnScope, composer, intValue);
            case 2:
                return VitalFormCardKt.o((List) this.form, (VitalValue) this.validation, (List) this.callback, (List) this.time, (GenericFormCardDateTimeSlotConfig) this.config, (Function2) this.namingConfig, this.flag, (TypesafeVitalAccessor) this.state, columnScope, composer, intValue);
            default:
                // The wound card takes namingConfig first, unlike the other cases.
                return WoundDevelopmentFormCardKt.h((SeniorCareNamingConfig) this.namingConfig, (SeniorCareForm.WoundDevelopmentForm) this.form, (Function1) this.callback, (SeniorCareFormValidation.WoundDevelopmentValidation) this.validation, this.flag, (SeniorCareFormConfig.WoundDevelopment) this.config, (LocalDateTime) this.time, (MutableState) this.state, columnScope, composer, intValue);
        }
    }

    /**
     * Sets kind 3, which invoke handles through its default case.
     */
    public FormCardContentLambda(SeniorCareNamingConfig seniorCareNamingConfig, SeniorCareForm.WoundDevelopmentForm woundDevelopmentForm, Function1 function1, SeniorCareFormValidation.WoundDevelopmentValidation woundDevelopmentValidation, boolean z, SeniorCareFormConfig.WoundDevelopment woundDevelopment, LocalDateTime localDateTime, MutableState mutableState) {
        this.kind = 3;
        this.namingConfig = seniorCareNamingConfig;
        this.form = woundDevelopmentForm;
        this.callback = function1;
        this.validation = woundDevelopmentValidation;
        this.flag = z;
        this.config = woundDevelopment;
        this.time = localDateTime;
        this.state = mutableState;
    }

    /**
     * Arguments are stored in the order cases 0 and 2 read them; for example, for kind 2 the first
     * is the List cast back in the vital call and the sixth is the Function2.
     */
    public FormCardContentLambda(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, boolean z, Object obj7, int i) {
        this.kind = i;
        this.form = obj;
        this.validation = obj2;
        this.callback = obj3;
        this.time = obj4;
        this.config = obj5;
        this.namingConfig = obj6;
        this.flag = z;
        this.state = obj7;
    }
}
