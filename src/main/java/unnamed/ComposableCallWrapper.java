/*
 * Stores the arguments of one composable call so the call can be run again later as a two-argument
 * function taking a Composer and an int. Each constructor fills four untyped slots (primary,
 * handler, content, modifier), two int flags and a kind code. invoke switches on kind, casts the
 * slots back to the parameter types of the matching target function, and forwards the flags, the
 * Composer and the unboxed int. Slot names do not fix a role: only the case in invoke decides
 * which slot holds which argument, so a constructor and its case must agree.
 */
package unnamed;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.text.selection.Selection;
import androidx.compose.foundation.text.selection.SelectionContainerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.ContentScale;

import coil3.compose.AsyncImagePainter;

import de.daldaro.core.mobile.settings.SettingsContentKt;
import de.daldaro.core.mobile.settings.SettingsData;
import de.daldaro.core.mobile.settings.SettingsScreenKt;
import de.daldaro.core.mobile.settings.SettingsState;
import de.daldaro.core.mobile.settings.components.SettingsTopBarKt;
import de.daldaro.core.mobile.settings.subscreens.recordings.RecordingsContentKt;
import de.daldaro.core.mobile.settings.subscreens.updateprocesses.UpdateProcessesContentKt;
import de.daldaro.core.mobile.settings.subscreens.updateprocesses.components.ProcessTaskItemKt;
import de.daldaro.core.mobile.settings.subscreens.updateprocesses.data.ProcessTask;
import de.daldaro.core.mobile.settings.subscreens.updateprocesses.data.ProcessTaskData;
import de.daldaro.core.mobile.ui.SpeechErrorBannerKt;
import de.daldaro.core.mobile.ui.components.sort.SegmentedSortButtonKt;
import de.daldaro.core.mobile.ui.components.sort.SegmentedSortButtonState;
import de.daldaro.core.mobile.ui.modal.ZoomableImageOverlayKt;
import de.daldaro.core.mobile.ui.searchbar.DaldaroSearchFieldKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.views.SuggestionButtonsKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.views.UnmatchedMeasureSelectionModalKt;
import de.daldaro.core.mobile.ui.syncmodal.SyncModalViewState;
import de.daldaro.core.mobile.ui.syncmodal.DaldaroSyncModalKt;
import de.daldaro.core.mobile.ui.uitext.UiText;
import de.daldaro.core.mobile.userprofile.UserProfileCustomRows;
import de.daldaro.core.mobile.userprofile.views.UserProfileHelpRowKt;
import de.daldaro.core.shared.forms.seniorcare.SeniorCareFormAI;
import de.daldaro.core.shared.seniorcare.SeniorCareNamingConfig;
import de.daldaro.core.shared.speech.Status;
import de.daldaro.sdk.components.gate.GateButtonBar;
import de.daldaro.sdk.components.gate.SpeakerIdGateKt;
import de.daldaro.sdk.components.gate.SpeakerIdOrInitial;
import de.daldaro.sdk.hospital.datamodel.HospitalForm;
import de.daldaro.sdk.hospital.datamodel.InternalGenericHospitalFormConfig;
import de.daldaro.sdk.hospital.ui.components.forms.SectionKt;
import de.daldaro.sdk.hospital.ui.components.prompts.TimePickerModalKt;

import io.intercom.android.sdk.m5.conversation.data.MediaUploadRepository;
import io.intercom.android.sdk.m5.conversation.ui.components.UploadErrorDialogKt;

import java.util.List;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlinx.datetime.LocalTime;

// Each kind re-invokes one composable with its captured arguments and flags.
public final class ComposableCallWrapper implements Function2 {
    /**
     * Passed unchanged as the fifth argument of every target call; the wrapper never reads or
     * alters it otherwise.
     */
    public final int changedFlags;
    /**
     * Passed unchanged as the sixth argument of every target call, right after changedFlags.
     */
    public final int defaultFlags;
    /**
     * Untyped slot that, despite its name, may hold a non-function value, such as the SortOrder in
     * kind 4 or the ContentScale in the default case.
     */
    public final Object handler;
    /**
     * Untyped slot that holds a Modifier in most kinds, but kind 13 casts it to Function3 and kind
     * 15 casts it to Function0.
     */
    public final Object modifier;
    /**
     * Untyped slot whose type depends on kind: PaddingValues for kinds 1, 6 and 14, a List for
     * kind 3 and a BorderStroke for kind 4.
     */
    public final Object content;
    /**
     * Untyped slot whose type is known only from the case: a Function0 for kind 18, a String for
     * kind 17 and a LocalTime for kind 12.
     */
    public final Object primary;
    /**
     * Selects the case in invoke; 0 to 18 pick a named case, and any other value, including
     * negatives, falls to the default case.
     */
    public final int kind;

    /**
     * Fixes kind 9 and puts each value into the slot that case 9 reads: the GateButtonBar into
     * handler and the content lambda into content.
     */
    public ComposableCallWrapper(final SpeakerIdOrInitial primary, final Modifier modifier, final GateButtonBar handler, final Function2 content, final int changedFlags, final int defaultFlags) {
        this.kind = 9;
        this.primary = primary;
        this.modifier = modifier;
        this.handler = handler;
        this.content = content;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Takes the slots in the order primary, handler, content, modifier. Nothing checks the types
     * against kind, so a mismatch only surfaces as a ClassCastException when invoke runs.
     */
    public ComposableCallWrapper(final Object primary, final Object handler, final Object content, final Object modifier, final int changedFlags, final int defaultFlags, final int kind) {
        this.kind = kind;
        this.primary = primary;
        this.handler = handler;
        this.content = content;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Fills the same slots as the constructor above, but takes modifier before content; a caller
     * who swaps these two arguments stores each value in the other's slot.
     */
    public ComposableCallWrapper(final Object primary, final Function handler, final Modifier modifier, final Object content, final int changedFlags, final int defaultFlags, final int kind) {
        this.kind = kind;
        this.primary = primary;
        this.handler = handler;
        this.modifier = modifier;
        this.content = content;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Fixes kind 3; the sort callback comes first here, and case 3 also passes it as the first
     * argument.
     */
    public ComposableCallWrapper(final Function1 handler, final SegmentedSortButtonState primary, final List content, final Modifier modifier, final int changedFlags, final int defaultFlags) {
        this.kind = 3;
        this.handler = handler;
        this.primary = primary;
        this.content = content;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Fixes kind 5 and takes the Modifier first, matching the order in which case 5 passes its
     * slots on.
     */
    public ComposableCallWrapper(final Modifier modifier, final Selection primary, final Function1 handler, final Function2 content, final int changedFlags, final int defaultFlags) {
        this.kind = 5;
        this.modifier = modifier;
        this.primary = primary;
        this.handler = handler;
        this.content = content;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Takes content before handler. The argument order of a kind's case in invoke, not this
     * parameter order, decides which slot each value must go into.
     */
    public ComposableCallWrapper(final Object primary, final Object content, final Function1 handler, final Modifier modifier, final int changedFlags, final int defaultFlags, final int kind) {
        this.kind = kind;
        this.primary = primary;
        this.content = content;
        this.handler = handler;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Receives the Composer and a boxed int. The (int) cast unboxes the int, so a null or
     * non-Integer second argument throws before any target runs. Every case passes changedFlags
     * and defaultFlags as the fifth and sixth arguments and the Composer and int last, and returns
     * whatever the target returns.
     */
    @Override
    public final Object invoke(final Object composer, final Object changed) {
        // Dispatches on kind. For example, a wrapper built with kind 13 calls
        // restartUnmatchedMeasureSelectionModal with primary as a List, handler as Function0,
        // content as Function2 and modifier as Function3.
        switch (this.kind) {
            case 0: {
                return ProcessTaskItemKt.restartProcessTaskItem((ProcessTask)this.primary, (Function1)this.handler, (Function1)this.content, (Modifier)this.modifier, this.changedFlags, this.defaultFlags, (Composer)composer, (int)changed);
            }
            case 1: {
                return RecordingsContentKt.restartRecordingsContent((List)this.primary, (Function1)this.handler, (Modifier)this.modifier, (PaddingValues)this.content, this.changedFlags, this.defaultFlags, (Composer)composer, (int)changed);
            }
            case 2: {
                return SectionKt.restartSection((HospitalForm.GenericHospitalForm.Group)this.primary, (Function2)this.handler, (InternalGenericHospitalFormConfig.HospitalFormConfigGroup)this.content, (Modifier)this.modifier, this.changedFlags, this.defaultFlags, (Composer)composer, (int)changed);
            }
            case 3: {
                return SegmentedSortButtonKt.restartSegmentedSortButton((Function1)this.handler, (SegmentedSortButtonState)this.primary, (List)this.content, (Modifier)this.modifier, this.changedFlags, this.defaultFlags, (Composer)composer, (int)changed);
            }
            case 4: {
                return SegmentedSortButtonKt.restartSortOrderButton((Function0)this.primary, (SegmentedSortButtonState.SortOrder)this.handler, (BorderStroke)this.content, (Modifier)this.modifier, this.changedFlags, this.defaultFlags, (Composer)composer, (int)changed);
            }
            case 5: {
                // Calls SelectionContainerKt.i with the slots in the same order the kind-5
                // constructor received them: modifier, primary, handler, content.
                return SelectionContainerKt.i((Modifier)this.modifier, (Selection)this.primary, (Function1)this.handler, (Function2)this.content, this.changedFlags, this.defaultFlags, (Composer)composer, (int)changed);
            }
            case 6: {
                return SettingsContentKt.restartSettingsContent((SettingsData)this.primary, (Function1)this.handler, (Modifier)this.modifier, (PaddingValues)this.content, this.changedFlags, this.defaultFlags, (Composer)composer, (int)changed);
            }
            case 7: {
                // Passes the content slot second and the handler slot third, unlike most cases.
                return SettingsScreenKt.restartSettingsScreen((SettingsState)this.primary, (Function2)this.content, (Function1)this.handler, (Modifier)this.modifier, this.changedFlags, this.defaultFlags, (Composer)composer, (int)changed);
            }
            case 8: {
                return SettingsTopBarKt.restartSettingsTopBar((UiText)this.primary, (Function0)this.handler, (Modifier)this.modifier, (Function3)this.content, this.changedFlags, this.defaultFlags, (Composer)composer, (int)changed);
            }
            case 9: {
                return SpeakerIdGateKt.restartSpeakerIdGate((SpeakerIdOrInitial)this.primary, (Modifier)this.modifier, (GateButtonBar)this.handler, (Function2)this.content, this.changedFlags, this.defaultFlags, (Composer)composer, (int)changed);
            }
            case 10: {
                return SpeechErrorBannerKt.restartSpeechErrorBanner((Status)this.primary, (Function1)this.handler, (Function0)this.content, (Modifier)this.modifier, this.changedFlags, this.defaultFlags, (Composer)composer, (int)changed);
            }
            case 11: {
                return SuggestionButtonsKt.restartSuggestionButtons((SeniorCareFormAI.SeniorCareSuggestionState)this.primary, (SeniorCareNamingConfig)this.content, (Function1)this.handler, (Modifier)this.modifier, this.changedFlags, this.defaultFlags, (Composer)composer, (int)changed);
            }
            case 12: {
                return TimePickerModalKt.restartTimePickerModal((LocalTime)this.primary, (Function1)this.handler, (Function0)this.content, (Modifier)this.modifier, this.changedFlags, this.defaultFlags, (Composer)composer, (int)changed);
            }
            case 13: {
                // Here the modifier slot carries a Function3, not a Modifier.
                return UnmatchedMeasureSelectionModalKt.restartUnmatchedMeasureSelectionModal((List)this.primary, (Function0)this.handler, (Function2)this.content, (Function3)this.modifier, this.changedFlags, this.defaultFlags, (Composer)composer, (int)changed);
            }
            case 14: {
                return UpdateProcessesContentKt.restartUpdateProcessesContent((ProcessTaskData)this.primary, (Function1)this.handler, (Modifier)this.modifier, (PaddingValues)this.content, this.changedFlags, this.defaultFlags, (Composer)composer, (int)changed);
            }
            case 15: {
                // Calls UploadErrorDialogKt.f; three slots are cast to Function0 and none is cast
                // to Modifier.
                return UploadErrorDialogKt.f((MediaUploadRepository.UploadError)this.primary, (Function0)this.handler, (Function0)this.content, (Function0)this.modifier, this.changedFlags, this.defaultFlags, (Composer)composer, (int)changed);
            }
            case 16: {
                return UserProfileHelpRowKt.restartUserProfileHelpRow((UserProfileCustomRows.Help)this.primary, (Function0)this.content, (Function1)this.handler, (Modifier)this.modifier, this.changedFlags, this.defaultFlags, (Composer)composer, (int)changed);
            }
            case 17: {
                return DaldaroSearchFieldKt.restartDaldaroSearchField((String)this.primary, (Function1)this.handler, (Modifier)this.modifier, (UiText)this.content, this.changedFlags, this.defaultFlags, (Composer)composer, (int)changed);
            }
            case 18: {
                // In this case primary holds a Function0 callback, and the SyncModalViewState is
                // stored in content.
                return DaldaroSyncModalKt.restartDaldaroSyncModal((Function0)this.primary, (SyncModalViewState)this.content, (Function1)this.handler, (Modifier)this.modifier, this.changedFlags, this.defaultFlags, (Composer)composer, (int)changed);
            }
            // Reached for kind 19 and for every value outside 0 to 18, so an unexpected kind
            // silently renders the zoomable image overlay instead of failing.
            default: {
                return ZoomableImageOverlayKt.restartZoomableImageOverlay((AsyncImagePainter)this.primary, (ContentScale)this.handler, (Function0)this.content, (Modifier)this.modifier, this.changedFlags, this.defaultFlags, (Composer)composer, (int)changed);
            }
        }
    }
}
