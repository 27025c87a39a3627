/*
 * Holds the arguments for one of four form-card composables and calls it when given a layout
 * scope, a Composer and a boxed Integer. Each of the four constructors fixes caseId to a value
 * from 0 to 3 and stores its parameters in the shared generic fields in its own order. As a
 * result, a field such as third holds a slot config in case 0, a naming config in case 1 and a
 * validation in case 2. invoke casts each field back to the type its constructor stored and
 * appends the scope, Composer and flags. Cases 0 to 2 expect a ColumnScope and case 3 a BoxScope.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;

import de.daldaro.core.mobile.ui.hospital.speechui.formcards.DefecationFormCardKt;
import de.daldaro.core.mobile.ui.seniorcare.residentselection.ResidentSelectionModalKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.SpeechUiSlotDisclosureConfig;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.HygieneFormCardKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardNumberSlotConfig;
import de.daldaro.core.mobile.ui.uitext.UiText;
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalForm;
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalFormConfig;
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalFormValidation;
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalNamingConfig;
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm;
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormConfig;
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormValidation;
import de.daldaro.core.shared.seniorcare.SeniorCareNamingConfig;

import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import kotlinx.datetime.LocalDateTime;

public final class FormCardLambda7 implements Function3 {
    /**
     * Set only by the constructors, to 0, 1, 2 or 3, so the default branch of invoke is reached
     * only for 3.
     */
    public final int caseId;
    /**
     * The generic Object fields change meaning with caseId; any edit to a constructor's
     * assignments must be matched by the casts in the same case of invoke, or invoke throws
     * ClassCastException.
     */
    public final Object first;
    public final Object second;
    /**
     * Holds the constructor's single Function1 in all four cases and is passed to every target
     * without a cast.
     */
    public final Function1 callback;
    /**
     * firstFlag and secondFlag keep the two booleans; in case 1 firstFlag comes from the second
     * constructor parameter, and in case 3 from the fourth.
     */
    public final boolean firstFlag;
    public final Object third;
    public final Object fourth;
    public final boolean secondFlag;
    public final Object fifth;
    public final Object sixth;
    public final Object last;

    /**
     * Case 3: the fields take a list, a text, two actions, two more lists and a second text, which
     * are later passed to ResidentSelectionModalKt.
     */
    public FormCardLambda7(List list, Function1 function1, UiText uiText, boolean firstFlag, Function0 firstAction, boolean secondFlag, Function0 secondAction, List secondList, List thirdList, UiText secondText) {
        this.caseId = 3;
        this.first = list;
        this.callback = function1;
        this.second = uiText;
        this.firstFlag = firstFlag;
        this.third = firstAction;
        this.secondFlag = secondFlag;
        this.fourth = secondAction;
        this.fifth = secondList;
        this.sixth = thirdList;
        this.last = secondText;
    }

    /**
     * Case 0: stores a hospital defecation form with its naming, slot, config, disclosure and
     * validation objects and a LocalDateTime.
     */
    public FormCardLambda7(HospitalNamingConfig hospitalNamingConfig, HospitalForm.DefecationForm defecationForm, Function1 function1, boolean firstFlag, GenericFormCardNumberSlotConfig genericFormCardNumberSlotConfig, HospitalFormConfig.Defecation defecation, boolean secondFlag, SpeechUiSlotDisclosureConfig speechUiSlotDisclosureConfig, HospitalFormValidation.DefecationValidation defecationValidation, LocalDateTime localDateTime) {
        this.caseId = 0;
        this.first = hospitalNamingConfig;
        this.second = defecationForm;
        this.callback = function1;
        this.firstFlag = firstFlag;
        this.third = genericFormCardNumberSlotConfig;
        this.fourth = defecation;
        this.secondFlag = secondFlag;
        this.fifth = speechUiSlotDisclosureConfig;
        this.sixth = defecationValidation;
        this.last = localDateTime;
    }

    /**
     * Case 2: hospital hygiene data; here third holds the validation, while in case 1 third holds
     * the naming config and the validation sits in fourth.
     */
    public FormCardLambda7(HospitalNamingConfig hospitalNamingConfig, HospitalForm.HygieneForm hygieneForm, HospitalFormValidation.HygieneValidation hygieneValidation, HospitalFormConfig.Hygiene hygiene, Function1 function1, Map map, boolean firstFlag, Map secondMap, boolean secondFlag, LocalDateTime localDateTime) {
        this.caseId = 2;
        this.first = hospitalNamingConfig;
        this.second = hygieneForm;
        this.third = hygieneValidation;
        this.fourth = hygiene;
        this.callback = function1;
        this.fifth = map;
        this.firstFlag = firstFlag;
        this.sixth = secondMap;
        this.secondFlag = secondFlag;
        this.last = localDateTime;
    }

    /**
     * Case 1: senior-care hygiene data; the form config goes into first and the naming config into
     * third, while last again holds the LocalDateTime.
     */
    public FormCardLambda7(SeniorCareFormConfig.Hygiene hygiene, boolean firstFlag, SeniorCareForm.HygieneForm hygieneForm, LocalDateTime localDateTime, SeniorCareNamingConfig seniorCareNamingConfig, SeniorCareFormValidation.HygieneValidation hygieneValidation, Function1 function1, Map map, boolean secondFlag, Map secondMap) {
        this.caseId = 1;
        this.first = hygiene;
        this.firstFlag = firstFlag;
        this.second = hygieneForm;
        this.last = localDateTime;
        this.third = seniorCareNamingConfig;
        this.fourth = hygieneValidation;
        this.callback = function1;
        this.fifth = map;
        this.secondFlag = secondFlag;
        this.sixth = secondMap;
    }

    /**
     * scopeArg, composerArg and flagsArg come last in every target call; flagsArg must be a
     * non-null Integer.
     */
    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object scopeArg, Object composerArg, Object flagsArg) {
        switch (this.caseId) {
            case 0:
                HospitalNamingConfig hospitalNamingConfig = (HospitalNamingConfig) this.first;
                HospitalForm.DefecationForm defecationForm = (HospitalForm.DefecationForm) this.second;
                GenericFormCardNumberSlotConfig genericFormCardNumberSlotConfig = (GenericFormCardNumberSlotConfig) this.third;
                HospitalFormConfig.Defecation defecation = (HospitalFormConfig.Defecation) this.fourth;
                SpeechUiSlotDisclosureConfig speechUiSlotDisclosureConfig = (SpeechUiSlotDisclosureConfig) this.fifth;
                HospitalFormValidation.DefecationValidation defecationValidation = (HospitalFormValidation.DefecationValidation) this.sixth;
                LocalDateTime localDateTime = (LocalDateTime) this.last;
                // The argument order follows the case 0 constructor's parameter order, so callback
                // sits between the form and firstFlag.
                return DefecationFormCardKt.d(hospitalNamingConfig, defecationForm, this.callback, this.firstFlag, genericFormCardNumberSlotConfig, defecation, this.secondFlag, speechUiSlotDisclosureConfig, defecationValidation, localDateTime, (ColumnScope) scopeArg, (Composer) composerArg, ((Integer) flagsArg).intValue());
            case 1:
                return HygieneFormCardKt.f((SeniorCareFormConfig.Hygiene) this.first, this.firstFlag, (SeniorCareForm.HygieneForm) this.second, (LocalDateTime) this.last, (SeniorCareNamingConfig) this.third, (SeniorCareFormValidation.HygieneValidation) this.fourth, this.callback, (Map) this.fifth, this.secondFlag, (Map) this.sixth, (ColumnScope) scopeArg, (Composer) composerArg, ((Integer) flagsArg).intValue());
            case 2:
                // Calls the hygiene card in the hospital package by its full name, because the
                // senior-care HygieneFormCardKt is imported under the same simple name.
                return de.daldaro.core.mobile.ui.hospital.speechui.formcards.HygieneFormCardKt.e((HospitalNamingConfig) this.first, (HospitalForm.HygieneForm) this.second, (HospitalFormValidation.HygieneValidation) this.third, (HospitalFormConfig.Hygiene) this.fourth, this.callback, (Map) this.fifth, this.firstFlag, (Map) this.sixth, this.secondFlag, (LocalDateTime) this.last, (ColumnScope) scopeArg, (Composer) composerArg, ((Integer) flagsArg).intValue());
            default:
                List list = (List) this.first;
                UiText uiText = (UiText) this.second;
                Function0 firstAction = (Function0) this.third;
                Function0 secondAction = (Function0) this.fourth;
                List secondList = (List) this.fifth;
                List thirdList = (List) this.sixth;
                UiText secondText = (UiText) this.last;
                // Only caseId 3 arrives here; scopeArg is cast to BoxScope rather than
                // ColumnScope.
                return ResidentSelectionModalKt.e(list, this.callback, uiText, this.firstFlag, firstAction, this.secondFlag, secondAction, secondList, thirdList, secondText, (BoxScope) scopeArg, (Composer) composerArg, ((Integer) flagsArg).intValue());
        }
    }
}
