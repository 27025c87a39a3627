/*
 * Bundles one MutableState with a variant, so that a single Function2 class can serve as the
 * content lambda for many composables spread across several UI files. invoke casts the Composer
 * and changed-flag arguments and forwards them, together with the state, to the function the
 * variant selects. Variants 0 to 28 each have their own target. Any other value falls through to a
 * date-input member of Material3.
 */
package unnamed;

import androidx.compose.material3.DateInputKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import de.daldaro.core.mobile.ui.components.switch_.ComposableSingletons$DaldaroSwitchKt;
import de.daldaro.core.mobile.ui.components.syncingicon.ComposableSingletons$SyncingIconKt;
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.CareReportFormCardKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.ComposableSingletons$OutlinedSlotKt;
import de.daldaro.core.mobile.ui.sisconversation.DataConsentSubmissionFlowKt;
import de.daldaro.core.mobile.ui.speechui.views.ComposableSingletons$LabeledCheckBoxKt;
import de.daldaro.sdk.hospital.ui.components.ConversationButtonBarKt;
import de.daldaro.sdk.hospital.ui.components.ConversationDurationBoxKt;
import de.daldaro.sdk.hospital.ui.components.gate.ConsentGateKt;

import kotlin.jvm.functions.Function2;

public final class ComposableSingletonsLambda
implements Function2 {
    /**
     * Fixed per instance, so one instance always renders the same target; 0 to 28 have named
     * cases, and any other value, negative included, takes the default branch.
     */
    public final int variant;
    /**
     * Handed unchanged to whichever target runs; this class never reads, writes or replaces it, so
     * any change to the state comes from elsewhere.
     */
    public final MutableState state;

    public ComposableSingletonsLambda(MutableState mutableState, int variant) {
        this.variant = variant;
        this.state = mutableState;
    }

    /**
     * Every branch casts composerArg to Composer and unboxes changedArg. A null changedArg throws
     * NullPointerException and a non-Integer throws ClassCastException, both before any target
     * runs.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            default: {
                // The default branch is the only target outside the app's own UI code, a member of
                // the Material3 DateInputKt class; it gets the same three arguments as every other
                // branch.
                return DateInputKt.e(this.state, (Composer)composerArg, ((Integer)changedArg).intValue());
            }
            // The cases are grouped by source file. DataConsentSubmissionFlowKt is 28,
            // ConversationDurationBoxKt is 24 to 27, and ConversationButtonBarKt is 20 to 23.
            // ConsentGateKt is 17 to 19, DaldaroSwitch is 15 and 16, SyncingIcon is 13 and 14, and
            // OutlinedSlot is 5 to 12. LabeledCheckBox is 3 and 4, and CareReportFormCardKt is 0
            // to 2.
            case 28: {
                // 28 is the highest named case; 29 and above go to the default branch, not here.
                return DataConsentSubmissionFlowKt.consentCheckboxRow(this.state, (Composer)composerArg, ((Integer)changedArg).intValue());
            }
            case 27: {
                // Cases 24 to 27 call four different members of ConversationDurationBoxKt with
                // identical arguments, so only the variant tells them apart.
                return ConversationDurationBoxKt.previewCheckboxContent(this.state, (Composer)composerArg, ((Integer)changedArg).intValue());
            }
            case 26: {
                return ConversationDurationBoxKt.previewControlRowContent(this.state, (Composer)composerArg, ((Integer)changedArg).intValue());
            }
            case 25: {
                return ConversationDurationBoxKt.previewColumnContent(this.state, (Composer)composerArg, ((Integer)changedArg).intValue());
            }
            case 24: {
                return ConversationDurationBoxKt.previewSurfaceContent(this.state, (Composer)composerArg, ((Integer)changedArg).intValue());
            }
            case 23: {
                // Cases 20 to 23 each reach a different switch function in
                // ConversationButtonBarKt. A screen that needs all four needs four instances, each
                // with its own variant, and these may share one state.
                return ConversationButtonBarKt.speechCompleteSwitch(this.state, (Composer)composerArg, ((Integer)changedArg).intValue());
            }
            case 22: {
                return ConversationButtonBarKt.verificationStepSwitch(this.state, (Composer)composerArg, ((Integer)changedArg).intValue());
            }
            case 21: {
                return ConversationButtonBarKt.submittableSwitch(this.state, (Composer)composerArg, ((Integer)changedArg).intValue());
            }
            case 20: {
                return ConversationButtonBarKt.previewGatesPassedSwitch(this.state, (Composer)composerArg, ((Integer)changedArg).intValue());
            }
            case 19: {
                // Cases 17 to 19 likewise reach three ConsentGateKt members, all with the same
                // state.
                return ConsentGateKt.consentCheckbox(this.state, (Composer)composerArg, ((Integer)changedArg).intValue());
            }
            case 18: {
                return ConsentGateKt.consentGatePreviewSurface(this.state, (Composer)composerArg, ((Integer)changedArg).intValue());
            }
            case 17: {
                return ConsentGateKt.consentGatePreviewContent(this.state, (Composer)composerArg, ((Integer)changedArg).intValue());
            }
            case 16: {
                // The numbering runs against the member names: 16 calls firstDemoSwitch and 15
                // calls secondDemoSwitch.
                return ComposableSingletons$DaldaroSwitchKt.firstDemoSwitch(this.state, (Composer)composerArg, ((Integer)changedArg).intValue());
            }
            case 15: {
                return ComposableSingletons$DaldaroSwitchKt.secondDemoSwitch(this.state, (Composer)composerArg, ((Integer)changedArg).intValue());
            }
            case 14: {
                return ComposableSingletons$SyncingIconKt.invokeToggleRow(this.state, (Composer)composerArg, ((Integer)changedArg).intValue());
            }
            case 13: {
                return ComposableSingletons$SyncingIconKt.invokeToggleCheckbox(this.state, (Composer)composerArg, ((Integer)changedArg).intValue());
            }
            case 12: {
                // Cases 5 to 12 each reach one OutlinedSlot checkbox renderer, running from
                // full-width at 5 to collapsed label at 12.
                return ComposableSingletons$OutlinedSlotKt.renderCollapsedLabelCheckbox(this.state, (Composer)composerArg, ((Integer)changedArg).intValue());
            }
            case 11: {
                return ComposableSingletons$OutlinedSlotKt.renderLabelCheckbox(this.state, (Composer)composerArg, ((Integer)changedArg).intValue());
            }
            case 10: {
                return ComposableSingletons$OutlinedSlotKt.renderUnitCheckbox(this.state, (Composer)composerArg, ((Integer)changedArg).intValue());
            }
            case 9: {
                return ComposableSingletons$OutlinedSlotKt.renderIconCheckbox(this.state, (Composer)composerArg, ((Integer)changedArg).intValue());
            }
            case 8: {
                return ComposableSingletons$OutlinedSlotKt.renderFillingCheckbox(this.state, (Composer)composerArg, ((Integer)changedArg).intValue());
            }
            case 7: {
                return ComposableSingletons$OutlinedSlotKt.renderErrorCheckbox(this.state, (Composer)composerArg, ((Integer)changedArg).intValue());
            }
            case 6: {
                return ComposableSingletons$OutlinedSlotKt.renderSubtitleCheckbox(this.state, (Composer)composerArg, ((Integer)changedArg).intValue());
            }
            case 5: {
                return ComposableSingletons$OutlinedSlotKt.renderFullWidthCheckbox(this.state, (Composer)composerArg, ((Integer)changedArg).intValue());
            }
            case 4: {
                return ComposableSingletons$LabeledCheckBoxKt.errorCheckboxContent(this.state, (Composer)composerArg, ((Integer)changedArg).intValue());
            }
            case 3: {
                return ComposableSingletons$LabeledCheckBoxKt.checkedCheckboxContent(this.state, (Composer)composerArg, ((Integer)changedArg).intValue());
            }
            case 2: {
                // Cases 1 and 2 and the final return all reach CareReportFormCardKt; 0 is mapped
                // to the preview row through the fall-through below.
                return CareReportFormCardKt.renderPreviewEditorSwitch(this.state, (Composer)composerArg, ((Integer)changedArg).intValue());
            }
            case 1: {
                return CareReportFormCardKt.renderPreviewSwitch(this.state, (Composer)composerArg, ((Integer)changedArg).intValue());
            }
            // Case 0 has no body; it leaves the switch and runs the return after it.
            case 0: 
        }
        // Reached only for variant 0, because every other value returns inside the switch.
        return CareReportFormCardKt.renderPreviewRow(this.state, (Composer)composerArg, ((Integer)changedArg).intValue());
    }
}
