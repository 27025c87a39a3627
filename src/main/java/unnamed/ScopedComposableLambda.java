/*
 * Serves many scoped composable bodies from one Function3 class. The variant fixed at construction
 * picks a static method in one of several ComposableSingletons holders, and invoke casts the
 * receiver to the scope type that method expects before passing it on with the composer and change
 * flags. The scope differs by case (LazyItemScope, RowScope, ColumnScope, BoxScope,
 * AnimatedVisibilityScope or ShimmerContainerScope), so callers must supply the receiver that
 * matches the variant they built; a non-null mismatched receiver throws ClassCastException.
 * Nothing else is stored, and the target's return value is passed back as is.
 */
package unnamed;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.tooling.ComposableSingletons$PreviewActivity_androidKt;

import de.daldaro.core.mobile.settings.subscreens.models.ComposableSingletons$ModelsContentKt;
import de.daldaro.core.mobile.settings.subscreens.recordings.ComposableSingletons$RecordingsContentKt;
import de.daldaro.core.mobile.settings.subscreens.updateprocesses.components.ComposableSingletons$ProcessTaskItemKt;
import de.daldaro.core.mobile.ui.components.profilescreen.rows.ComposableSingletons$ProfileScreenSectionKt;
import de.daldaro.core.mobile.ui.components.shimmer.ShimmerContainerScope;
import de.daldaro.core.mobile.ui.recordingscollection.ComposableSingletons$NameRecordingsCollectionKt;
import de.daldaro.core.mobile.ui.seniorcare.residentselection.ComposableSingletons$ResidentSelectionModalKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.views.ComposableSingletons$ResidentBubbleKt;
import de.daldaro.core.mobile.ui.sisconversation.ComposableSingletons$SISConversationCardKt;
import de.daldaro.core.mobile.ui.sisconversation.ComposableSingletons$SISConversationCardPartsKt;
import de.daldaro.sdk.components.gate.ComposableSingletons$RegistrationGateKt;
import de.daldaro.sdk.hospital.ui.components.gate.ComposableSingletons$PatientGateKt;

import kotlin.jvm.functions.Function3;

/**
 * Dispatches to one of several scoped composable lambda bodies, selected by variant.
 */
public final class ScopedComposableLambda implements Function3 {
    /**
     * Values 0 to 28 select listed targets; 29 and every other value, negatives included, reach
     * the default branch.
     */
    public final int variant;

    /**
     * No range check is made here, so a wrong variant only shows up when invoke runs.
     */
    public ScopedComposableLambda(int variant) {
        this.variant = variant;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object receiver, Object composer, Object changed) {
        // Casting happens inside each case, so only the receiver type of the chosen case matters;
        // for example, variant 15 needs a ShimmerContainerScope, while variants 14 and 16 of the
        // same holder need a RowScope.
        switch (this.variant) {
            case 0:
                // LazyItemScope receivers are used by cases 0, 9, 10, 17, 18 and 19.
                return ComposableSingletons$ModelsContentKt.c((LazyItemScope) receiver, (Composer) composer, (Integer) changed);
            case 1:
                return ComposableSingletons$NameRecordingsCollectionKt.a((RowScope) receiver, (Composer) composer, (Integer) changed);
            case 2:
                return ComposableSingletons$NameRecordingsCollectionKt.g((RowScope) receiver, (Composer) composer, (Integer) changed);
            case 3:
                return ComposableSingletons$NameRecordingsCollectionKt.c((RowScope) receiver, (Composer) composer, (Integer) changed);
            case 4:
                // The only case that accepts an AnimatedVisibilityScope receiver.
                return ComposableSingletons$NameRecordingsCollectionKt.e((AnimatedVisibilityScope) receiver, (Composer) composer, (Integer) changed);
            case 5:
                // ColumnScope receivers are used by cases 5, 12 and 13.
                return ComposableSingletons$PatientGateKt.a((ColumnScope) receiver, (Composer) composer, (Integer) changed);
            case 6:
                // Targets a holder from the Compose tooling package rather than from the app
                // packages, but it is dispatched the same way.
                return ComposableSingletons$PreviewActivity_androidKt.a((RowScope) receiver, (Composer) composer, (Integer) changed);
            case 7:
                return ComposableSingletons$ProcessTaskItemKt.l((RowScope) receiver, (Composer) composer, (Integer) changed);
            case 8:
                return ComposableSingletons$ProcessTaskItemKt.p((RowScope) receiver, (Composer) composer, (Integer) changed);
            case 9:
                return ComposableSingletons$ProfileScreenSectionKt.a((LazyItemScope) receiver, (Composer) composer, (Integer) changed);
            case 10:
                return ComposableSingletons$ProfileScreenSectionKt.b((LazyItemScope) receiver, (Composer) composer, (Integer) changed);
            case 11:
                return ComposableSingletons$RecordingsContentKt.d((RowScope) receiver, (Composer) composer, (Integer) changed);
            case 12:
                // Cases 12 and 13 call b and then a of the same holder, so the case numbers do not
                // follow the letter order; reordering them by name would change which body each
                // variant shows.
                return ComposableSingletons$RegistrationGateKt.b((ColumnScope) receiver, (Composer) composer, (Integer) changed);
            case 13:
                return ComposableSingletons$RegistrationGateKt.a((ColumnScope) receiver, (Composer) composer, (Integer) changed);
            case 14:
                return ComposableSingletons$ResidentBubbleKt.e((RowScope) receiver, (Composer) composer, (Integer) changed);
            case 15:
                // The only case that expects a ShimmerContainerScope receiver.
                return ComposableSingletons$ResidentBubbleKt.g((ShimmerContainerScope) receiver, (Composer) composer, (Integer) changed);
            case 16:
                return ComposableSingletons$ResidentBubbleKt.d((RowScope) receiver, (Composer) composer, (Integer) changed);
            case 17:
                return ComposableSingletons$ResidentSelectionModalKt.c((LazyItemScope) receiver, (Composer) composer, (Integer) changed);
            case 18:
                return ComposableSingletons$ResidentSelectionModalKt.d((LazyItemScope) receiver, (Composer) composer, (Integer) changed);
            case 19:
                return ComposableSingletons$ResidentSelectionModalKt.k((LazyItemScope) receiver, (Composer) composer, (Integer) changed);
            case 20:
                return ComposableSingletons$SISConversationCardKt.a((RowScope) receiver, (Composer) composer, (Integer) changed);
            case 21:
                // The only case that expects a BoxScope receiver.
                return ComposableSingletons$SISConversationCardPartsKt.k((BoxScope) receiver, (Composer) composer, (Integer) changed);
            case 22:
                return ComposableSingletons$SISConversationCardPartsKt.f((RowScope) receiver, (Composer) composer, (Integer) changed);
            case 23:
                return ComposableSingletons$SISConversationCardPartsKt.e((RowScope) receiver, (Composer) composer, (Integer) changed);
            case 24:
                return ComposableSingletons$SISConversationCardPartsKt.h((RowScope) receiver, (Composer) composer, (Integer) changed);
            case 25:
                return ComposableSingletons$SISConversationCardPartsKt.j((RowScope) receiver, (Composer) composer, (Integer) changed);
            case 26:
                return ComposableSingletons$SISConversationCardPartsKt.g((RowScope) receiver, (Composer) composer, (Integer) changed);
            case 27:
                return ComposableSingletons$SISConversationCardPartsKt.c((RowScope) receiver, (Composer) composer, (Integer) changed);
            case 28:
                return ComposableSingletons$SISConversationCardPartsKt.b((RowScope) receiver, (Composer) composer, (Integer) changed);
            // The default casts to RowScope, so an unexpected variant fails at the cast unless the
            // receiver happens to be a RowScope.
            default:
                return ComposableSingletons$SISConversationCardPartsKt.m((RowScope) receiver, (Composer) composer, (Integer) changed);
        }
    }
}
