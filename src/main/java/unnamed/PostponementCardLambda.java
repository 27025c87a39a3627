/*
 * Stores two MutableState values and a senior-care measure group's validation, form, config and
 * time, then replays them into one of two composable calls when invoked with a Composer and an
 * int. kind 0 selects MeasureFormCardPostponementContentKt.h and any other value selects l. Both
 * calls get the same arguments in the same order.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.measure.MeasureFormCardPostponementContentKt;
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm;
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormConfig;
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormValidation;

import kotlin.jvm.functions.Function2;

import kotlinx.datetime.LocalDateTime;

public final class PostponementCardLambda implements Function2 {
    /**
     * Only 0 is matched; every other value takes the default branch.
     */
    public final int kind;

    public final MutableState state;
    public final MutableState state2;
    public final SeniorCareFormValidation.MeasureGroupValidation validation;
    public final SeniorCareForm.MeasureGroupForm form;
    public final SeniorCareFormConfig config;
    public final LocalDateTime dateTime;

    public PostponementCardLambda(MutableState mutableState, MutableState mutableState2, SeniorCareFormValidation.MeasureGroupValidation measureGroupValidation, SeniorCareForm.MeasureGroupForm measureGroupForm, SeniorCareFormConfig seniorCareFormConfig, LocalDateTime localDateTime, int i) {
        this.kind = i;
        this.state = mutableState;
        this.state2 = mutableState2;
        this.validation = measureGroupValidation;
        this.form = measureGroupForm;
        this.config = seniorCareFormConfig;
        this.dateTime = localDateTime;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return MeasureFormCardPostponementContentKt.h(this.state, this.state2, this.validation, this.form, this.config, this.dateTime, (Composer)obj, ((Integer)obj2).intValue());
            default:
                return MeasureFormCardPostponementContentKt.l(this.state, this.state2, this.validation, this.form, this.config, this.dateTime, (Composer)obj, ((Integer)obj2).intValue());
        }
    }
}
