/*
 * A Compose callback that draws one part of the finger test form card: the index fixed at
 * construction picks FingertestFormCardKt.b, d or a, and each gets the stored form and validation
 * plus the Composer and int passed to invoke.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.FingertestFormCardKt;
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm;
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormValidation;

import kotlin.jvm.functions.Function2;

public final class FingertestFormLambda implements Function2 {
	public final int index;
	public final SeniorCareForm.FingertestForm form;
	public final SeniorCareFormValidation.FingertestFormValidation validation;

	/**
	 * Parameter names don't match the fields: requiredStatus becomes the form, uiState the
	 * validation and field the index.
	 */
	public FingertestFormLambda(SeniorCareForm.FingertestForm requiredStatus, SeniorCareFormValidation.FingertestFormValidation uiState, int field) {
		this.index = field;
		this.form = requiredStatus;
		this.validation = uiState;
	}

	@Override
	public final Object invoke(Object p1, Object p2) {
		int index = this.index;
		SeniorCareFormValidation.FingertestFormValidation validation = this.validation;
		SeniorCareForm.FingertestForm form = this.form;
		Composer composer = (Composer) p1;
		int integer = (Integer) p2;
		// Index 0 calls b, 1 calls d, and every other value falls through to a.
		switch (index) {
			case 0: {
				return FingertestFormCardKt.b(form, validation, composer, integer);
			}
			case 1: {
				return FingertestFormCardKt.d(form, validation, composer, integer);
			}
			default: {
				return FingertestFormCardKt.a(form, validation, composer, integer);
			}
		}
	}
}
