/*
 * Stores three untyped slots, first, second and third, plus the changed and defaults ints. When
 * invoked with a Composer and an Integer, it casts the slots to the parameter types of one of
 * thirty calls chosen by kind. Each constructor fills the slots in its own order, so a caller must
 * use the constructor whose layout matches the slots its kind reads. A wrong slot type shows up
 * only at invoke time as a ClassCastException, and a null Integer fails on unboxing. Kinds 0 to 28
 * have their own branch; 29 and any other value reach EventRowKt.c.
 */
package unnamed;

import androidx.compose.foundation.contextmenu.ContextMenuColors;
import androidx.compose.foundation.contextmenu.ContextMenuUiKt;
import androidx.compose.foundation.text.contextmenu.internal.AndroidTextContextMenuToolbarProvider_androidKt;
import androidx.compose.material3.BadgeKt;
import androidx.compose.material3.DatePickerColors;
import androidx.compose.material3.DatePickerKt;
import androidx.compose.material3.internal.AccessibilityServiceStateProvider_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.TextStyle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;

import de.daldaro.core.mobile.auth.AuthScreenContentStateKt;
import de.daldaro.core.mobile.auth.AuthScreenViewState;
import de.daldaro.core.mobile.auth.CommonAuthScreenKt;
import de.daldaro.core.mobile.settings.subscreens.appconfigstatus.AppConfigStatusScreenKt;
import de.daldaro.core.mobile.settings.subscreens.appconfigstatus.AppConfigStatusViewModel;
import de.daldaro.core.mobile.settings.subscreens.datastatistics.DataStatisticsScreenKt;
import de.daldaro.core.mobile.settings.subscreens.datastatistics.DataStatisticsViewModel;
import de.daldaro.core.mobile.settings.subscreens.datasync.DataSyncContentKt;
import de.daldaro.core.mobile.settings.subscreens.datasync.DataSyncScreenKt;
import de.daldaro.core.mobile.settings.subscreens.datasync.DataSyncViewModel;
import de.daldaro.core.mobile.settings.subscreens.datasync.data.DataSyncData;
import de.daldaro.core.mobile.settings.subscreens.deviceproperties.DevicePropertiesScreenKt;
import de.daldaro.core.mobile.settings.subscreens.deviceproperties.DevicePropertiesViewModel;
import de.daldaro.core.mobile.speech.seniorcare.sis.SISConversationManager;
import de.daldaro.core.mobile.speech.seniorcare.sis.SISConversationState;
import de.daldaro.core.mobile.ui.DesignSystemKt;
import de.daldaro.core.mobile.ui.colors.DaldaroColors;
import de.daldaro.core.mobile.ui.colors.DaldaroMeaninglessColors;
import de.daldaro.core.mobile.ui.components.pickers.DateTimePickerKt;
import de.daldaro.core.mobile.ui.components.pickers.DateTimePickerMode;
import de.daldaro.core.mobile.ui.components.pickers.DigitNumberPickerKt;
import de.daldaro.core.mobile.ui.components.pickers.DigitNumberPickerState;
import de.daldaro.core.mobile.ui.components.profilescreen.ProfileScreenListItem;
import de.daldaro.core.mobile.ui.components.profilescreen.rows.ClickableRowKt;
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.complex.ComplexFormAdapter;
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.complex.ComplexFormCardContentKt;
import de.daldaro.core.mobile.ui.sisconversation.DataConsentSubmissionFlowKt;
import de.daldaro.core.mobile.ui.syncmodal.data.SyncConfirmationModal;
import de.daldaro.core.mobile.ui.syncmodal.modals.DiscardModalKt;
import de.daldaro.sdk.settings.AdminSettingsState;
import de.daldaro.sdk.settings.screens.AdminSettingsContentScreenKt;

import io.intercom.android.sdk.helpcenter.search.ArticleSearchResultRow;
import io.intercom.android.sdk.identity.AppConfig;
import io.intercom.android.sdk.m5.components.ConversationEndedCardKt;
import io.intercom.android.sdk.m5.components.avatar.AvatarIconKt;
import io.intercom.android.sdk.m5.components.avatar.AvatarWrapper;
import io.intercom.android.sdk.m5.conversation.states.ComposerState;
import io.intercom.android.sdk.m5.conversation.states.ConversationUiState;
import io.intercom.android.sdk.m5.conversation.ui.ConversationErrorScreenKt;
import io.intercom.android.sdk.m5.conversation.ui.components.row.EventRowKt;
import io.intercom.android.sdk.m5.helpcenter.states.CollectionDetailsRow;
import io.intercom.android.sdk.m5.helpcenter.states.CollectionRowData;
import io.intercom.android.sdk.m5.helpcenter.ui.components.ArticleResultRowComponentKt;
import io.intercom.android.sdk.m5.helpcenter.ui.components.ArticleRowComponentKt;
import io.intercom.android.sdk.m5.helpcenter.ui.components.CollectionRowComponentKt;
import io.intercom.android.sdk.m5.notification.ChatFullNotificationKt;
import io.intercom.android.sdk.models.Conversation;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlinx.datetime.LocalDateTime;

// Shared lambda class; kind selects which composable is re-invoked with the captured arguments.
public final class ScreenContentLambda implements Function2 {
    /**
     * Set once in a constructor; invoke switches on it and never changes it.
     */
    public final int kind;
    /**
     * What the slot holds depends on kind: a Modifier for kinds 2, 4, 6, 8, 16, 17, 20, 22, 23, 26
     * and the default, otherwise the main state or data object of the call.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * changed and defaults go through unchanged on each invoke, after the three slots, except kind
     * 23, which passes changed right after first.
     */
    public final int changed;
    public final int defaults;

    /**
     * General constructor; its parameters are interleaved as changed, first, defaults, second,
     * kind, third, which is not the field order.
     */
    public ScreenContentLambda(int changed, Object first, int defaults, Object second, int kind, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Always sets kind 23 and puts the modifier, callback and DatePickerColors into first, second
     * and third for DatePickerKt.i0.
     */
    public ScreenContentLambda(Modifier modifier, int changed, Function1 function, DatePickerColors colors, int defaults) {
        this.kind = 23;
        this.first = modifier;
        this.changed = changed;
        this.second = function;
        this.third = colors;
        this.defaults = defaults;
    }

    /**
     * second comes after third in the parameter list, so swapping them at a call site changes
     * which value each branch receives.
     */
    public ScreenContentLambda(Object first, Object third, boolean ignored, Object second, int changed, int defaults, int kind) {
        this.kind = kind;
        this.first = first;
        this.third = third;
        this.second = second;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Puts the Function0 in third, the Modifier in first and the ViewModel in second, which is the
     * layout kinds 4, 20, 22 and 26 read.
     */
    public ScreenContentLambda(Function0 function, Modifier modifier, ViewModel model, int changed, int defaults, int kind) {
        this.kind = kind;
        this.third = function;
        this.first = modifier;
        this.second = model;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object changedObj) {
        // Each branch casts composerObj to Composer, unboxes changedObj and returns whatever its
        // target returns.
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerObj;
                int intValue = (Integer) changedObj;
                // Slots are read in order: LifecycleOwner in first, Function1 in second, Function0
                // in third.
                return AccessibilityServiceStateProvider_androidKt.a((LifecycleOwner) this.first, (Function1) this.second, (Function0) this.third, this.changed, this.defaults, composer, intValue);
            }
            case 1: {
                Composer composer = (Composer) composerObj;
                int intValue = (Integer) changedObj;
                // Layout shared by kinds 1, 5, 7, 11, 12, 13, 21, 24 and 28: state or row object
                // in first, Function1 in second, Modifier in third.
                return AdminSettingsContentScreenKt.c((AdminSettingsState.Content) this.first, (Function1) this.second, (Modifier) this.third, this.changed, this.defaults, composer, intValue);
            }
            case 2: {
                Composer composer = (Composer) composerObj;
                int intValue = (Integer) changedObj;
                // third must hold a Function2 here, behind the Modifier in first and the Function1
                // in second.
                return AndroidTextContextMenuToolbarProvider_androidKt.b((Modifier) this.first, (Function1) this.second, (Function2) this.third, this.changed, this.defaults, composer, intValue);
            }
            case 3: {
                Composer composer = (Composer) composerObj;
                int intValue = (Integer) changedObj;
                // Unlike kind 4 in the same class, first holds a List, third the Function0 and
                // second the Modifier, with third passed before second.
                return AppConfigStatusScreenKt.a((List) this.first, (Function0) this.third, (Modifier) this.second, this.changed, this.defaults, composer, intValue);
            }
            case 4: {
                Composer composer = (Composer) composerObj;
                int intValue = (Integer) changedObj;
                // Reads the layout of the ViewModel constructor: third, then first, then second.
                return AppConfigStatusScreenKt.g((Function0) this.third, (Modifier) this.first, (AppConfigStatusViewModel) this.second, this.changed, this.defaults, composer, intValue);
            }
            case 5: {
                Composer composer = (Composer) composerObj;
                int intValue = (Integer) changedObj;
                return ArticleResultRowComponentKt.b((ArticleSearchResultRow.ArticleResultRow) this.first, (Function1) this.second, (Modifier) this.third, this.changed, this.defaults, composer, intValue);
            }
            case 6: {
                Composer composer = (Composer) composerObj;
                int intValue = (Integer) changedObj;
                // The article row comes from third and is passed before the Function1 in second.
                return ArticleRowComponentKt.c((Modifier) this.first, (CollectionDetailsRow.ArticleRow) this.third, (Function1) this.second, this.changed, this.defaults, composer, intValue);
            }
            case 7: {
                Composer composer = (Composer) composerObj;
                int intValue = (Integer) changedObj;
                return AuthScreenContentStateKt.m((AuthScreenViewState.Content) this.first, (Function1) this.second, (Modifier) this.third, this.changed, this.defaults, composer, intValue);
            }
            case 8: {
                Composer composer = (Composer) composerObj;
                int intValue = (Integer) changedObj;
                // The Modifier comes first, then the AvatarWrapper in second and the Shape in
                // third.
                return AvatarIconKt.m((Modifier) this.first, (AvatarWrapper) this.second, (Shape) this.third, this.changed, this.defaults, composer, intValue);
            }
            case 9: {
                Composer composer = (Composer) composerObj;
                int intValue = (Integer) changedObj;
                // first and third must both hold Function3 values, with the Modifier between them
                // in second.
                return BadgeKt.d((Function3) this.first, (Modifier) this.second, (Function3) this.third, this.changed, this.defaults, composer, intValue);
            }
            case 10: {
                Composer composer = (Composer) composerObj;
                int intValue = (Integer) changedObj;
                // Conversation in first and AppConfig in second, with the Modifier last in third.
                return ChatFullNotificationKt.i((Conversation) this.first, (AppConfig) this.second, (Modifier) this.third, this.changed, this.defaults, composer, intValue);
            }
            case 11: {
                Composer composer = (Composer) composerObj;
                int intValue = (Integer) changedObj;
                return ClickableRowKt.b((ProfileScreenListItem.ClickableRow) this.first, (Function1) this.second, (Modifier) this.third, this.changed, this.defaults, composer, intValue);
            }
            case 12: {
                Composer composer = (Composer) composerObj;
                int intValue = (Integer) changedObj;
                return CollectionRowComponentKt.c((CollectionRowData) this.first, (Function1) this.second, (Modifier) this.third, this.changed, this.defaults, composer, intValue);
            }
            case 13: {
                Composer composer = (Composer) composerObj;
                int intValue = (Integer) changedObj;
                return CommonAuthScreenKt.a((AuthScreenViewState) this.first, (Function1) this.second, (Modifier) this.third, this.changed, this.defaults, composer, intValue);
            }
            case 14: {
                Composer composer = (Composer) composerObj;
                int intValue = (Integer) changedObj;
                // second holds a kotlinx LocalDateTime rather than a callback.
                return ComplexFormCardContentKt.b((ComplexFormAdapter) this.first, (LocalDateTime) this.second, (Modifier) this.third, this.changed, this.defaults, composer, intValue);
            }
            case 15: {
                Composer composer = (Composer) composerObj;
                int intValue = (Integer) changedObj;
                // Kinds 15 and 16 both call into ContextMenuUiKt with different layouts: here the
                // colors are in first and the Modifier in second, while kind 16 keeps the Modifier
                // in first and the colors in third.
                return ContextMenuUiKt.f((ContextMenuColors) this.first, (Modifier) this.second, (Function3) this.third, this.changed, this.defaults, composer, intValue);
            }
            case 16: {
                Composer composer = (Composer) composerObj;
                int intValue = (Integer) changedObj;
                return ContextMenuUiKt.c((Modifier) this.first, (ContextMenuColors) this.third, (Function1) this.second, this.changed, this.defaults, composer, intValue);
            }
            case 17: {
                Composer composer = (Composer) composerObj;
                int intValue = (Integer) changedObj;
                // The Function0 in third is passed before the ConversationEnded state in second.
                return ConversationEndedCardKt.c((Modifier) this.first, (Function0) this.third, (ComposerState.ConversationEnded) this.second, this.changed, this.defaults, composer, intValue);
            }
            case 18: {
                Composer composer = (Composer) composerObj;
                int intValue = (Integer) changedObj;
                // The Modifier for this branch is in second, and the Function0 in third is passed
                // before it.
                return ConversationErrorScreenKt.b((ConversationUiState.Error) this.first, (Function0) this.third, (Modifier) this.second, this.changed, this.defaults, composer, intValue);
            }
            case 19: {
                Composer composer = (Composer) composerObj;
                int intValue = (Integer) changedObj;
                // second holds an SISConversationManager, not a callback.
                return DataConsentSubmissionFlowKt.d((SISConversationState.DataConsent) this.first, (SISConversationManager) this.second, (Modifier) this.third, this.changed, this.defaults, composer, intValue);
            }
            case 20: {
                Composer composer = (Composer) composerObj;
                int intValue = (Integer) changedObj;
                return DataStatisticsScreenKt.d((Function0) this.third, (Modifier) this.first, (DataStatisticsViewModel) this.second, this.changed, this.defaults, composer, intValue);
            }
            case 21: {
                Composer composer = (Composer) composerObj;
                int intValue = (Integer) changedObj;
                return DataSyncContentKt.e((DataSyncData) this.first, (Function1) this.second, (Modifier) this.third, this.changed, this.defaults, composer, intValue);
            }
            case 22: {
                Composer composer = (Composer) composerObj;
                int intValue = (Integer) changedObj;
                return DataSyncScreenKt.a((Function0) this.third, (Modifier) this.first, (DataSyncViewModel) this.second, this.changed, this.defaults, composer, intValue);
            }
            case 23: {
                Composer composer = (Composer) composerObj;
                int intValue = (Integer) changedObj;
                // The only branch that does not pass changed fourth; it follows the Modifier
                // directly, ahead of the Function1 and colors.
                return DatePickerKt.i0((Modifier) this.first, this.changed, (Function1) this.second, (DatePickerColors) this.third, this.defaults, composer, intValue);
            }
            case 24: {
                Composer composer = (Composer) composerObj;
                int intValue = (Integer) changedObj;
                return DateTimePickerKt.s((DateTimePickerMode) this.first, (Function1) this.second, (Modifier) this.third, this.changed, this.defaults, composer, intValue);
            }
            case 25: {
                Composer composer = (Composer) composerObj;
                int intValue = (Integer) changedObj;
                // third holds a Function2, so this object wraps another Function2 value.
                return DesignSystemKt.d((DaldaroMeaninglessColors) this.first, (DaldaroColors) this.second, (Function2) this.third, this.changed, this.defaults, composer, intValue);
            }
            case 26: {
                Composer composer = (Composer) composerObj;
                int intValue = (Integer) changedObj;
                return DevicePropertiesScreenKt.b((Function0) this.third, (Modifier) this.first, (DevicePropertiesViewModel) this.second, this.changed, this.defaults, composer, intValue);
            }
            case 27: {
                Composer composer = (Composer) composerObj;
                int intValue = (Integer) changedObj;
                // The TextStyle sits in third, after the Modifier in second.
                return DigitNumberPickerKt.b((DigitNumberPickerState) this.first, (Modifier) this.second, (TextStyle) this.third, this.changed, this.defaults, composer, intValue);
            }
            case 28: {
                Composer composer = (Composer) composerObj;
                int intValue = (Integer) changedObj;
                return DiscardModalKt.c((SyncConfirmationModal.ShowDeleteSyncableConfirmation) this.first, (Function1) this.second, (Modifier) this.third, this.changed, this.defaults, composer, intValue);
            }
            default: {
                Composer composer = (Composer) composerObj;
                int intValue = (Integer) changedObj;
                // Reached for kind 29 and for any value outside 0 to 28; its slots are Modifier,
                // List and AvatarWrapper in that order.
                return EventRowKt.c((Modifier) this.first, (List) this.second, (AvatarWrapper) this.third, this.changed, this.defaults, composer, intValue);
            }
        }
    }
}
