/*
 * Runs one composable from a fixed set, chosen by kind, once Compose calls it with a Composer and
 * an Integer; each composable takes only a changed-flags integer. The constructor stores both
 * values. invoke casts its two arguments, unboxes the second, and forwards changedFlags, the
 * Composer and that int to the chosen function. Kinds 0 to 28 each select one call, and any other
 * value selects the final one.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import de.daldaro.core.mobile.speech.SwipeCardKt;
import de.daldaro.core.mobile.ui.components.summary.SummaryCardKt;
import de.daldaro.core.mobile.ui.components.syncingicon.SyncingIconKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.views.SuggestionButtonsKt;
import de.daldaro.core.mobile.ui.syncmodal.components.SyncStatusBannerKt;
import de.daldaro.core.mobile.ui.syncmodal.content.SyncModalContentKt;
import de.daldaro.core.mobile.ui.syncmodal.content.SyncModalLoadingKt;
import de.daldaro.core.mobile.ui.systemchecker.screens.SystemCheckerContentScreenKt;
import de.daldaro.core.mobile.ui.voizeicons.StarOutlineKt;
import de.daldaro.core.mobile.ui.voizeicons.StatusSyncedKt;
import de.daldaro.core.mobile.ui.voizeicons.StethoscopeKt;
import de.daldaro.core.mobile.ui.voizeicons.StopRecordingKt;
import de.daldaro.core.mobile.ui.voizeicons.SunKt;
import de.daldaro.core.mobile.ui.voizeicons.SwapVertKt;
import de.daldaro.core.mobile.ui.voizeicons.SwitchAccessShortcutKt;
import de.daldaro.core.mobile.ui.voizeicons.SyncArrowsKt;
import de.daldaro.core.mobile.ui.voizeicons.SyncCloudArrowKt;
import de.daldaro.core.mobile.ui.voizeicons.SyncCloudBlankKt;
import de.daldaro.core.mobile.ui.voizeicons.SyringeKt;

import io.intercom.android.sdk.survey.ui.components.SurveyComponentKt;
import io.intercom.android.sdk.survey.ui.components.SurveyCtaButtonComponentKt;
import io.intercom.android.sdk.survey.ui.components.SurveyTopBarComponentKt;
import io.intercom.android.sdk.survey.ui.questiontype.numericscale.StarRatingKt;

import kotlin.jvm.functions.Function2;

public final class IconComposableInvoker implements Function2 {
	// selects which composable is invoked
	public final int kind;
	public final int changedFlags;
 
	/**
	 * Takes changedFlags first and kind second, the reverse of the field declarations; swapping
	 * them silently selects a different composable.
	 */
	public IconComposableInvoker(int changedFlags, int kind) {
		this.kind = kind;
		this.changedFlags = changedFlags;
	}
 
	@Override
	public final Object invoke(Object composerArg, Object flagsArg) {
		int kind = this.kind;
		// The casts throw ClassCastException if anything but a Composer and an Integer is passed,
		// and a null flags value throws NullPointerException on unboxing.
		Composer composer = (Composer)composerArg;
		int intValue = ((Integer)flagsArg).intValue();
		// Each target receives the stored changedFlags first, then the Composer, then the flags
		// passed to this call.
		int changedFlags = this.changedFlags;
		switch(kind) {
		case 0:
			return StarOutlineKt.a(changedFlags, composer, intValue);
		case 1:
			// Kinds 1 and 2 call different functions of the same class, as several other adjacent
			// kinds do, so kinds that share a class are not interchangeable.
			return StarRatingKt.b(changedFlags, composer, intValue);
		case 2:
			return StarRatingKt.c(changedFlags, composer, intValue);
		case 3:
			return StatusSyncedKt.a(changedFlags, composer, intValue);
		case 4:
			return StethoscopeKt.a(changedFlags, composer, intValue);
		case 5:
			return StopRecordingKt.a(changedFlags, composer, intValue);
		case 6:
			return SuggestionButtonsKt.f(changedFlags, composer, intValue);
		case 7:
			return SummaryCardKt.b(changedFlags, composer, intValue);
		case 8:
			return SunKt.a(changedFlags, composer, intValue);
		case 9:
			return SurveyComponentKt.l(changedFlags, composer, intValue);
		case 10:
			return SurveyComponentKt.h(changedFlags, composer, intValue);
		case 11:
			return SurveyCtaButtonComponentKt.d(changedFlags, composer, intValue);
		case 12:
			return SurveyCtaButtonComponentKt.e(changedFlags, composer, intValue);
		case 13:
			// Kinds 11 to 13 map to three different functions of SurveyCtaButtonComponentKt, in
			// the letter order d, e, a.
			return SurveyCtaButtonComponentKt.a(changedFlags, composer, intValue);
		case 14:
			return SurveyTopBarComponentKt.c(changedFlags, composer, intValue);
		case 15:
			return SurveyTopBarComponentKt.g(changedFlags, composer, intValue);
		case 16:
			return SwapVertKt.a(changedFlags, composer, intValue);
		case 17:
			return SwipeCardKt.c(changedFlags, composer, intValue);
		case 18:
			return SwitchAccessShortcutKt.a(changedFlags, composer, intValue);
		case 19:
			return SyncArrowsKt.a(changedFlags, composer, intValue);
		case 20:
			return SyncCloudArrowKt.a(changedFlags, composer, intValue);
		case 21:
			return SyncCloudBlankKt.a(changedFlags, composer, intValue);
		case 22:
			return SyncModalContentKt.h(changedFlags, composer, intValue);
		case 23:
			return SyncModalLoadingKt.b(changedFlags, composer, intValue);
		case 24:
			return SyncStatusBannerKt.a(changedFlags, composer, intValue);
		case 25:
			// Kinds 25 to 27 likewise reach three distinct functions of SyncingIconKt.
			return SyncingIconKt.k(changedFlags, composer, intValue);
		case 26:
			return SyncingIconKt.c(changedFlags, composer, intValue);
		case 27:
			return SyncingIconKt.g(changedFlags, composer, intValue);
		case 28:
			return SyringeKt.a(changedFlags, composer, intValue);
		// Catches every kind outside 0 to 28, negative values included, so an unknown kind never
		// throws here but runs SystemCheckerContentScreenKt.e.
		default:
			return SystemCheckerContentScreenKt.e(changedFlags, composer, intValue);
		}
	}
}
