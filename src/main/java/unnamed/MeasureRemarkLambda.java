/*
 * Captures everything a remark composable needs, namely two mutable states, the remark, its
 * validation and a time, so it can be rerun as a two-argument Kotlin function taking a Composer
 * and an int. Kind 0 reruns the content and any other kind reruns the card. Both receive the same
 * captured values in the same order, followed by the Composer and the int.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.measure.MeasureRemarkFormCardKt;
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm;
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormValidation;

import kotlin.jvm.functions.Function2;

import kotlinx.datetime.LocalDateTime;

public final class MeasureRemarkLambda implements Function2 {
	public final int kind;
	public final MutableState state1;
	public final SeniorCareForm.MeasureGroupForm.MeasureForm.MeasureRemark remark;
	public final SeniorCareFormValidation.MeasureGroupValidation.MeasureActionValidation.MeasureRemarkValidation validation;
	public final LocalDateTime time;
	public final MutableState state2;

	public MeasureRemarkLambda(MutableState state1, MutableState state2, SeniorCareForm.MeasureGroupForm.MeasureForm.MeasureRemark remark, SeniorCareFormValidation.MeasureGroupValidation.MeasureActionValidation.MeasureRemarkValidation validation, LocalDateTime time, int kind) {
		this.kind = kind;
		this.state1 = state1;
		this.state2 = state2;
		this.remark = remark;
		this.validation = validation;
		this.time = time;
	}

	@Override
	public final Object invoke(Object p1, Object p2) {
		switch(this.kind) {
			case 0: {
				Composer composer = (Composer)p1;
				// p2 must be a non-null Integer. Another type fails the cast, and null throws
				// NullPointerException on intValue().
				int changed = ((Integer)p2).intValue();
				return MeasureRemarkFormCardKt.recomposeMeasureRemarkContent(this.state1, this.state2, this.remark, this.validation, this.time, composer, changed);
			}
			default: {
				Composer composer = (Composer)p1;
				int changed = ((Integer)p2).intValue();
				return MeasureRemarkFormCardKt.recomposeMeasureRemarkCard(this.state1, this.state2, this.remark, this.validation, this.time, composer, changed);
			}
		}
	}
}
