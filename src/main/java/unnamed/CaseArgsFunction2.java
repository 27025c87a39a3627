/*
 * Packs the arguments of many different composable calls into one Function2 so they can share a
 * single callback type. A constructor sets a case number and stores up to three object arguments
 * and two ints. When invoke later receives a Composer and an int, it switches on the case number
 * and calls the matching composable, passing the stored values in the order that target expects.
 * Nothing changes after construction, so the same instance can be invoked repeatedly with the same
 * stored arguments.
 */
package unnamed;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactoryKt;
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider;
import androidx.compose.foundation.lazy.layout.LazyLayoutPinnableItemKt;
import androidx.compose.foundation.lazy.layout.LazyLayoutPinnedItemList;
import androidx.compose.material3.MenuDefaults;
import androidx.compose.material3.NavigationDrawerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.LifecycleEffectKt;
import androidx.navigation.NavGraph;
import androidx.navigation.NavHostController;
import androidx.navigation.compose.NavHostKt;

import de.daldaro.core.mobile.modelmanager.UpdateStatus;
import de.daldaro.core.mobile.settings.subscreens.models.ModelsScreenKt;
import de.daldaro.core.mobile.settings.subscreens.models.ModelsViewModel;
import de.daldaro.core.mobile.ui.animation.FadeInOutKt;
import de.daldaro.core.mobile.ui.components.profilescreen.ProfileScreenListItem;
import de.daldaro.core.mobile.ui.components.profilescreen.rows.HighlightedClickableRowKt;
import de.daldaro.core.mobile.ui.hospital.speechui.HospitalSpeechUiUnknownErrorBoxKt;
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.FormCardTitleIconColors;
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.FormCardTitleKt;
import de.daldaro.core.mobile.ui.hospital.speechui.views.HospitalPatientBubbleState;
import de.daldaro.core.mobile.ui.hospital.speechui.views.HospitalSpeechUiPatientSelectorKt;
import de.daldaro.core.mobile.ui.modeldownload.ModelDownloadInfoKt;
import de.daldaro.core.mobile.ui.permission.MicrophonePermissionRationaleKt;
import de.daldaro.core.mobile.ui.recordingscollection.NameRecordingState;
import de.daldaro.core.mobile.ui.recordingscollection.NameRecordingsCollectionKt;
import de.daldaro.core.mobile.ui.sisconversation.ItemizedTutorialBoxKt;
import de.daldaro.core.mobile.ui.syncmodal.SyncModalViewState;
import de.daldaro.core.mobile.ui.syncmodal.components.IncomingRowKt;
import de.daldaro.core.mobile.ui.syncmodal.content.IncomingContentKt;
import de.daldaro.core.mobile.ui.syncmodal.data.IncomingSyncItemData;
import de.daldaro.core.mobile.ui.uitext.UiText;
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalFormTypeIdentifier;
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormTypeIdentifier;
import de.daldaro.sdk.api.seniorcare.components.OnboardingComponentKt;

import io.intercom.android.sdk.m5.conversation.ui.components.InlineSourcesSheetContentKt;
import io.intercom.android.sdk.m5.conversation.ui.components.row.FinAnswerRowKt;
import io.intercom.android.sdk.m5.conversation.ui.components.row.FinRowStyle;
import io.intercom.android.sdk.m5.conversation.ui.components.row.FinStreamingRowKt;
import io.intercom.android.sdk.m5.home.states.HomeUiState;
import io.intercom.android.sdk.m5.home.ui.header.HomeHeaderKt;
import io.intercom.android.sdk.m5.notification.InAppNotificationCardKt;
import io.intercom.android.sdk.models.FileType;
import io.intercom.android.sdk.models.StreamingPart;
import io.intercom.android.sdk.tickets.FIleAttachmentListKt;
import io.intercom.android.sdk.ui.component.IntercomCardKt;
import io.intercom.android.sdk.ui.component.IntercomCardStyle;

import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

import kotlinx.coroutines.CoroutineScope;

import org.koin.compose.KoinApplicationKt;
import org.koin.core.logger.Level;
import org.koin.dsl.KoinConfiguration;

// Shared recompose callback; caseIndex selects which composable is invoked again.
public final class CaseArgsFunction2 implements Function2 {
    /**
     * Values 0 to 28 select the listed calls in invoke. Any other value, including the 29 set by
     * the first constructor, falls to the default branch.
     */
    public final int caseIndex;
    /**
     * changedBits and defaultBits are forwarded unchanged to every target; nothing here reads or
     * combines them.
     */
    public final int changedBits;
    public final int defaultBits;
    /**
     * The three object slots are untyped, and their meaning depends on caseIndex; each branch
     * casts them to its target's types. Slot numbers do not follow parameter order: case 0 passes
     * arg1 first, while case 3 passes arg2, arg3, then arg1.
     */
    public final Object arg1;
    public final Object arg3;
    public final Object arg2;

    /**
     * Fixed to case 29, which has no label, so it reaches the default branch. For example, new
     * CaseArgsFunction2(c, d, scope, f, "s").invoke(composer, 1) calls OnboardingComponentKt.f(c,
     * d, scope, f, "s", composer, 1), with the two ints ahead of the objects.
     */
    public CaseArgsFunction2(int changedBits, int defaultBits, CoroutineScope arg1, Function1 arg3, String arg2) {
        caseIndex = 29;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
        this.arg1 = arg1;
        this.arg3 = arg3;
        this.arg2 = arg2;
    }

    /**
     * The caller supplies caseIndex, and the objects are stored without type checks. If the case
     * and the stored types do not match, this shows up only as a ClassCastException when invoke
     * runs.
     */
    public CaseArgsFunction2(int changedBits, Object arg1, int defaultBits, Object arg2, int caseIndex, Object arg3) {
        this.caseIndex = caseIndex;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    /**
     * Fixed to case 19, whose branch passes arg2 and arg3 on as plain Object without casts.
     */
    public CaseArgsFunction2(LazyLayoutItemProvider arg1, Object arg2, int changedBits, Object arg3, int defaultBits) {
        caseIndex = 19;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.changedBits = changedBits;
        this.arg3 = arg3;
        this.defaultBits = defaultBits;
    }

    /**
     * Fixed to case 20, which calls LazyLayoutPinnableItemKt.b with arg1 uncast and changedBits
     * second, mirroring this constructor's parameter order.
     */
    public CaseArgsFunction2(Object arg1, int changedBits, LazyLayoutPinnedItemList arg2, Function2 arg3,
            int defaultBits) {
        caseIndex = 20;
        this.arg1 = arg1;
        this.changedBits = changedBits;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.defaultBits = defaultBits;
    }

    /**
     * Types arg1 as Modifier, which suits only the cases whose target reads a Modifier from arg1.
     */
    public CaseArgsFunction2(Object arg2, Object arg3, Modifier arg1, int changedBits, int defaultBits, int caseIndex) {
        this.caseIndex = caseIndex;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.arg1 = arg1;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    // The boolean parameter is not used.
    public CaseArgsFunction2(Object arg2, Object arg1, boolean ignored, Object arg3, int changedBits, int defaultBits,
            int caseIndex) {
        // Apart from the unused flag, stores the same six values as the general constructor, in a
        // different parameter order.
        this.caseIndex = caseIndex;
        this.arg2 = arg2;
        this.arg1 = arg1;
        this.arg3 = arg3;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    /**
     * Expects o to be the Composer and o2 a boxed Integer. A null o2 fails with a
     * NullPointerException when unboxed, and any other type throws a ClassCastException. The
     * target's return value is handed back as is.
     */
    @Override
    public final Object invoke(final Object o, final Object o2) {
        // The default label sits between cases 2 and 3 in the text, but a switch matches by value,
        // so its position does not change which branch runs. It only catches values outside 0 to
        // 28.
        switch (caseIndex) {
            case 0: {
                // Here the Modifier comes first, ahead of the string and the file type, unlike
                // many later cases where it follows the two payload arguments.
                return FIleAttachmentListKt.b((Modifier) arg1, (String) arg2, (FileType) arg3, changedBits,
                        defaultBits, (Composer) o, (int) o2);
            }
            case 1: {
                return FadeInOutKt.a((Function0) arg2, (Modifier) arg1, (Function4) arg3, changedBits, defaultBits,
                        (Composer) o, (int) o2);
            }
            case 2: {
                return FinAnswerRowKt.j((FinRowStyle) arg1, (Shape) arg2, (Function2) arg3, changedBits, defaultBits,
                        (Composer) o, (int) o2);
            }
            default: {
                return OnboardingComponentKt.f(changedBits, defaultBits,
                        (CoroutineScope) arg1, (Function1) arg3, (String) arg2, (Composer) o, (int) o2);
            }
            case 3: {
                return FinStreamingRowKt.d((List) arg2, (StreamingPart) arg3, (Modifier) arg1, changedBits, defaultBits,
                        (Composer) o, (int) o2);
            }
            case 4: {
                return FormCardTitleKt.c((HospitalFormTypeIdentifier) arg2,
                        (Modifier) arg1, (FormCardTitleIconColors) arg3, changedBits, defaultBits, (Composer) o,
                        (int) o2);
            }
            case 5: {
                // Cases 4 and 5 have the same shape but call the hospital and the senior care
                // FormCardTitleKt. Each needs its own identifier and icon colour types, so
                // swapping the case numbers would fail at the casts.
                return de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.FormCardTitleKt.a(
                        (SeniorCareFormTypeIdentifier) arg2, (Modifier) arg1,
                        (de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.FormCardTitleIconColors) arg3,
                        changedBits, defaultBits, (Composer) o, (int) o2);
            }
            case 6: {
                // Mirrors case 7 but with the senior care icon colour type; both take the
                // ImageVector from arg2.
                return de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.FormCardTitleKt.e(
                        (ImageVector) arg2,
                        (de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.FormCardTitleIconColors) arg3,
                        (Modifier) arg1, changedBits, defaultBits, (Composer) o, (int) o2);
            }
            case 7: {
                return FormCardTitleKt.g((ImageVector) arg2,
                        (FormCardTitleIconColors) arg3, (Modifier) arg1, changedBits, defaultBits, (Composer) o,
                        (int) o2);
            }
            case 8: {
                return HighlightedClickableRowKt.c((ProfileScreenListItem.HighlightedClickableRow) arg2,
                        (Function1) arg3, (Modifier) arg1, changedBits, defaultBits, (Composer) o, (int) o2);
            }
            case 9: {
                return HomeHeaderKt.c((Modifier) arg1, (HomeUiState.Error.ErrorHeader) arg2, (Function0) arg3,
                        changedBits, defaultBits, (Composer) o, (int) o2);
            }
            case 10: {
                return HospitalSpeechUiPatientSelectorKt.g((HospitalPatientBubbleState)arg2, (Function0)arg3, (Modifier)arg1, changedBits, defaultBits, (Composer)o, (int)o2);
            }
            case 11: {
                return HospitalSpeechUiUnknownErrorBoxKt.b((Throwable)arg2, (Function0)arg3, (Modifier)arg1, changedBits, defaultBits, (Composer)o, (int)o2);
            }
            case 12: {
                // The only case that casts all three slots to String, passed in the order arg2,
                // arg1, arg3.
                return InAppNotificationCardKt.f((String)arg2, (String)arg1, (String)arg3, changedBits, defaultBits, (Composer)o, (int)o2);
            }
            case 13: {
                return IncomingContentKt.c((SyncModalViewState.Content.Incoming)arg2, (Function1)arg3, (Modifier)arg1, changedBits, defaultBits, (Composer)o, (int)o2);
            }
            case 14: {
                return IncomingRowKt.b((IncomingSyncItemData)arg2, (Function1)arg3, (Modifier)arg1, changedBits, defaultBits, (Composer)o, (int)o2);
            }
            case 15: {
                return InlineSourcesSheetContentKt.d((List)arg2, (List)arg3, (Modifier)arg1, changedBits, defaultBits, (Composer)o, (int)o2);
            }
            case 16: {
                return IntercomCardKt.b((Modifier)arg1, (IntercomCardStyle.Style)arg2, (Function3)arg3, changedBits, defaultBits, (Composer)o, (int)o2);
            }
            case 17: {
                return ItemizedTutorialBoxKt.b((UiText)arg2, (Map)arg3, (Modifier)arg1, changedBits, defaultBits, (Composer)o, (int)o2);
            }
            case 18: {
                // arg1 carries a KoinConfiguration here, so this case cannot be built with the
                // constructor that types arg1 as Modifier.
                return KoinApplicationKt.f((KoinConfiguration)arg1, (Level)arg2, (Function2)arg3, changedBits, defaultBits, (Composer)o, (int)o2);
            }
            case 19: {
                return LazyLayoutItemContentFactoryKt.a((LazyLayoutItemProvider)arg1, arg2, changedBits, arg3, defaultBits, (Composer)o, (int)o2);
            }
            case 20: {
                return LazyLayoutPinnableItemKt.b(arg1, changedBits, (LazyLayoutPinnedItemList)arg2, (Function2)arg3, defaultBits, (Composer)o, (int)o2);
            }
            case 21: {
                // Cases 21 and 22 also read a non-Modifier value from arg1: a Lifecycle.Event and
                // a MenuDefaults.
                return LifecycleEffectKt.q((Lifecycle.Event)arg1, (LifecycleOwner)arg2, (Function0)arg3, changedBits, defaultBits, (Composer)o, (int)o2);
            }
            case 22: {
                return MenuDefaults.e((MenuDefaults)arg1, (PaddingValues)arg2, (Function2)arg3, changedBits, defaultBits, (Composer)o, (int)o2);
            }
            case 23: {
                return MicrophonePermissionRationaleKt.c((Function0)arg2, (Modifier)arg1, (Function0)arg3, changedBits, defaultBits, (Composer)o, (int)o2);
            }
            case 24: {
                return ModelDownloadInfoKt.m((UpdateStatus)arg2, (Function1)arg3, (Modifier)arg1, changedBits, defaultBits, (Composer)o, (int)o2);
            }
            case 25: {
                return ModelsScreenKt.b((Function0)arg2, (Modifier)arg1, (ModelsViewModel)arg3, changedBits, defaultBits, (Composer)o, (int)o2);
            }
            case 26: {
                return NameRecordingsCollectionKt.J((NameRecordingState.Main.Selection)arg2, (Function0)arg3, (Modifier)arg1, changedBits, defaultBits, (Composer)o, (int)o2);
            }
            case 27: {
                return NavHostKt.v((NavHostController)arg2, (NavGraph)arg3, (Modifier)arg1, changedBits, defaultBits, (Composer)o, (int)o2);
            }
            // Both arg2 and arg3 are Function2 here. Swapping them at construction changes which
            // lambda fills which parameter without any cast failing.
            case 28: {
                return NavigationDrawerKt.D((Function2)arg2, (Modifier)arg1, (Function2)arg3, changedBits, defaultBits, (Composer)o, (int)o2);
            }
        }
    }
}
