/*
 * Returns a value chosen by an integer kind each time it is invoked with no arguments. Kinds 0,
 * 24, 26, 27 and 28 return what UI card helper functions return. Kinds 1 through 23 and 25 return
 * serializers from the generic hospital form config model: child, entry, display or weights
 * serializers. Any other value falls to a CameraX configuration helper.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * A no-argument {@link Function0} adapter whose kind selects the supplier it forwards to.
 */
public final class FormDefaultsSupplier implements kotlin.jvm.functions.Function0 {
    /**
     * Never validated, so an out-of-range kind yields the default branch rather than an error.
     */
    public final int kind;

    public FormDefaultsSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // The helper is called again on every invocation; nothing is cached here, so repeated
        // invokes return whatever the helper returns each time.
        return switch (this.kind) {
            case 0 -> de.daldaro.core.mobile.ui.seniorcare.speechui.generic.GenericFormCardSlotValueButtonKt.noOpAction();
            // Kinds 1 to 23 walk the config model from the top-level config through each field
            // type and its nested condition and display types to the group. A new field type
            // therefore needs a new kind and case here.
            case 1 -> de.daldaro.sdk.api.hospital.datamodel.GenericHospitalFormConfig.childSerializer();
            case 2 -> de.daldaro.sdk.api.hospital.datamodel.GenericHospitalFormConfig.HospitalFormConfigField.Boolean.childSerializer();
            case 3 -> de.daldaro.sdk.api.hospital.datamodel.GenericHospitalFormConfig.HospitalFormConfigField.Condition.childSerializer();
            case 4 -> de.daldaro.sdk.api.hospital.datamodel.GenericHospitalFormConfig.HospitalFormConfigField.Condition.FieldAnswer.MultiDictionary.childSerializer();
            case 5 -> de.daldaro.sdk.api.hospital.datamodel.GenericHospitalFormConfig.HospitalFormConfigField.Date.childSerializer();
            case 6 -> de.daldaro.sdk.api.hospital.datamodel.GenericHospitalFormConfig.HospitalFormConfigField.DateTime.childSerializer();
            // Dictionary uses kinds 7 to 9 in the order entry, display, child, while
            // DictionaryMulti uses 13 to 15 in the order entry, child, display, so equal offsets
            // do not mean the same serializer.
            case 7 -> de.daldaro.sdk.api.hospital.datamodel.GenericHospitalFormConfig.HospitalFormConfigField.Dictionary.entrySerializer();
            case 8 -> de.daldaro.sdk.api.hospital.datamodel.GenericHospitalFormConfig.HospitalFormConfigField.Dictionary.displaySerializer();
            case 9 -> de.daldaro.sdk.api.hospital.datamodel.GenericHospitalFormConfig.HospitalFormConfigField.Dictionary.childSerializer();
            case 10 -> de.daldaro.sdk.api.hospital.datamodel.GenericHospitalFormConfig.HospitalFormConfigField.Dictionary.DisplayType.Dropdown.childSerializer();
            case 11 -> de.daldaro.sdk.api.hospital.datamodel.GenericHospitalFormConfig.HospitalFormConfigField.Dictionary.DisplayType.Radio.childSerializer();
            case 12 -> de.daldaro.sdk.api.hospital.datamodel.GenericHospitalFormConfig.HospitalFormConfigField.Dictionary.DisplayType.Radio.Direction.childSerializer();
            case 13 -> de.daldaro.sdk.api.hospital.datamodel.GenericHospitalFormConfig.HospitalFormConfigField.DictionaryMulti.entrySerializer();
            case 14 -> de.daldaro.sdk.api.hospital.datamodel.GenericHospitalFormConfig.HospitalFormConfigField.DictionaryMulti.childSerializer();
            case 15 -> de.daldaro.sdk.api.hospital.datamodel.GenericHospitalFormConfig.HospitalFormConfigField.DictionaryMulti.displaySerializer();
            case 16 -> de.daldaro.sdk.api.hospital.datamodel.GenericHospitalFormConfig.HospitalFormConfigField.LargeText.childSerializer();
            // Number and the group (22 and 23) expose only child and entry serializers, on
            // adjacent kinds in different orders.
            case 17 -> de.daldaro.sdk.api.hospital.datamodel.GenericHospitalFormConfig.HospitalFormConfigField.Number.childSerializer();
            case 18 -> de.daldaro.sdk.api.hospital.datamodel.GenericHospitalFormConfig.HospitalFormConfigField.Number.entrySerializer();
            case 19 -> de.daldaro.sdk.api.hospital.datamodel.GenericHospitalFormConfig.HospitalFormConfigField.Text.childSerializer();
            case 20 -> de.daldaro.sdk.api.hospital.datamodel.GenericHospitalFormConfig.HospitalFormConfigField.Time.childSerializer();
            case 21 -> de.daldaro.sdk.api.hospital.datamodel.GenericHospitalFormConfig.HospitalFormConfigField.UnspecifiableBoolean.childSerializer();
            case 22 -> de.daldaro.sdk.api.hospital.datamodel.GenericHospitalFormConfig.HospitalFormConfigGroup.childSerializer();
            case 23 -> de.daldaro.sdk.api.hospital.datamodel.GenericHospitalFormConfig.HospitalFormConfigGroup.entrySerializer();
            case 24 -> de.daldaro.core.mobile.ui.seniorcare.speechui.views.GrammarCorrectionButtonKt.noOpAction();
            // Kind 25 is the only serializer taken from the group layout specs rather than from
            // the form config type.
            case 25 -> de.daldaro.sdk.api.hospital.datamodel.GroupLayoutSpecs.FlexibleLayoutSpec.weightsSerializer();
            case 26 -> de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.groupofferings.GroupOfferingFormCardKt.noOpAction();
            case 27 -> de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.groupofferings.GroupOfferingFormCardKt.previewNoOp();
            case 28 -> de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.groupofferings.GroupOfferingFormCardKt.errorPreviewNoOp();
            // Besides kind 29, this catches every negative kind and every kind above 28.
            default -> androidx.camera.camera2.adapter.GuaranteedConfigurationsUtil.b();
        };
    }
}
