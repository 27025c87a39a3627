/*
 * Adapts FormFilling$fillFormsWithFocusPoints$1.mergeFocusPointMaps to a three-argument function.
 * It casts its arguments to a Map, a Triple and a FocusPoint, in that order, and returns the merge
 * result.
 */
package de.daldaro.core.shared.forms.filling;

import de.daldaro.modelinference.focuspoint.FocusPoint;

import java.util.Map;

import kotlin.Triple;
import kotlin.jvm.functions.Function3;

public final class FocusPointFillingFunction implements Function3 {
	
	@Override
	public final Object invoke(Object pt1, Object pt2, Object pt3) {		
		return FormFilling$fillFormsWithFocusPoints$1.mergeFocusPointMaps(
				(Map) pt1,
				(Triple) pt2,
				(FocusPoint) pt3);
	}
}
