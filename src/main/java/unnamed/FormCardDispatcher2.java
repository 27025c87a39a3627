/*
 * Turns one stored callback and an integer kind into a single-argument function that forwards both
 * to one of thirty form-card handlers for blood pressure, blood sugar, body height and body
 * weight. Even kinds from 0 to 28 use the imported form-card classes, and the default does too.
 * Odd kinds use the same-named classes in the hospital speechui package. The incoming value is
 * cast per kind to a Double, LocalDateTime, String or Boolean before forwarding.
 */
package unnamed;

import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.vital.BloodPressureFormCardKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.vital.BloodSugarFormCardKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.vital.BodyHeightFormCardKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.vital.BodyWeightFormCardKt;

import kotlin.jvm.functions.Function1;

import kotlinx.datetime.LocalDateTime;

public final class FormCardDispatcher2 implements Function1 {
	public final int kind;
	/**
	 * Passed unchanged to whichever handler the kind selects; this class never calls it itself.
	 */
	public final Function1 callback;

	public FormCardDispatcher2(Function1 callback, int i) {
		this.kind = i;
		this.callback = callback;
	}

	@Override
	public final Object invoke(Object t) {
		int kind = this.kind;
		Function1 callback = this.callback;
		// The kind fixes the expected input type, so a mismatched value throws ClassCastException.
		// A null value throws on unboxing in the Double and Boolean branches.
		switch (kind) {
			case 0:
				// Double inputs are used by kinds 0–3, 18, 19 and 28, and are unboxed to a
				// primitive before the call.
				return BloodPressureFormCardKt.d(callback, ((Double) t).doubleValue());
			case 1:
				return de.daldaro.core.mobile.ui.hospital.speechui.formcards.vital.BloodPressureFormCardKt.a(callback, ((Double) t).doubleValue());
			case 2:
				return BloodSugarFormCardKt.c(callback, ((Double) t).doubleValue());
			case 3:
				return de.daldaro.core.mobile.ui.hospital.speechui.formcards.vital.BloodSugarFormCardKt.b(callback, ((Double) t).doubleValue());
			case 4:
				// LocalDateTime inputs are used by kinds 4, 5, 20, 21 and the default branch.
				return BloodSugarFormCardKt.a(callback, (LocalDateTime) t);
			case 5:
				return de.daldaro.core.mobile.ui.hospital.speechui.formcards.vital.BloodSugarFormCardKt.g(callback, (LocalDateTime) t);
			case 6:
				// String kinds (6, 7, 10–13, 16, 17, 22, 23, 26, 27) pass the value before the
				// callback, unlike the other kinds.
				return BloodSugarFormCardKt.d((String) t, callback);
			case 7:
				return de.daldaro.core.mobile.ui.hospital.speechui.formcards.vital.BloodSugarFormCardKt.c((String) t, callback);
			case 8:
				// Boolean inputs are used by kinds 8, 9, 14, 15, 24 and 25.
				return BloodSugarFormCardKt.f(callback, ((Boolean) t).booleanValue());
			case 9:
				return de.daldaro.core.mobile.ui.hospital.speechui.formcards.vital.BloodSugarFormCardKt.f(callback, ((Boolean) t).booleanValue());
			case 10:
				return BloodSugarFormCardKt.b((String) t, callback);
			case 11:
				return de.daldaro.core.mobile.ui.hospital.speechui.formcards.vital.BloodSugarFormCardKt.a((String) t, callback);
			case 12:
				return BodyHeightFormCardKt.d((String) t, callback);
			case 13:
				return de.daldaro.core.mobile.ui.hospital.speechui.formcards.vital.BodyHeightFormCardKt.e((String) t, callback);
			case 14:
				return BodyHeightFormCardKt.e(callback, ((Boolean) t).booleanValue());
			case 15:
				return de.daldaro.core.mobile.ui.hospital.speechui.formcards.vital.BodyHeightFormCardKt.f(callback, ((Boolean) t).booleanValue());
			case 16:
				return BodyHeightFormCardKt.f((String) t, callback);
			case 17:
				return de.daldaro.core.mobile.ui.hospital.speechui.formcards.vital.BodyHeightFormCardKt.c((String) t, callback);
			case 18:
				return BodyHeightFormCardKt.b(callback, ((Double) t).doubleValue());
			case 19:
				return de.daldaro.core.mobile.ui.hospital.speechui.formcards.vital.BodyHeightFormCardKt.a(callback, ((Double) t).doubleValue());
			case 20:
				return BodyHeightFormCardKt.c(callback, (LocalDateTime) t);
			case 21:
				return de.daldaro.core.mobile.ui.hospital.speechui.formcards.vital.BodyHeightFormCardKt.g(callback, (LocalDateTime) t);
			case 22:
				return BodyWeightFormCardKt.e((String) t, callback);
			case 23:
				return de.daldaro.core.mobile.ui.hospital.speechui.formcards.vital.BodyWeightFormCardKt.b((String) t, callback);
			case 24:
				return BodyWeightFormCardKt.a(callback, ((Boolean) t).booleanValue());
			case 25:
				return de.daldaro.core.mobile.ui.hospital.speechui.formcards.vital.BodyWeightFormCardKt.c(callback, ((Boolean) t).booleanValue());
			case 26:
				return BodyWeightFormCardKt.i((String) t, callback);
			case 27:
				return de.daldaro.core.mobile.ui.hospital.speechui.formcards.vital.BodyWeightFormCardKt.e((String) t, callback);
			case 28:
				return BodyWeightFormCardKt.h(callback, ((Double) t).doubleValue());
			// Catches kind 29 and every other unlisted value, negatives included.
			default:
				return BodyWeightFormCardKt.b(callback, (LocalDateTime) t);
		}
	}
}
