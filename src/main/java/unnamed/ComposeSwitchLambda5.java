/*
 * Compose callback that forwards a stored int arg, the composer and the changed flags to one of
 * thirty composable functions, chosen by the kind fixed at construction. Most targets are preview
 * or content functions for icons, form cards, contract forms, consent gates and scrollbar labels;
 * the rest sit in code-block, collection and conversation-bar files. The result is whatever the
 * chosen target returns.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import de.daldaro.core.mobile.ui.components.ComposableSingletons$ScrollbarKt;
import de.daldaro.core.mobile.ui.components.profilescreen.ContractBottomsheetKt;
import de.daldaro.core.mobile.ui.contract.ContractFormKt;
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.complex.ComplexFormCardContentKt;
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.complex.ComplexFormGroupItemKt;
import de.daldaro.core.mobile.ui.voizeicons.CloseKt;
import de.daldaro.core.mobile.ui.voizeicons.CloudSyncedKt;
import de.daldaro.core.mobile.ui.voizeicons.CloudSyncingErrorKt;
import de.daldaro.core.mobile.ui.voizeicons.CloudSyncingKt;
import de.daldaro.core.mobile.ui.voizeicons.CommentAlertKt;
import de.daldaro.core.mobile.ui.voizeicons.CommentDiscussionKt;
import de.daldaro.core.mobile.ui.voizeicons.CommentQuoteKt;
import de.daldaro.sdk.hospital.ui.components.gate.ConsentGateKt;

import io.intercom.android.sdk.m5.conversation.ui.components.composer.ConversationBottomBarKt;
import io.intercom.android.sdk.m5.helpcenter.ui.components.CollectionRowComponentKt;
import io.intercom.android.sdk.m5.helpcenter.ui.components.CollectionSummaryComponentKt;
import io.intercom.android.sdk.survey.block.CodeBlockKt;

import kotlin.jvm.functions.Function2;

/**
 * One instance serves a single target: kind picks the call and arg travels with it, so creating
 * instances with different kinds replaces separate lambda classes.
 */
public final class ComposeSwitchLambda5 implements Function2 {
    /**
     * Valid kinds are 0 to 28 for explicit cases; anything else reaches the fallback call after
     * the switch.
     */
    public final int kind;
    /**
     * Passed unchanged as the first parameter of every target; its meaning is defined by each
     * target.
     */
    public final int arg;

    public ComposeSwitchLambda5(int arg, int kind) {
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        // composerArg must be a Composer and changedArg an Integer; otherwise the casts throw
        // ClassCastException, and a null changedArg throws NullPointerException when unboxed.
        Composer composer = (Composer)composerArg;
        int changed = (Integer)changedArg;
        int arg = this.arg;
        switch (kind) {
            case 0: {
                return CloseKt.invokeClosePreview(arg, composer, changed);
            }
            case 1: {
                return CloudSyncedKt.cloudSyncedPreviewContent(arg, composer, changed);
            }
            case 2: {
                return CloudSyncingErrorKt.cloudSyncingErrorPreviewContent(arg, composer, changed);
            }
            case 3: {
                return CloudSyncingKt.renderCloudSyncingPreview(arg, composer, changed);
            }
            case 4: {
                // Kinds 4 to 6 call the code-block functions in the order e, a, c, not
                // alphabetically, so the kind numbers must stay matched to these names.
                return CodeBlockKt.e(arg, composer, changed);
            }
            case 5: {
                return CodeBlockKt.a(arg, composer, changed);
            }
            case 6: {
                return CodeBlockKt.c(arg, composer, changed);
            }
            case 7: {
                return CollectionRowComponentKt.b(arg, composer, changed);
            }
            case 8: {
                return CollectionRowComponentKt.d(arg, composer, changed);
            }
            case 9: {
                return CollectionSummaryComponentKt.a(arg, composer, changed);
            }
            case 10: {
                return CommentAlertKt.renderCommentAlertPreview(arg, composer, changed);
            }
            case 11: {
                return CommentDiscussionKt.forwardPreview(arg, composer, changed);
            }
            case 12: {
                return CommentQuoteKt.forwardPreview(arg, composer, changed);
            }
            case 13: {
                // Kinds 13 to 17 cover the form card content states: partially answered, fully
                // answered, empty, retryable error and retryable error while offline.
                return ComplexFormCardContentKt.partiallyAnsweredPreviewUpdate(arg, composer, changed);
            }
            case 14: {
                return ComplexFormCardContentKt.fullyAnsweredPreviewUpdate(arg, composer, changed);
            }
            case 15: {
                return ComplexFormCardContentKt.emptyPreviewUpdate(arg, composer, changed);
            }
            case 16: {
                return ComplexFormCardContentKt.retryableErrorPreviewUpdate(arg, composer, changed);
            }
            case 17: {
                return ComplexFormCardContentKt.retryableErrorOfflinePreviewUpdate(arg, composer, changed);
            }
            case 18: {
                return ComplexFormGroupItemKt.recomposeAllUnansweredPreview(arg, composer, changed);
            }
            case 19: {
                return ComplexFormGroupItemKt.recomposePartiallyAnsweredPreview(arg, composer, changed);
            }
            case 20: {
                // Kinds 20 and 21 go to the scrollbar singletons for the scroll item label and the
                // plain item label.
                return ComposableSingletons$ScrollbarKt.scrollItemLabel(arg, composer, changed);
            }
            case 21: {
                return ComposableSingletons$ScrollbarKt.itemLabel(arg, composer, changed);
            }
            case 22: {
                return ConsentGateKt.updateConsentGatePreview(arg, composer, changed);
            }
            case 23: {
                return ContractBottomsheetKt.updateContractBottomsheetPreview(arg, composer, changed);
            }
            case 24: {
                return ContractFormKt.contractFormWithFlagLongTextPreviewContent(arg, composer, changed);
            }
            case 25: {
                return ContractFormKt.contractFormPreviewContent(arg, composer, changed);
            }
            case 26: {
                return ContractFormKt.contractFormLongTextPreviewContent(arg, composer, changed);
            }
            case 27: {
                return ContractFormKt.contractFormWithFlagPreviewContent(arg, composer, changed);
            }
            case 28: {
                return ConversationBottomBarKt.c(arg, composer, changed);
            }
        }
        // Kind 29, or any value outside 0 to 28, including negatives, lands here.
        return ConversationBottomBarKt.h(arg, composer, changed);
    }
}
