/*
 * Holds no state, and each invoke returns the value of the noAnswer helper for the
 * conditional-question check.
 */
package de.daldaro.core.shared.forms.hospital.datamodel;

import kotlin.jvm.functions.Function0;

public final class ConditionsMetSupplier implements Function0 {
	@Override
	public final Object invoke() {
		return HospitalForm$AssessmentForm$shouldValidateConditionalQuestion$areConditionsMet$1.noAnswer();			
	}
}
