/*
 * Maps a DynamicScheme to the result of one of thirty static MaterialDynamicColors helpers, picked
 * by an int kind fixed at construction. Because it implements java.util.function.Function, this
 * one class can stand in for many different scheme-to-value functions. All of those functions
 * share the stored MaterialDynamicColors instance. Each apply casts its argument to DynamicScheme
 * and hands it, with the stored colors object, to the chosen helper; nothing is cached between
 * calls.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class DynamicColorFunction implements Function {

	/**
	 * Selects the branch in apply: values 0 to 28 each pick their own helper, and every other
	 * value picks the last one.
	 */
	public final int kind;

	/**
	 * Passed as the first argument to every helper, so one instance serves all kinds.
	 */
	public final MaterialDynamicColors colors;

	public DynamicColorFunction(MaterialDynamicColors input, int kind) {
		this.kind = kind;
		this.colors = input;
	}

	@Override
	public final Object apply(Object scheme) {
		// The argument must be a DynamicScheme or the cast throws ClassCastException before any
		// helper runs. A null scheme passes the cast and is handed on as is.
		return switch (this.kind) {
			case 0 -> MaterialDynamicColors.Z1(this.colors, (DynamicScheme)scheme);
			case 1 -> MaterialDynamicColors.C(this.colors, (DynamicScheme)scheme);
			case 2 -> MaterialDynamicColors.A1(this.colors, (DynamicScheme)scheme);
			case 3 -> MaterialDynamicColors.Q1(this.colors, (DynamicScheme)scheme);
			case 4 -> MaterialDynamicColors.L1(this.colors, (DynamicScheme)scheme);
			case 5 -> MaterialDynamicColors.g1(this.colors, (DynamicScheme)scheme);
			case 6 -> MaterialDynamicColors.i0(this.colors, (DynamicScheme)scheme);
			case 7 -> MaterialDynamicColors.m(this.colors, (DynamicScheme)scheme);
			case 8 -> MaterialDynamicColors.K1(this.colors, (DynamicScheme)scheme);
			case 9 -> MaterialDynamicColors.B0(this.colors, (DynamicScheme)scheme);
			case 10 -> MaterialDynamicColors.V0(this.colors, (DynamicScheme)scheme);
			case 11 -> MaterialDynamicColors.D(this.colors, (DynamicScheme)scheme);
			case 12 -> MaterialDynamicColors.B(this.colors, (DynamicScheme)scheme);
			case 13 -> MaterialDynamicColors.o0(this.colors, (DynamicScheme)scheme);
			case 14 -> MaterialDynamicColors.X1(this.colors, (DynamicScheme)scheme);
			case 15 -> MaterialDynamicColors.m1(this.colors, (DynamicScheme)scheme);
			case 16 -> MaterialDynamicColors.H0(this.colors, (DynamicScheme)scheme);
			case 17 -> MaterialDynamicColors.y(this.colors, (DynamicScheme)scheme);
			case 18 -> MaterialDynamicColors.z1(this.colors, (DynamicScheme)scheme);
			case 19 -> MaterialDynamicColors.S(this.colors, (DynamicScheme)scheme);
			case 20 -> MaterialDynamicColors.o(this.colors, (DynamicScheme)scheme);
			case 21 -> MaterialDynamicColors.Z0(this.colors, (DynamicScheme)scheme);
			case 22 -> MaterialDynamicColors.E1(this.colors, (DynamicScheme)scheme);
			case 23 -> MaterialDynamicColors.Q(this.colors, (DynamicScheme)scheme);
			case 24 -> MaterialDynamicColors.u(this.colors, (DynamicScheme)scheme);
			case 25 -> MaterialDynamicColors.S1(this.colors, (DynamicScheme)scheme);
			case 26 -> MaterialDynamicColors.f0(this.colors, (DynamicScheme)scheme);
			case 27 -> MaterialDynamicColors.x(this.colors, (DynamicScheme)scheme);
			case 28 -> MaterialDynamicColors.e1(this.colors, (DynamicScheme)scheme);
			// Kinds below 0 or above 28 all land here.
			default -> MaterialDynamicColors.J(this.colors, (DynamicScheme)scheme);
		};
	}
}
