/*
 * Re-invokes one composable function from a fixed set, passing a stored int, the current Composer
 * and a changed-flags int, and returns whatever the target returns. The variant chosen at
 * construction picks the target: 0 to 28 each have their own case, and every other value falls
 * through to renderEmptyStatePreview. Both the variant and the stored int are fixed per instance,
 * so one instance always calls the same target with the same first argument.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import de.daldaro.core.mobile.ui.components.profilescreen.rows.HighlightedClickableRowPreviewKt;
import de.daldaro.core.mobile.ui.home.HomeScreenLoadingContentKt;
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.complex.HospitalComplexFormCardContentKt;
import de.daldaro.core.mobile.ui.hospital.speechui.views.HospitalPatientBubbleKt;
import de.daldaro.core.mobile.ui.hospital.speechui.views.HospitalPatientSelectionModalKt;
import de.daldaro.core.mobile.ui.voizeicons.HistoryKt;
import de.daldaro.core.mobile.ui.voizeicons.HomeAlertKt;
import de.daldaro.core.mobile.ui.voizeicons.HomeKt;
import de.daldaro.core.mobile.ui.voizeicons.HomeOutlinedKt;
import de.daldaro.core.mobile.ui.voizeicons.HospitalBoxKt;
import de.daldaro.core.mobile.ui.voizeicons.HospitalKt;

import io.intercom.android.sdk.m5.components.HomeCardScaffoldKt;
import io.intercom.android.sdk.m5.components.HomeItemKt;
import io.intercom.android.sdk.m5.home.ui.HomeErrorContentKt;
import io.intercom.android.sdk.m5.home.ui.header.HomeHeaderBackdropKt;
import io.intercom.android.sdk.m5.home.ui.header.HomeHeaderKt;

import kotlin.jvm.functions.Function2;

/* Shared recomposition lambda; the variant selects which composable is invoked again. */
public final class ComposableDispatchLambda implements Function2 {
    /**
     * Values 0–28 select an explicit case; any other value, negative ones included, reaches the
     * default branch.
     */
    public final int variant;
    /**
     * Passed unchanged as the first argument to every target, ahead of the Composer.
     */
    public final int changed;

    /**
     * The constructor takes the stored int first and the variant second, the reverse of the field
     * order.
     */
    public ComposableDispatchLambda(int changed, int variant) {
        this.variant = variant;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // A composerArg of another type fails here with ClassCastException, and a null changedArg
        // fails on unboxing with NullPointerException, before any target runs.
        Composer composer = (Composer) composerArg;
        int intValue = (Integer) changedArg;
        switch (this.variant) {
            case 0:
                return HighlightedClickableRowPreviewKt.previewClickableRow(this.changed, composer, intValue);
            case 1:
                return HistoryKt.historyPreview(this.changed, composer, intValue);
            case 2:
                return HomeAlertKt.homeAlertPreview(this.changed, composer, intValue);
            case 3:
                // Cases 3 to 18 call single-letter functions of the imported Kt classes; only the
                // class and the letter differ between them, never the arguments.
                return HomeCardScaffoldKt.b(this.changed, composer, intValue);
            case 4:
                return HomeErrorContentKt.b(this.changed, composer, intValue);
            case 5:
                return HomeErrorContentKt.c(this.changed, composer, intValue);
            case 6:
                // Cases 6 to 12 all target HomeHeaderBackdropKt, each with a different function,
                // so renumbering a case changes which of them runs.
                return HomeHeaderBackdropKt.e(this.changed, composer, intValue);
            case 7:
                return HomeHeaderBackdropKt.b(this.changed, composer, intValue);
            case 8:
                return HomeHeaderBackdropKt.h(this.changed, composer, intValue);
            case 9:
                return HomeHeaderBackdropKt.c(this.changed, composer, intValue);
            case 10:
                return HomeHeaderBackdropKt.i(this.changed, composer, intValue);
            case 11:
                return HomeHeaderBackdropKt.f(this.changed, composer, intValue);
            case 12:
                return HomeHeaderBackdropKt.g(this.changed, composer, intValue);
            case 13:
                return HomeHeaderKt.f(this.changed, composer, intValue);
            case 14:
                return HomeHeaderKt.a(this.changed, composer, intValue);
            case 15:
                return HomeItemKt.c(this.changed, composer, intValue);
            case 16:
                return HomeItemKt.e(this.changed, composer, intValue);
            case 17:
                return HomeItemKt.g(this.changed, composer, intValue);
            case 18:
                return HomeItemKt.d(this.changed, composer, intValue);
            case 19:
                return HomeKt.homePreviewContent(this.changed, composer, intValue);
            case 20:
                return HomeOutlinedKt.homeOutlinedPreview(this.changed, composer, intValue);
            case 21:
                return HomeScreenLoadingContentKt.replaySkeletonPreview(this.changed, composer, intValue);
            case 22:
                return HospitalBoxKt.hospitalBoxPreview(this.changed, composer, intValue);
            case 23:
                return HospitalComplexFormCardContentKt.previewRecompose(this.changed, composer, intValue);
            case 24:
                return HospitalKt.renderHospitalPreview(this.changed, composer, intValue);
            case 25:
                return HospitalPatientBubbleKt.renderControlledHospitalPreview(this.changed, composer, intValue);
            case 26:
                return HospitalPatientSelectionModalKt.renderAllFeaturesPreview(this.changed, composer, intValue);
            case 27:
                return HospitalPatientSelectionModalKt.renderContentPreview(this.changed, composer, intValue);
            case 28:
                return HospitalPatientSelectionModalKt.renderEmptyState(this.changed, composer, intValue);
            default:
                // Reached for variant 29 and for every value outside 0–28, so an unknown variant
                // still calls renderEmptyStatePreview instead of failing.
                return HospitalPatientSelectionModalKt.renderEmptyStatePreview(this.changed, composer, intValue);
        }
    }
}
