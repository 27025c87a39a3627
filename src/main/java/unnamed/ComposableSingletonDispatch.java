/*
 * Routes one three-argument call to one of thirty fixed composable targets, chosen by an index set
 * at construction. Each instance holds only that index, so one class stands in for many
 * parameterless lambdas. invoke switches on the index, casts the first argument to the receiver
 * type the chosen target expects, casts the second to Composer, unboxes the third Integer, and
 * returns whatever the target returns. Callers must pass a first argument that matches their
 * index, or the cast throws ClassCastException.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.material3.ComposableSingletons$SnackbarHostKt;
import androidx.compose.material3.SnackbarData;
import androidx.compose.runtime.Composer;

import de.daldaro.core.mobile.settings.ComposableSingletons$SettingsContentKt;
import de.daldaro.core.mobile.settings.components.ComposableSingletons$SettingsTopBarKt;
import de.daldaro.core.mobile.speech.editor.ComposableSingletons$SpeechTextEditorKt;
import de.daldaro.core.mobile.speech.reportAIError.ComposableSingletons$SeniorCareReportAIErrorModalKt;
import de.daldaro.core.mobile.ui.ComposableSingletons$SpeechButtonKt;
import de.daldaro.core.mobile.ui.components.profilescreen.rows.ComposableSingletons$SelectableRowGroupKt;
import de.daldaro.core.mobile.ui.components.shimmer.ComposableSingletons$ShimmerSkeletonKt;
import de.daldaro.core.mobile.ui.components.shimmer.ShimmerContainerScope;
import de.daldaro.core.mobile.ui.components.sort.ComposableSingletons$SegmentedSortButtonKt;
import de.daldaro.core.mobile.ui.components.sort.SegmentedSortButtonState;
import de.daldaro.core.mobile.ui.seniorcare.speechui.ComposableSingletons$SpeechResultsKt;
import de.daldaro.core.mobile.ui.sisconversation.ComposableSingletons$SISConversationCardPartsKt;
import de.daldaro.sdk.components.gate.ComposableSingletons$SpeakerIdGateKt;

import kotlin.jvm.functions.Function3;

public final class ComposableSingletonDispatch implements Function3 {
    /**
     * Selects the branch in invoke: 0 to 28 each map to their own target, and every other value,
     * negative ones included, falls to the default branch.
     */
    public final int index;

    /**
     * No range check happens here, so an out-of-range index is accepted and only later routed to
     * the default case.
     */
    public ComposableSingletonDispatch(int i) {
        this.index = i;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Every branch unboxes the third argument with intValue, so a null there throws
        // NullPointerException before any target runs.
        switch (this.index) {
            // Cases 0 to 3 all take a RowScope receiver and go to the same singleton holder,
            // differing only in the member called.
            case 0:
                return ComposableSingletons$SISConversationCardPartsKt.l((RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 1:
                return ComposableSingletons$SISConversationCardPartsKt.d((RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 2:
                return ComposableSingletons$SISConversationCardPartsKt.i((RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 3:
                return ComposableSingletons$SISConversationCardPartsKt.a((RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            // Indexes 4 and 5 are the two cases whose first argument is a value rather than a
            // layout scope: a sort order, and a Boolean that is passed on boxed, not unboxed.
            case 4:
                return ComposableSingletons$SegmentedSortButtonKt.d((SegmentedSortButtonState.SortOrder) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 5:
                return ComposableSingletons$SelectableRowGroupKt.a((Boolean) obj, (Composer) obj2, ((Integer) obj3).intValue());
            // Cases 6 to 10 share one holder and a RowScope receiver.
            case 6:
                return ComposableSingletons$SeniorCareReportAIErrorModalKt.o((RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 7:
                return ComposableSingletons$SeniorCareReportAIErrorModalKt.k((RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 8:
                return ComposableSingletons$SeniorCareReportAIErrorModalKt.t((RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 9:
                return ComposableSingletons$SeniorCareReportAIErrorModalKt.u((RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 10:
                return ComposableSingletons$SeniorCareReportAIErrorModalKt.s((RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            // Within the settings holder, indexes 11 and 16 expect a LazyItemScope while 12 to 15
            // expect a RowScope, so the receiver type is not uniform within one holder.
            case 11:
                return ComposableSingletons$SettingsContentKt.b((LazyItemScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 12:
                return ComposableSingletons$SettingsContentKt.f((RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 13:
                return ComposableSingletons$SettingsContentKt.h((RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 14:
                return ComposableSingletons$SettingsContentKt.a((RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 15:
                return ComposableSingletons$SettingsContentKt.c((RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 16:
                return ComposableSingletons$SettingsContentKt.g((LazyItemScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 17:
                return ComposableSingletons$SettingsTopBarKt.b((ColumnScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            // Indexes 18 to 21 take a ShimmerContainerScope from this codebase's shimmer
            // components.
            case 18:
                return ComposableSingletons$ShimmerSkeletonKt.g((ShimmerContainerScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 19:
                return ComposableSingletons$ShimmerSkeletonKt.e((ShimmerContainerScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 20:
                return ComposableSingletons$ShimmerSkeletonKt.d((ShimmerContainerScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 21:
                return ComposableSingletons$ShimmerSkeletonKt.a((ShimmerContainerScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            // Index 22 is the only target in a Material 3 library holder, and its first argument
            // is a SnackbarData.
            case 22:
                return ComposableSingletons$SnackbarHostKt.a((SnackbarData) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 23:
                return ComposableSingletons$SpeakerIdGateKt.a((ColumnScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 24:
                return ComposableSingletons$SpeechButtonKt.a((RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 25:
                return ComposableSingletons$SpeechButtonKt.b((RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 26:
                return ComposableSingletons$SpeechResultsKt.c((LazyItemScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 27:
                return ComposableSingletons$SpeechTextEditorKt.a((BoxScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 28:
                return ComposableSingletons$SpeechTextEditorKt.b((BoxScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            // Besides index 29, any unlisted value such as 30 or -1 reaches this branch and casts
            // its first argument to BoxScope, the receiver it shares with cases 27 and 28.
            default:
                return ComposableSingletons$SpeechTextEditorKt.c((BoxScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
        }
    }
}
