/*
 * Holds the inputs of a group offering form card so Compose can call them later as a content
 * lambda. invoke forwards form, validation, options, time and state, with the composer and changed
 * flags, to GroupOfferingFormCardKt.u when mode is 0 and to GroupOfferingFormCardKt.t for any
 * other mode.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.groupofferings.GroupOfferingFormCardKt;
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm;
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormValidation;

import java.util.List;

import kotlin.jvm.functions.Function2;

import kotlinx.datetime.LocalDateTime;

public final class GroupOfferingCardContent implements Function2 {
    public final int mode;
    public final SeniorCareForm.GroupOfferingForm form;
    public final SeniorCareFormValidation.GroupOfferingValidation validation;
    public final List options;
    public final LocalDateTime time;
    /**
     * The same MutableState instance is passed on each invoke, so both targets work on whatever
     * value it currently holds.
     */
    public final MutableState state;
    public GroupOfferingCardContent(SeniorCareForm.GroupOfferingForm form, SeniorCareFormValidation.GroupOfferingValidation validation, List options, LocalDateTime time, MutableState state, int mode) {
        this.mode = mode;
        this.form = form;
        this.validation = validation;
        this.options = options;
        this.time = time;
        this.state = state;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.mode) {
            case 0:
                return GroupOfferingFormCardKt.u(this.form, this.validation, this.options, this.time, this.state, (Composer)composer, ((Integer)changed));
            default:
                return GroupOfferingFormCardKt.t(this.form, this.validation, this.options, this.time, this.state, (Composer)composer, ((Integer)changed));
        }
    }
}
