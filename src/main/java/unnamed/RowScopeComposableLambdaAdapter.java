/*
 * Three-argument Kotlin function that forwards to one of thirty composable singleton lambdas,
 * chosen by the index fixed at construction. The first argument is a receiver scope whose required
 * type depends on the index: RowScope, ColumnScope, BoxScope, LazyItemScope,
 * AnimatedVisibilityScope or ShimmerContainerScope. The second argument is the Composer and the
 * third the Integer passed as changed. The selected lambda's result is returned unchanged.
 */
package unnamed;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

import de.daldaro.core.mobile.forms.inspection.ui.ComposableSingletons$InspectionSpeechUIKt;
import de.daldaro.core.mobile.forms.inspection.ui.formcards.ComposableSingletons$InspectionSpeechUIResultViewKt;
import de.daldaro.core.mobile.inspection.ComposableSingletons$HandsfreePendingModalKt;
import de.daldaro.core.mobile.settings.subscreens.models.ComposableSingletons$ModelsContentKt;
import de.daldaro.core.mobile.ui.ComposableSingletons$ListEmptyKt;
import de.daldaro.core.mobile.ui.components.messagebox.ComposableSingletons$MessageBoxKt;
import de.daldaro.core.mobile.ui.components.shimmer.ShimmerContainerScope;
import de.daldaro.core.mobile.ui.hospital.speechui.ComposableSingletons$HospitalSpeechResultsKt;
import de.daldaro.core.mobile.ui.hospital.speechui.ComposableSingletons$HospitalSpeechUIKt;
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.measure.ComposableSingletons$MeasureFormCardHeaderKt;
import de.daldaro.core.mobile.ui.hospital.speechui.views.ComposableSingletons$HospitalPatientBubbleKt;
import de.daldaro.core.mobile.ui.hospital.speechui.views.ComposableSingletons$HospitalPatientSelectionModalKt;
import de.daldaro.core.mobile.ui.hospital.speechui.views.ComposableSingletons$HospitalSpeechUiPatientSelectorKt;
import de.daldaro.core.mobile.ui.modeldownload.ComposableSingletons$ModelDownloadInfoKt;
import de.daldaro.core.mobile.ui.permission.ComposableSingletons$MicrophonePermissionRationaleKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.groupofferings.ComposableSingletons$GroupOfferingOfferingKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.groupofferings.ComposableSingletons$GroupOfferingParticipantKt;
import de.daldaro.core.mobile.ui.syncmodal.content.ComposableSingletons$IncomingContentKt;
import de.daldaro.sdk.components.inspection.gate.ComposableSingletons$InspectionCatalogStatusGateKt;
import de.daldaro.sdk.components.inspection.gate.ComposableSingletons$InspectionItemGateKt;
import de.daldaro.sdk.hospital.ui.ComposableSingletons$HospitalSpeechButtonUIKt;
import de.daldaro.sdk.hospital.ui.components.forms.ComposableSingletons$GenericHospitalFormUIKt;

import kotlin.jvm.functions.Function3;

// Dispatches to one of several scoped composable lambdas, selected by index.
public final class RowScopeComposableLambdaAdapter implements Function3 {

    /**
     * The index also fixes which scope type callers must supply. An instance built for a RowScope
     * lambda cannot be invoked with a LazyItemScope receiver.
     */
    public final int _index;

    public RowScopeComposableLambdaAdapter(int i) {
        this._index = i;
    }

    /**
     * Each case does its own casts rather than casting up front. A mismatched scope therefore
     * throws ClassCastException only for an index that expects another type, and null arguments
     * pass every cast.
     */
    @Override
    public final Object invoke(Object obj, Object composer, Object changed) {
        switch (this._index) {
            // Receiver type by index: RowScope for 0, 5, 6, 15–17, 21–24, 27, 28 and the default;
            // AnimatedVisibilityScope for 1, 10, 12 and 19; ShimmerContainerScope for 2, 3 and 13;
            // LazyItemScope for 4, 7–9, 11 and 14; ColumnScope for 18 and 20; BoxScope for 25 and
            // 26. Cases follow the alphabetical order of the holder names, so an index says
            // nothing about its scope type.
            case 0:
                return ComposableSingletons$GenericHospitalFormUIKt.b((RowScope) obj, (Composer) composer, (Integer) changed);
            case 1:
                return ComposableSingletons$GenericHospitalFormUIKt.a((AnimatedVisibilityScope) obj, (Composer) composer, (Integer) changed);
            case 2:
                return ComposableSingletons$GroupOfferingOfferingKt.a((ShimmerContainerScope) obj, (Composer) composer, (Integer) changed);
            case 3:
                return ComposableSingletons$GroupOfferingParticipantKt.a((ShimmerContainerScope) obj, (Composer) composer, (Integer) changed);
            case 4:
                // HandsfreePendingModal provides two lambdas with different receivers: index 4
                // takes a LazyItemScope and index 5 a RowScope.
                return ComposableSingletons$HandsfreePendingModalKt.a((LazyItemScope) obj, (Composer) composer, (Integer) changed);
            case 5:
                return ComposableSingletons$HandsfreePendingModalKt.b((RowScope) obj, (Composer) composer, (Integer) changed);
            case 6:
                return ComposableSingletons$HospitalPatientBubbleKt.c((RowScope) obj, (Composer) composer, (Integer) changed);
            case 7:
                // Indexes 7, 8 and 9 all call HospitalPatientSelectionModal with a LazyItemScope
                // and differ only in the member called.
                return ComposableSingletons$HospitalPatientSelectionModalKt.j((LazyItemScope) obj, (Composer) composer, (Integer) changed);
            case 8:
                return ComposableSingletons$HospitalPatientSelectionModalKt.r((LazyItemScope) obj, (Composer) composer, (Integer) changed);
            case 9:
                return ComposableSingletons$HospitalPatientSelectionModalKt.n((LazyItemScope) obj, (Composer) composer, (Integer) changed);
            case 10:
                return ComposableSingletons$HospitalSpeechButtonUIKt.a((AnimatedVisibilityScope) obj, (Composer) composer, (Integer) changed);
            case 11:
                return ComposableSingletons$HospitalSpeechResultsKt.a((LazyItemScope) obj, (Composer) composer, (Integer) changed);
            case 12:
                return ComposableSingletons$HospitalSpeechUIKt.a((AnimatedVisibilityScope) obj, (Composer) composer, (Integer) changed);
            case 13:
                return ComposableSingletons$HospitalSpeechUiPatientSelectorKt.d((ShimmerContainerScope) obj, (Composer) composer, (Integer) changed);
            case 14:
                return ComposableSingletons$IncomingContentKt.a((LazyItemScope) obj, (Composer) composer, (Integer) changed);
            case 15:
                // Indexes 15, 16 and 17 call InspectionCatalogStatusGate and all take a RowScope.
                return ComposableSingletons$InspectionCatalogStatusGateKt.p((RowScope) obj, (Composer) composer, (Integer) changed);
            case 16:
                return ComposableSingletons$InspectionCatalogStatusGateKt.f((RowScope) obj, (Composer) composer, (Integer) changed);
            case 17:
                return ComposableSingletons$InspectionCatalogStatusGateKt.c((RowScope) obj, (Composer) composer, (Integer) changed);
            case 18:
                return ComposableSingletons$InspectionItemGateKt.c((ColumnScope) obj, (Composer) composer, (Integer) changed);
            case 19:
                return ComposableSingletons$InspectionSpeechUIKt.j((AnimatedVisibilityScope) obj, (Composer) composer, (Integer) changed);
            case 20:
                return ComposableSingletons$InspectionSpeechUIResultViewKt.e((ColumnScope) obj, (Composer) composer, (Integer) changed);
            case 21:
                return ComposableSingletons$ListEmptyKt.d((RowScope) obj, (Composer) composer, (Integer) changed);
            case 22:
                return ComposableSingletons$ListEmptyKt.e((RowScope) obj, (Composer) composer, (Integer) changed);
            case 23:
                return ComposableSingletons$MeasureFormCardHeaderKt.a((RowScope) obj, (Composer) composer, (Integer) changed);
            case 24:
                return ComposableSingletons$MessageBoxKt.e((RowScope) obj, (Composer) composer, (Integer) changed);
            case 25:
                // Indexes 25 and 26 are the only BoxScope receivers.
                return ComposableSingletons$MicrophonePermissionRationaleKt.h((BoxScope) obj, (Composer) composer, (Integer) changed);
            case 26:
                return ComposableSingletons$MicrophonePermissionRationaleKt.g((BoxScope) obj, (Composer) composer, (Integer) changed);
            case 27:
                return ComposableSingletons$ModelDownloadInfoKt.a((RowScope) obj, (Composer) composer, (Integer) changed);
            case 28:
                return ComposableSingletons$ModelsContentKt.a((RowScope) obj, (Composer) composer, (Integer) changed);
            // The default covers index 29 and every out-of-range value, and it expects a RowScope.
            // A new lambda needs its own case before the default, or its index would land here and
            // most likely fail the cast.
            default:
                return ComposableSingletons$ModelsContentKt.b((RowScope) obj, (Composer) composer, (Integer) changed);
        }
    }
}
