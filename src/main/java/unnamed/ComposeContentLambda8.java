/*
 * Packs up to five object arguments, one boolean and a variant number, so that one Function2 can
 * later call one of eight Compose content functions with the Composer and change value it
 * receives. Each typed constructor fixes the variant and puts its arguments into the slots that
 * the matching case of invoke casts back. The two general constructors leave the variant to the
 * caller. invoke switches on the variant, and any number outside 0 to 6 falls through to the
 * senior-care wound development card.
 */
package unnamed;

import androidx.compose.foundation.BasicTooltipKt;
import androidx.compose.foundation.BasicTooltipState;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.material3.MenuItemColors;
import androidx.compose.material3.MenuKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.window.PopupPositionProvider;

import de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility.VehicleInspectionFormCardState;
import de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility.mobilityDefectCard.RegularMobilityDefectFormContentKt;
import de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility.mobilityDefectCard.SupportedFixedFields;
import de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility.mobilityDefectCard.TMPVehicleDefectFormContentKt;
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.wound.WoundDevelopmentFormCardKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.SeniorCareSpeechUiContext;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.pain.VivendiPainFormCardContentKt;
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalForm;
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalFormConfig;
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalFormValidation;
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalNamingConfig;
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm;
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormConfig;
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormValidation;
import de.daldaro.core.shared.seniorcare.SeniorCareNamingConfig;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ComposeContentLambda8 implements Function2 {
    /**
     * Passed to every target function as its boolean argument; where it goes in the argument list
     * depends on the case.
     */
    public final boolean flag;
    /**
     * The five slots are typed Object, so a wrong type is only found by the cast in invoke, which
     * throws ClassCastException at call time rather than at construction.
     */
    public final Object firstArg;
    public final Object secondArg;
    public final Object fifthArg;
    public final Object fourthArg;
    /**
     * Chooses the target in invoke; 7 and any unknown number reach the final call after the
     * switch.
     */
    public final int variant;
    public final Object thirdArg;

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.variant) {
            case 0: {
                // Variant 0 has no typed constructor here; it is reached only through a general
                // constructor given variant 0.
                return BasicTooltipKt.f((BasicTooltipState)this.firstArg, (PopupPositionProvider)this.secondArg, (CoroutineScope)this.thirdArg, this.flag, (Function2)this.fourthArg, (Function2)this.fifthArg, (Composer)composer, (Integer)changed);
            }
            case 1: {
                return MenuKt.k((Function2)this.fourthArg, (MenuItemColors)this.firstArg, this.flag, (Function2)this.fifthArg, (RowScope)this.secondArg, (Function2)this.thirdArg, (Composer)composer, (Integer)changed);
            }
            case 2: {
                return RegularMobilityDefectFormContentKt.b((VehicleInspectionFormCardState.DefectValue.Details.Normal.CatalogDefect)this.firstArg, (VehicleInspectionFormCardState.DefectValue)this.secondArg, (Function1)this.thirdArg, this.flag, (MutableState)this.fourthArg, (SupportedFixedFields)this.fifthArg, (Composer)composer, (Integer)changed);
            }
            case 3: {
                return TMPVehicleDefectFormContentKt.j((VehicleInspectionFormCardState.DefectValue.Details.TMP.CatalogDefect)this.firstArg, (VehicleInspectionFormCardState.DefectValue)this.secondArg, this.flag, (Function1)this.thirdArg, (MutableState)this.fourthArg, (SupportedFixedFields)this.fifthArg, (Composer)composer, (Integer)changed);
            }
            case 4: {
                return VivendiPainFormCardContentKt.o((SeniorCareNamingConfig)this.firstArg, (SeniorCareForm.PainForm.Value.Vivendi)this.secondArg, (SeniorCareFormValidation.PainFormValidation.InnerPainFormValidation.VivendiPainValidation)this.thirdArg, (SeniorCareFormConfig.Pain.Config.VivendiPain)this.fourthArg, (Function1)this.fifthArg, this.flag, (Composer)composer, (Integer)changed);
            }
            case 5: {
                return WoundDevelopmentFormCardKt.M((HospitalNamingConfig)this.firstArg, (HospitalForm.WoundDevelopmentForm)this.secondArg, (HospitalFormValidation.WoundDevelopmentValidation)this.thirdArg, (HospitalFormConfig.WoundDevelopment)this.fourthArg, (Function1)this.fifthArg, this.flag, (Composer)composer, (Integer)changed);
            }
            case 6: {
                // Reads thirdArg as the CoroutineScope and secondArg as the speech UI context, the
                // reverse of their order in the target's parameter list.
                return WoundDevelopmentFormCardKt.m((HospitalForm.WoundDevelopmentForm)this.firstArg, (CoroutineScope)this.thirdArg, (SeniorCareSpeechUiContext)this.secondArg, (Function1)this.fourthArg, (State)this.fifthArg, this.flag, (Composer)composer, (Integer)changed);
            }
        }
        // The senior-care WoundDevelopmentFormCardKt named in full here is a different class from
        // the imported hospital one used in cases 5 and 6. Variant 7 and every unknown variant
        // land here.
        return de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.wound.WoundDevelopmentFormCardKt.b((SeniorCareForm.WoundDevelopmentForm)this.firstArg, (SeniorCareNamingConfig)this.secondArg, (SeniorCareFormConfig.WoundDevelopment)this.thirdArg, (SeniorCareFormValidation.WoundDevelopmentValidation)this.fourthArg, this.flag, (Function1)this.fifthArg, (Composer)composer, (Integer)changed);
    }

    /**
     * The caller must choose a variant whose casts in invoke fit the stored objects; nothing is
     * checked here.
     */
    public ComposeContentLambda8(int variant, Object firstArg, Object secondArg, Object thirdArg, Object fourthArg, Object fifthArg, boolean flag) {
        this.variant = variant;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.flag = flag;
        this.fourthArg = fourthArg;
        this.fifthArg = fifthArg;
    }

    /**
     * Variant 1: the first function goes to fourthArg and the second to fifthArg, matching the
     * order case 1 reads. The RowScopeInstance is stored in secondArg and cast to RowScope in
     * invoke.
     */
    public ComposeContentLambda8(Function2 firstFunction, MenuItemColors menuItemColors, boolean flag, Function2 secondFunction, RowScopeInstance rowScopeInstance, Function2 thirdFunction) {
        this.variant = 1;
        this.fourthArg = firstFunction;
        this.firstArg = menuItemColors;
        this.flag = flag;
        this.fifthArg = secondFunction;
        this.secondArg = rowScopeInstance;
        this.thirdArg = thirdFunction;
    }

    /**
     * Variant 3: function1 is stored in thirdArg and mutableState in fourthArg, which case 3
     * passes after the flag.
     */
    public ComposeContentLambda8(VehicleInspectionFormCardState.DefectValue.Details.TMP.CatalogDefect catalogDefect, VehicleInspectionFormCardState.DefectValue defectValue, boolean flag, Function1 function1, MutableState mutableState, SupportedFixedFields supportedFixedFields) {
        this.variant = 3;
        this.firstArg = catalogDefect;
        this.secondArg = defectValue;
        this.flag = flag;
        this.thirdArg = function1;
        this.fourthArg = mutableState;
        this.fifthArg = supportedFixedFields;
    }

    /**
     * The Function1 always lands in fifthArg. Cases 4, 5 and 7 all cast fifthArg to Function1, so
     * this constructor fits those variants.
     */
    public ComposeContentLambda8(Object firstArg, Object secondArg, Object thirdArg, Object fourthArg, Function1 function1, boolean flag, int variant) {
        this.variant = variant;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.fourthArg = fourthArg;
        this.fifthArg = function1;
        this.flag = flag;
    }

    /**
     * Variant 6: coroutineScope goes to thirdArg and the speech context to secondArg, the layout
     * that case 6 casts back.
     */
    public ComposeContentLambda8(HospitalForm.WoundDevelopmentForm woundDevelopmentForm, CoroutineScope coroutineScope, SeniorCareSpeechUiContext seniorCareSpeechUiContext, Function1 function1, State state, boolean flag) {
        this.variant = 6;
        this.firstArg = woundDevelopmentForm;
        this.thirdArg = coroutineScope;
        this.secondArg = seniorCareSpeechUiContext;
        this.fourthArg = function1;
        this.fifthArg = state;
        this.flag = flag;
    }

    /**
     * Variant 7 has no case in the switch; it is served by the call after it.
     */
    public ComposeContentLambda8(SeniorCareForm.WoundDevelopmentForm woundDevelopmentForm, SeniorCareNamingConfig seniorCareNamingConfig, SeniorCareFormConfig.WoundDevelopment woundDevelopment, SeniorCareFormValidation.WoundDevelopmentValidation woundDevelopmentValidation, boolean flag, Function1 function1) {
        this.variant = 7;
        this.firstArg = woundDevelopmentForm;
        this.secondArg = seniorCareNamingConfig;
        this.thirdArg = woundDevelopment;
        this.fourthArg = woundDevelopmentValidation;
        this.flag = flag;
        this.fifthArg = function1;
    }
}
