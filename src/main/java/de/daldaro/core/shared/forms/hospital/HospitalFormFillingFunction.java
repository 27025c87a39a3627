/*
 * Adapts HospitalFormFilling$fillFormsWithFocusPoints$1.mergeMaps to a three-argument function. It
 * casts its arguments to two Maps and a FocusPoint, in that order.
 */
package de.daldaro.core.shared.forms.hospital;

import de.daldaro.modelinference.focuspoint.FocusPoint;

import java.util.Map;

import kotlin.jvm.functions.Function3;

public final class HospitalFormFillingFunction implements Function3 {
	@Override
	public final Object invoke(Object obj1, Object obj2, Object obj3) {
		return HospitalFormFilling$fillFormsWithFocusPoints$1.mergeMaps((Map) obj1, (Map) obj2, (FocusPoint) obj3);
	}
}
