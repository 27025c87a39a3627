/*
 * Captures the arguments for one of two composables, the hospital patient selection content or the
 * senior-care wound creation form card, and replays them when invoked with a Composer and an
 * Integer. Each constructor fixes classId itself, 0 for the patient-selection form and 1 for the
 * wound form, and packs its arguments into shared fields, several of them typed Object. invoke
 * casts those fields back according to classId, so each field must hold the type the matching
 * branch expects.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import de.daldaro.core.mobile.ui.hospital.speechui.views.HospitalPatientSelectionModalKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.wound.WoundCreationFormCardKt;
import de.daldaro.core.mobile.ui.uitext.UiText;
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm;
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormConfig;
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormValidation;
import de.daldaro.core.shared.seniorcare.SeniorCareNamingConfig;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.datetime.LocalDateTime;

public final class WoundCreationFormLambda implements Function2 {
    public final int classId;
    /**
     * The Object fields carry two meanings: the first List or the WoundCreationForm, the second
     * List or the wound creation config, the third List or the wound development config, a title
     * UiText or the validation, a second UiText or the naming config, and in dateOrAction a
     * Function0 or a LocalDateTime.
     */
    public final Object formOrItems;
    public final Object configOrItems;
    public final Object developmentOrItems;
    public final Object validationOrTitle;
    public final Object namingOrText;
    public final boolean flag;
    public final Object dateOrAction;
    public final Function1 callback;
    public final Function0 action;
    public final boolean secondFlag;
    public final boolean thirdFlag;
    public final Modifier modifier;
    public final boolean fourthFlag;
    public final int changed;
    public final int changed1;
    public final int defaults;

    /**
     * Sets classId to 0. Arguments are not stored in field order: the second Function0 goes into
     * dateOrAction, the second List into configOrItems and the third into developmentOrItems,
     * matching the casts in case 0.
     */
    public WoundCreationFormLambda(List list, Function1 function1, UiText uiText, Modifier modifier, boolean z, Function0 function0, boolean z2, Function0 function02, List list2, boolean z3, boolean z4, List list3, UiText uiText2, int i, int i2, int i3) {
        this.classId = 0;
        this.formOrItems = list;
        this.callback = function1;
        this.validationOrTitle = uiText;
        this.modifier = modifier;
        this.flag = z;
        this.action = function0;
        this.secondFlag = z2;
        this.dateOrAction = function02;
        this.configOrItems = list2;
        this.thirdFlag = z3;
        this.fourthFlag = z4;
        this.developmentOrItems = list3;
        this.namingOrText = uiText2;
        this.changed = i;
        this.changed1 = i2;
        this.defaults = i3;
    }

    /**
     * Sets classId to 1 and stores the form, both configs, the validation and the naming config in
     * the Object fields in the order the default branch reads them.
     */
    public WoundCreationFormLambda(SeniorCareForm.WoundCreationForm woundCreationForm, SeniorCareFormConfig.WoundCreation woundCreation, SeniorCareFormConfig.WoundDevelopment woundDevelopment, SeniorCareFormValidation.WoundCreationValidation woundCreationValidation, SeniorCareNamingConfig seniorCareNamingConfig, boolean z, LocalDateTime localDateTime, Function1 function1, Function0 function0, boolean z2, boolean z3, Modifier modifier, boolean z4, int i, int i2, int i3) {
        this.classId = 1;
        this.formOrItems = woundCreationForm;
        this.configOrItems = woundCreation;
        this.developmentOrItems = woundDevelopment;
        this.validationOrTitle = woundCreationValidation;
        this.namingOrText = seniorCareNamingConfig;
        this.flag = z;
        this.dateOrAction = localDateTime;
        this.callback = function1;
        this.action = function0;
        this.secondFlag = z2;
        this.thirdFlag = z3;
        this.modifier = modifier;
        this.fourthFlag = z4;
        this.changed = i;
        this.changed1 = i2;
        this.defaults = i3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // These four locals are read by both branches; every other value is read straight from its
        // field inside each branch.
        boolean z = this.fourthFlag;
        int i = this.defaults;
        Modifier modifier = this.modifier;
        boolean z2 = this.flag;
        switch (this.classId) {
            case 0:
                // Argument order here follows the constructor, not the field declarations:
                // modifier is fourth and fourthFlag eleventh.
                return HospitalPatientSelectionModalKt.renderPatientSelectionContent((List) this.formOrItems, this.callback, (UiText) this.validationOrTitle, modifier, z2, this.action, this.secondFlag, (Function0) this.dateOrAction, (List) this.configOrItems, this.thirdFlag, z, (List) this.developmentOrItems, (UiText) this.namingOrText, this.changed, this.changed1, i, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return WoundCreationFormCardKt.showWoundCreationFormCard((SeniorCareForm.WoundCreationForm) this.formOrItems, (SeniorCareFormConfig.WoundCreation) this.configOrItems, (SeniorCareFormConfig.WoundDevelopment) this.developmentOrItems, (SeniorCareFormValidation.WoundCreationValidation) this.validationOrTitle, (SeniorCareNamingConfig) this.namingOrText, z2, (LocalDateTime) this.dateOrAction, this.callback, this.action, this.secondFlag, this.thirdFlag, modifier, z, this.changed, this.changed1, i, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
