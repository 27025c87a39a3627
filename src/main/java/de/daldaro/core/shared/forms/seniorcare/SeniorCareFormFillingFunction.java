/*
 * Merges two maps with a FocusPoint through one of two
 * SeniorCareFormFilling$fillFormsWithFocusPoints$1 methods, chosen by the selector given at
 * construction. The arguments are cast to Map, Map and FocusPoint, in that order.
 */
package de.daldaro.core.shared.forms.seniorcare;

import de.daldaro.modelinference.focuspoint.FocusPoint;

import java.util.Map;

import kotlin.jvm.functions.Function3;

public final class SeniorCareFormFillingFunction implements Function3 {
	@Override
	public final Object invoke(Object obj1, Object obj2, Object obj3) {
		// Selector 0 uses mergeFocusPointMapsAlt, and every other value uses mergeFocusPointMaps.
		switch (kind) {
		case 0:			
			return SeniorCareFormFilling$fillFormsWithFocusPoints$1.mergeFocusPointMapsAlt((Map) obj1, (Map) obj2, (FocusPoint) obj3);
			
		default:		
			return SeniorCareFormFilling$fillFormsWithFocusPoints$1.mergeFocusPointMaps((Map) obj1, (Map) obj2, (FocusPoint) obj3);
		}	
	}
	public final int kind;
	
	public SeniorCareFormFillingFunction(int i) {
		kind = i;
	}
}
