/*
 * Forwards single-value edits from a wound development form card to static helpers in
 * WoundDevelopmentFormCardKt, each of which gets the form and an onChange callback together with
 * the new value. The variant fixed at construction picks the helper, for a property option,
 * dimension data, property data, an added image, a removed photo index, a comment text or a time.
 * The two constructors differ in parameter order and in whether the variant can be chosen, and the
 * two-argument one always yields variant 0.
 */
package unnamed;

import de.daldaro.core.mobile.imageHandling.SharedImage;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.wound.WoundDevelopmentFormCardKt;
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm;
import de.daldaro.core.shared.forms.seniorcare.datamodel.UpdateUserState;
import de.daldaro.core.shared.forms.seniorcare.datamodel.WoundConfig;

import kotlin.jvm.functions.Function1;

import kotlinx.datetime.LocalDateTime;

public final class WoundDevelopmentFormCallback implements Function1 {
    // Selects which callback this instance forwards to.
    public final int variant;
    public final SeniorCareForm.WoundDevelopmentForm form;
    public final Function1 onChange;

    public WoundDevelopmentFormCallback(SeniorCareForm.WoundDevelopmentForm woundDevelopmentForm, Function1 function1) {
        this.variant = 0;
        this.form = woundDevelopmentForm;
        this.onChange = function1;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.variant;
        SeniorCareForm.WoundDevelopmentForm woundDevelopmentForm = this.form;
        Function1 function1 = this.onChange;
        // Each case casts obj to the type its helper takes, so a value of another type throws
        // ClassCastException. Any variant above 5 or below 0 is handled as a time change.
        switch (i) {
            case 0:
                WoundConfig.WoundProperty valueOption = (WoundConfig.WoundProperty) obj;
                // This case passes the form before the callback, while every other case passes the
                // callback first, matching each helper's own parameter order.
                return WoundDevelopmentFormCardKt.emitPropertyValueChange(woundDevelopmentForm, function1, valueOption);
            case 1:
                UpdateUserState.UserWoundDevelopmentForm.UserWoundDevelopmentFormData userWoundDevelopmentFormData =
                        (UpdateUserState.UserWoundDevelopmentForm.UserWoundDevelopmentFormData) obj;
                return WoundDevelopmentFormCardKt.emitDimensionsChange(function1, woundDevelopmentForm, userWoundDevelopmentFormData);
            case 2:
                UpdateUserState.UserWoundDevelopmentForm.UserWoundDevelopmentFormData userWoundDevelopmentFormData2 =
                        (UpdateUserState.UserWoundDevelopmentForm.UserWoundDevelopmentFormData) obj;
                return WoundDevelopmentFormCardKt.emitPropertiesChange(function1, woundDevelopmentForm, userWoundDevelopmentFormData2);
            case 3:
                SharedImage sharedImage = (SharedImage) obj;
                return WoundDevelopmentFormCardKt.emitImageAdded(function1, woundDevelopmentForm, sharedImage);
            case 4:
                // The Integer is forwarded without unboxing here, so a null value reaches the
                // helper as null.
                return WoundDevelopmentFormCardKt.emitPhotoRemoved(function1, woundDevelopmentForm, (Integer) obj);
            case 5:
                String comment = (String) obj;
                return WoundDevelopmentFormCardKt.emitCommentChange(function1, woundDevelopmentForm, comment);
            default:
                LocalDateTime it = (LocalDateTime) obj;
                return WoundDevelopmentFormCardKt.emitTimeChange(function1, woundDevelopmentForm, it);
        }
    }

    public WoundDevelopmentFormCallback(Function1 function1, SeniorCareForm.WoundDevelopmentForm woundDevelopmentForm, int i) {
        this.variant = i;
        this.onChange = function1;
        this.form = woundDevelopmentForm;
    }
}
