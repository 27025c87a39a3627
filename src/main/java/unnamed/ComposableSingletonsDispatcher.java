/*
 * Forwards a Compose call to one of many generated singleton composables, picked by a fixed
 * integer id. Unlike the argument-carrying dispatcher, the targets take no captured value, only
 * the Composer and the changed flags. The flags stay boxed as an Integer and are passed as they
 * arrive. Each instance keeps one id for its whole life, so it always reaches the same target.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import de.daldaro.core.mobile.ui.components.profilescreen.rows.ComposableSingletons$ClickableRowPreviewKt;
import de.daldaro.core.mobile.ui.components.settings.ComposableSingletons$ClickableSettingsRowKt;
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.category.ComposableSingletons$CategoryItemsKt;
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.epa.ComposableSingletons$CareAssessmentFormCardContentKt;
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.epa.ComposableSingletons$CareAssessmentRatingSlotKt;
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.epa.ComposableSingletons$CareAssessmentYesNoUnanswerableSlotKt;
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.epa.components.ComposableSingletons$CareAssessmentCategoryKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.ComposableSingletons$CareReportFormCardKt;

import kotlin.jvm.functions.Function2;

// Calls one of several singleton composables, selected by dispatchId.
public final class ComposableSingletonsDispatcher implements Function2 {
	/**
	 * Set once. Values 0 to 28 select a named case, and every other value runs the default branch.
	 */
	public final int dispatchId;

	/**
	 * The id is the only state, so two instances with the same id behave identically.
	 */
	public ComposableSingletonsDispatcher(int dispatchId) {
		this.dispatchId = dispatchId;
	}

	@Override
	public final Object invoke(Object composerArg, Object changedArg) {
		int id = this.dispatchId;
		Composer composer = (Composer) composerArg;
		// Only cast, never unboxed. A null passes through to the target, while a non-Integer value
		// throws ClassCastException here.
		Integer changed = (Integer) changedArg;
		switch (id) {
			case 0:
				return ComposableSingletons$CareAssessmentCategoryKt.d(composer, changed);
			case 1:
				return ComposableSingletons$CareAssessmentCategoryKt.f(composer, changed);
			case 2:
				return ComposableSingletons$CareAssessmentFormCardContentKt.a(composer, changed);
			case 3:
				return ComposableSingletons$CareAssessmentRatingSlotKt.d(composer, changed);
			case 4:
				return ComposableSingletons$CareAssessmentRatingSlotKt.a(composer, changed);
			case 5:
				return ComposableSingletons$CareAssessmentYesNoUnanswerableSlotKt.a(composer, changed);
			case 6:
				return ComposableSingletons$CareAssessmentYesNoUnanswerableSlotKt.e(composer, changed);
			case 7:
				return ComposableSingletons$CareReportFormCardKt.g(composer, changed);
			case 8:
				// The imported ComposableSingletons$CareReportFormCardKt is the seniorcare one
				// used by cases 7 and 9 to 11. This case needs the hospital class of the same
				// name, written in full.
				return de.daldaro.core.mobile.ui.hospital.speechui.formcards.ComposableSingletons$CareReportFormCardKt.a(composer, changed);
			case 9:
				return ComposableSingletons$CareReportFormCardKt.f(composer, changed);
			case 10:
				return ComposableSingletons$CareReportFormCardKt.e(composer, changed);
			case 11:
				return ComposableSingletons$CareReportFormCardKt.d(composer, changed);
			case 12:
				return ComposableSingletons$CategoryItemsKt.m(composer, changed);
			case 13:
				// The imported ComposableSingletons$CategoryItemsKt is the hospital one. Cases 13
				// to 16 and 23 to 25 name the seniorcare class of the same name in full, so moving
				// an import would silently change these cases.
				return de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.category.ComposableSingletons$CategoryItemsKt.h(composer, changed);
			case 14:
				return de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.category.ComposableSingletons$CategoryItemsKt.g(composer, changed);
			case 15:
				return de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.category.ComposableSingletons$CategoryItemsKt.i(composer, changed);
			case 16:
				return de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.category.ComposableSingletons$CategoryItemsKt.c(composer, changed);
			case 17:
				return ComposableSingletons$CategoryItemsKt.k(composer, changed);
			case 18:
				return ComposableSingletons$CategoryItemsKt.e(composer, changed);
			case 19:
				return ComposableSingletons$CategoryItemsKt.f(composer, changed);
			case 20:
				return ComposableSingletons$CategoryItemsKt.a(composer, changed);
			case 21:
				return ComposableSingletons$CategoryItemsKt.d(composer, changed);
			case 22:
				return ComposableSingletons$CategoryItemsKt.b(composer, changed);
			case 23:
				return de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.category.ComposableSingletons$CategoryItemsKt.n(composer, changed);
			case 24:
				return de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.category.ComposableSingletons$CategoryItemsKt.m(composer, changed);
			case 25:
				return de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.category.ComposableSingletons$CategoryItemsKt.a(composer, changed);
			case 26:
				return ComposableSingletons$ClickableRowPreviewKt.b(composer, changed);
			case 27:
				return ComposableSingletons$ClickableSettingsRowKt.f(composer, changed);
			case 28:
				return ComposableSingletons$ClickableSettingsRowKt.m(composer, changed);
			// Reached for 29 and any other id outside 0 to 28.
			default:
				return ComposableSingletons$ClickableSettingsRowKt.k(composer, changed);
		}
	}
}
