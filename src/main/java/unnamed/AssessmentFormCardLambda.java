/*
 * Wraps one composable call as a two-argument function. The constructor captures an assessment
 * form with its config, its validation result and a LocalDateTime. When invoked with a Composer
 * and an Integer change mask, it forwards all six values to one of twelve static functions in
 * AssessmentFormCardKt, chosen by kind. Every target gets the same captured values, so only kind
 * tells the instances apart.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.AssessmentFormCardKt;
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm;
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormConfig;
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormValidation;

import kotlin.jvm.functions.Function2;

import kotlinx.datetime.LocalDateTime;

public final class AssessmentFormCardLambda implements Function2 {
	/**
	 * Fixed at construction: 0 to 10 each pick their own target, and any other value, negative
	 * ones included, goes to the default branch.
	 */
	public final int kind;
	public final SeniorCareFormConfig config;
	public final SeniorCareForm.AssessmentForm form;
	public final SeniorCareFormValidation.AssessmentValidation validation;
	public final LocalDateTime time;

	public AssessmentFormCardLambda(SeniorCareFormConfig config, SeniorCareForm.AssessmentForm form, SeniorCareFormValidation.AssessmentValidation validation, LocalDateTime time, int kind) {
		this.kind = kind;
		this.config = config;
		this.form = form;
		this.validation = validation;
		this.time = time;
	}

	@Override
	public final Object invoke(Object arg1, Object arg2) {
		// arg1 must be a Composer and arg2 a non-null Integer; otherwise the cast or the unboxing
		// throws before any branch runs.
		Composer composer = (Composer)arg1;
		int changed = ((Integer)arg2).intValue();
		switch(kind) {
			case 0:
				return AssessmentFormCardKt.c(config, form, validation, time, composer, changed);
			case 1:
				return AssessmentFormCardKt.D(config, form, validation, time, composer, changed);
			case 2:
				return AssessmentFormCardKt.j(config, form, validation, time, composer, changed);
			case 3:
				return AssessmentFormCardKt.e(config, form, validation, time, composer, changed);
			case 4:
				return AssessmentFormCardKt.X(config, form, validation, time, composer, changed);
			case 5:
				return AssessmentFormCardKt.Y(config, form, validation, time, composer, changed);
			case 6:
				return AssessmentFormCardKt.A(config, form, validation, time, composer, changed);
			case 7:
				return AssessmentFormCardKt.U(config, form, validation, time, composer, changed);
			case 8:
				return AssessmentFormCardKt.z(config, form, validation, time, composer, changed);
			case 9:
				return AssessmentFormCardKt.S(config, form, validation, time, composer, changed);
			case 10:
				return AssessmentFormCardKt.m(config, form, validation, time, composer, changed);
			// Catches kind 11 and every out-of-range value, so a kind of 42 also ends up calling
			// this function.
			default:
				return AssessmentFormCardKt.g(config, form, validation, time, composer, changed);
		}
	}
}
