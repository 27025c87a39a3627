/*
 * Wraps one of two group-offering form composables as a two-argument Compose lambda: the
 * constructor captures the two MutableStates, form, validation, offerings list and time, and
 * invoke passes them on with the Composer and change flags it receives. The kind field picks which
 * composable runs.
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

public final class GroupOfferingFormContent implements Function2 {
    /**
     * Chooses the target in invoke: 0 renders the whole card, any other value renders only the
     * card content.
     */
    public final int kind;
    public final MutableState state;
    public final MutableState secondState;
    public final SeniorCareForm.GroupOfferingForm form;
    public final SeniorCareFormValidation.GroupOfferingValidation validation;
    public final List offerings;
    public final LocalDateTime time;

    public GroupOfferingFormContent(
            MutableState state,
            MutableState secondState,
            SeniorCareForm.GroupOfferingForm form,
            SeniorCareFormValidation.GroupOfferingValidation validation,
            List offerings,
            LocalDateTime time,
            int kind) {
        this.kind = kind;
        this.state = state;
        this.secondState = secondState;
        this.form = form;
        this.validation = validation;
        this.offerings = offerings;
        this.time = time;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // Both branches pass the same captured values, so only the kind decides what is rendered.
        switch (kind) {
            case 0: {
                Composer composer = (Composer) p1;
                int intValue = ((Integer) p2);
                return GroupOfferingFormCardKt.composeGroupOfferingFormCard(state, secondState, form, validation, offerings, time, composer, intValue);
            }
            default: {
                Composer composer = (Composer) p1;
                int intValue = ((Integer) p2);
                return GroupOfferingFormCardKt.composeGroupOfferingFormCardContent(state, secondState, form, validation, offerings, time, composer, intValue);
            }
        }
    }
}
