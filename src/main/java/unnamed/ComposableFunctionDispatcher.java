/*
 * Forwards a Compose call to one of many generated composable functions, picked by a fixed integer
 * id. The caller builds the object once with an argument and a dispatchId, then the runtime calls
 * invoke with a Composer and a boxed changed-flags Integer. invoke unboxes the flags and passes
 * the stored argument, the composer and the flags to the chosen target. It returns that target's
 * result unchanged. Both fields are final, so each instance always routes to the same target with
 * the same argument.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import de.daldaro.core.mobile.settings.subscreens.updateprocesses.components.ProcessTaskItemKt;
import de.daldaro.core.mobile.ui.components.profilescreen.rows.ProfileDescriptionKt;
import de.daldaro.core.mobile.ui.components.settings.PropertyRowKt;
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.PositioningFormCardKt;
import de.daldaro.core.mobile.ui.modal.PressableBackdropKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.pain.PointClickCarePainFormCardContentKt;
import de.daldaro.core.mobile.ui.utils.PrivacySensitiveModifierKt;
import de.daldaro.core.mobile.ui.voizeicons.PlaceholderKt;
import de.daldaro.core.mobile.ui.voizeicons.PlayArrowKt;
import de.daldaro.core.mobile.ui.voizeicons.PostponedCalendarKt;
import de.daldaro.core.mobile.ui.voizeicons.PrinterKt;
import de.daldaro.core.mobile.ui.voizeicons.PumpSoapSolidKt;

import io.intercom.android.sdk.m5.components.PoweredByBadgeKt;
import io.intercom.android.sdk.m5.conversation.ui.components.composer.PrivacyPolicyKt;
import io.intercom.android.sdk.m5.conversation.ui.components.row.PostCardRowKt;
import io.intercom.android.sdk.m5.preview.ui.PreviewRootScreenKt;
import io.intercom.android.sdk.m5.preview.ui.PreviewTopBarKt;
import io.intercom.android.sdk.ui.component.PulsatingBoxKt;

import kotlin.jvm.functions.Function2;

// Calls one of several composable functions, selected by dispatchId.
public final class ComposableFunctionDispatcher implements Function2 {
	/**
	 * Values 0 to 28 select a named case; any other value, such as 29 or -1, goes to the default
	 * branch.
	 */
	public final int dispatchId;
	/**
	 * Passed unchanged as the first parameter of whichever target the id selects.
	 */
	public final int argument;

	/**
	 * The argument comes first and the id second, so new ComposableFunctionDispatcher(5, 0) stores
	 * argument 5 and dispatches to case 0.
	 */
	public ComposableFunctionDispatcher(
			int argument, int dispatchId) {
		this.dispatchId = dispatchId;
		this.argument = argument;
	}

	@Override
	public final Object invoke(Object composerArg, Object changedArg) {
		int id = this.dispatchId;
		Composer composer = (Composer) composerArg;
		// changedArg must be an Integer. A null fails with NullPointerException when unboxed, and
		// any other type fails with ClassCastException.
		int intValue = ((Integer) changedArg).intValue();
		int argument = this.argument;
		switch (id) {
			case 0:
				return PlaceholderKt.a(argument, composer, intValue);
			case 1:
				return PlayArrowKt.a(argument, composer, intValue);
			case 2:
				return PointClickCarePainFormCardContentKt.b(argument, composer, intValue);
			case 3:
				return PositioningFormCardKt.y(argument, composer, intValue);
			case 4:
				// Two classes are named PositioningFormCardKt. Case 3 calls the imported one from
				// the hospital package, and this case must name the seniorcare one in full.
				return de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.PositioningFormCardKt.t(argument, composer, intValue);
			case 5:
				return PostCardRowKt.a(argument, composer, intValue);
			case 6:
				return PostponedCalendarKt.a(argument, composer, intValue);
			case 7:
				return PoweredByBadgeKt.a(argument, composer, intValue);
			case 8:
				return PoweredByBadgeKt.c(argument, composer, intValue);
			case 9:
				return PressableBackdropKt.a(argument, composer, intValue);
			case 10:
				return PreviewRootScreenKt.e(argument, composer, intValue);
			case 11:
				return PreviewTopBarKt.a(argument, composer, intValue);
			case 12:
				return PrinterKt.a(argument, composer, intValue);
			case 13:
				return PrivacyPolicyKt.b(argument, composer, intValue);
			case 14:
				return PrivacySensitiveModifierKt.b(argument, composer, intValue);
			case 15:
				return ProcessTaskItemKt.c(argument, composer, intValue);
			case 16:
				return ProcessTaskItemKt.f(argument, composer, intValue);
			case 17:
				return ProcessTaskItemKt.e(argument, composer, intValue);
			case 18:
				return ProcessTaskItemKt.g(argument, composer, intValue);
			case 19:
				return ProcessTaskItemKt.j(argument, composer, intValue);
			case 20:
				return ProfileDescriptionKt.b(argument, composer, intValue);
			case 21:
				return ProfileDescriptionKt.a(argument, composer, intValue);
			case 22:
				return PropertyRowKt.g(argument, composer, intValue);
			case 23:
				return PropertyRowKt.l(argument, composer, intValue);
			case 24:
				return PropertyRowKt.m(argument, composer, intValue);
			case 25:
				return PropertyRowKt.c(argument, composer, intValue);
			case 26:
				return PropertyRowKt.o(argument, composer, intValue);
			case 27:
				return PropertyRowKt.f(argument, composer, intValue);
			case 28:
				return PulsatingBoxKt.b(argument, composer, intValue);
			// Catches every id outside 0 to 28, so a mistyped id still calls a function here
			// instead of failing.
			default:
				return PumpSoapSolidKt.a(argument, composer, intValue);
		}
	}
}
