/*
 * Packs twenty-eight different composable calls into one Function2 class. Each instance holds a
 * target object, an int and a kind, and invoke forwards the target, that int, the Composer and the
 * Integer it receives to the static helper chosen by kind, returning that helper's result. Because
 * all three fields are final, an instance always calls the same helper with the same target. The
 * caller must pair each kind with a target of the matching type. The cast inside invoke is the
 * only check, and a mismatch throws ClassCastException when invoke runs, not at construction.
 */
package unnamed;

import androidx.compose.animation.core.InfiniteTransition;
import androidx.compose.foundation.pager.PagerLazyLayoutItemProvider;
import androidx.compose.foundation.text.CoreTextFieldKt;
import androidx.compose.foundation.text.TextLinkScope;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.material3.ClickableAppBarItem;
import androidx.compose.material3.ClickableButtonGroupItem;
import androidx.compose.material3.CustomAppBarItem;
import androidx.compose.material3.CustomButtonGroupItem;
import androidx.compose.material3.SegmentedButtonDefaults;
import androidx.compose.material3.ToggleableAppBarItem;
import androidx.compose.material3.ToggleableButtonGroupItem;
import androidx.compose.runtime.Composer;
import androidx.navigation.compose.DialogHostKt;
import androidx.navigation.compose.DialogNavigator;

import de.daldaro.core.mobile.deviceregistration.DeviceRegistrationScreenKt;
import de.daldaro.core.mobile.deviceregistration.DeviceRegistrationState;
import de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility.AdmissibleTireCombination;
import de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility.tireData.ValidateTireDataAxlesListKt;
import de.daldaro.core.mobile.ui.SpeechErrorBannerPreviewKt;
import de.daldaro.core.mobile.ui.components.achievements.AchievementPopupKt;
import de.daldaro.core.mobile.ui.components.achievements.AchievementPopupState;
import de.daldaro.core.mobile.ui.components.profilescreen.documentationbadge.DocumentationBadgeCardKt;
import de.daldaro.core.mobile.ui.components.profilescreen.documentationbadge.DocumentationBadgeState;
import de.daldaro.core.mobile.ui.components.settings.PropertyRowKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.adl.AdlGGFormCardKt;
import de.daldaro.core.mobile.ui.sisconversation.SISConversationCardPartsKt;
import de.daldaro.core.mobile.ui.sisconversation.SISConversationInnerState;
import de.daldaro.core.shared.forms.seniorcare.datamodel.adl.AdlGGType;
import de.daldaro.core.shared.speech.Status;
import de.daldaro.sdk.api.seniorcare.components.OnboardingView;

import io.intercom.android.sdk.helpcenter.articles.ArticleViewState;
import io.intercom.android.sdk.m5.components.ErrorState;
import io.intercom.android.sdk.m5.components.IntercomPrimaryButton;
import io.intercom.android.sdk.m5.helpcenter.ui.HelpCenterLoadingScreen;
import io.intercom.android.sdk.m5.helpcenter.ui.components.TeamPresenceComponent;
import io.intercom.android.sdk.m5.helpcenter.ui.components.TeamPresenceComponentKt;
import io.intercom.android.sdk.m5.home.data.HomeCards;
import io.intercom.android.sdk.m5.home.ui.components.ExternalLinkCardKt;
import io.intercom.android.sdk.m5.inbox.ui.InboxScreenKt;
import io.intercom.android.sdk.survey.ui.models.Answer;
import io.intercom.android.sdk.survey.ui.questiontype.files.FileActionSheetKt;

import java.util.Map;

import kotlin.jvm.functions.Function2;

public final class ComposableArgsDispatcher implements Function2 {

    /**
     * Selects the branch in invoke. Values 0 through 26 each name one helper, and 27 or any value
     * outside 0 to 26, including negatives, reaches the ValidateTireDataAxlesListKt default.
     */
    public final int kind;
    /**
     * Typed as Object so one class can carry states, items, navigators, a Map and other targets;
     * its runtime type must match the cast in the branch that kind selects.
     */
    public final Object target;
    /**
     * Passed unchanged as the second argument of every helper, separate from the per-call Integer
     * given to invoke.
     */
    public final int changed;

    /**
     * Parameter order is target, changed, kind, which differs from the order the fields are
     * assigned. Two ints sit side by side, so swapping changed and kind still compiles but calls
     * the wrong helper.
     */
    public ComposableArgsDispatcher(Object target, int changed, int kind) {
        this.kind = kind;
        this.target = target;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object updateFlags) {
        switch (this.kind) {
            case 0:
                return AchievementPopupKt.l((AchievementPopupState) this.target, changed, (Composer) composer, (Integer) updateFlags);
            case 1:
                return AdlGGFormCardKt.q((AdlGGType) this.target, changed, (Composer) composer, (Integer) updateFlags);
            case 2:
                // Here and in branches 3, 5, 6, 12, 14, 15, 16, 17, 20, 22, 24, 25 and 26, the
                // target is an instance of the very class whose static helper is called, not a
                // separate state object.
                return ClickableAppBarItem.a((ClickableAppBarItem) this.target, changed, (Composer) composer, (Integer) updateFlags);
            case 3:
                return ClickableButtonGroupItem.b((ClickableButtonGroupItem) this.target, changed, (Composer) composer, (Integer) updateFlags);
            case 4:
                // The target for kind 4 is a TextFieldSelectionManager, not a type named after
                // CoreTextFieldKt, so callers building this kind must pass the manager.
                return CoreTextFieldKt.g((TextFieldSelectionManager) this.target, changed, (Composer) composer, (Integer) updateFlags);
            case 5:
                return CustomAppBarItem.a((CustomAppBarItem) this.target, changed, (Composer) composer, (Integer) updateFlags);
            case 6:
                return CustomButtonGroupItem.b((CustomButtonGroupItem) this.target, changed, (Composer) composer, (Integer) updateFlags);
            case 7:
                return DeviceRegistrationScreenKt.b((DeviceRegistrationState) this.target, changed, (Composer) composer, (Integer) updateFlags);
            case 8:
                return DialogHostKt.b((DialogNavigator) this.target, changed, (Composer) composer, (Integer) updateFlags);
            case 9:
                return DocumentationBadgeCardKt.f((DocumentationBadgeState) this.target, changed, (Composer) composer, (Integer) updateFlags);
            case 10:
                return ExternalLinkCardKt.b((HomeCards.HomeExternalLinkData) this.target, changed, (Composer) composer, (Integer) updateFlags);
            case 11:
                return FileActionSheetKt.d((Answer.MediaAnswer.FileUploadStatus) this.target, changed, (Composer) composer, (Integer) updateFlags);
            case 12:
                return HelpCenterLoadingScreen.b((HelpCenterLoadingScreen) this.target, changed, (Composer) composer, (Integer) updateFlags);
            case 13:
                return InboxScreenKt.c((ErrorState) this.target, changed, (Composer) composer, (Integer) updateFlags);
            case 14:
                return InfiniteTransition.a((InfiniteTransition) this.target, changed, (Composer) composer, (Integer) updateFlags);
            case 15:
                return IntercomPrimaryButton.c((IntercomPrimaryButton) this.target, changed, (Composer) composer, (Integer) updateFlags);
            case 16:
                return OnboardingView.b((OnboardingView) this.target, changed, (Composer) composer, (Integer) updateFlags);
            case 17:
                return PagerLazyLayoutItemProvider.a((PagerLazyLayoutItemProvider) this.target, changed, (Composer) composer, (Integer) updateFlags);
            case 18:
                // The Map is cast raw, so its key and value types are not checked here at all.
                // Whatever PropertyRowKt.h needs from the map must already hold for the caller's
                // map.
                return PropertyRowKt.h((Map) this.target, changed, (Composer) composer, (Integer) updateFlags);
            case 19:
                return SISConversationCardPartsKt.h((SISConversationInnerState) this.target, changed, (Composer) composer, (Integer) updateFlags);
            case 20:
                return SegmentedButtonDefaults.b((SegmentedButtonDefaults) this.target, changed, (Composer) composer, (Integer) updateFlags);
            case 21:
                return SpeechErrorBannerPreviewKt.b((Status) this.target, changed, (Composer) composer, (Integer) updateFlags);
            case 22:
                return TeamPresenceComponent.b((TeamPresenceComponent) this.target, changed, (Composer) composer, (Integer) updateFlags);
            case 23:
                // Kind 23 takes the nested TeamPresenceState, while kind 22 takes a
                // TeamPresenceComponent instance. The two are easy to confuse when choosing a
                // kind.
                return TeamPresenceComponentKt.d((ArticleViewState.TeamPresenceState) this.target, changed, (Composer) composer, (Integer) updateFlags);
            case 24:
                return TextLinkScope.m((TextLinkScope) this.target, changed, (Composer) composer, (Integer) updateFlags);
            case 25:
                return ToggleableAppBarItem.b((ToggleableAppBarItem) this.target, changed, (Composer) composer, (Integer) updateFlags);
            case 26:
                return ToggleableButtonGroupItem.a((ToggleableButtonGroupItem) this.target, changed, (Composer) composer, (Integer) updateFlags);
            default:
                // Reached for kind 27 and for every unlisted value. A wrong kind therefore lands
                // here and fails on the AdmissibleTireCombination cast, unless the target happens
                // to be one, instead of being reported as an unknown kind.
                return ValidateTireDataAxlesListKt.e((AdmissibleTireCombination) this.target, changed, (Composer) composer, (Integer) updateFlags);
        }
    }
}
