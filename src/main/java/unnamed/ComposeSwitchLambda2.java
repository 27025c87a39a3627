/*
 * Packs the arguments of a composable call into a Function2 that Compose invokes later with a
 * Composer and an int. Each instance stores a modifier, a label string and two ints, and a variant
 * number picks which of sixteen target functions receives them. All targets share that argument
 * shape. The two constructors take the same values in a different order, and only the second lets
 * the caller choose the variant.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import de.daldaro.core.mobile.deviceregistration.autoregistrationblock.AutoRegistrationBlockContentKt;
import de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility.LicencePlateViewKt;
import de.daldaro.core.mobile.speech.reportAIError.SeniorCareReportAIErrorModalKt;
import de.daldaro.core.mobile.ui.ResidentRoomKt;
import de.daldaro.core.mobile.ui.components.WarningBoxKt;
import de.daldaro.core.mobile.ui.components.settings.PropertyRowKt;
import de.daldaro.core.mobile.ui.components.settings.SectionHeaderKt;
import de.daldaro.core.mobile.ui.components.userinitials.UserInitialsKt;
import de.daldaro.core.mobile.ui.sisconversation.SISConversationCardPartsKt;
import de.daldaro.core.mobile.ui.speechui.views.AutoSubmitBarKt;
import de.daldaro.core.mobile.userprofile.views.UserProfileTrainingModeSyncWarningKt;

import io.intercom.android.sdk.m5.conversation.ui.components.HeaderMenuItemRowKt;
import io.intercom.android.sdk.m5.conversation.ui.components.row.DayDividerKt;
import io.intercom.android.sdk.m5.conversation.ui.components.row.SpecialNoticeKt;
import io.intercom.android.sdk.m5.conversation.ui.components.row.TeamIntroKt;

import kotlin.jvm.functions.Function2;

public final class ComposeSwitchLambda2 implements Function2 {
    /**
     * Fixed at construction. Values 0 to 14 select a named case, and any other value falls to the
     * default target.
     */
    public final int variant;
    public final Modifier modifier;
    public final String label;
    /**
     * changed and defaults are handed unchanged to the target, together with the int passed to
     * invoke.
     */
    public final int changed;
    public final int defaults;

    /**
     * Always builds variant 3, so every instance from this constructor calls
     * HeaderMenuItemRowKt.g.
     */
    public ComposeSwitchLambda2(Modifier modifier, String str, int i, int i2) {
        this.variant = 3;
        this.modifier = modifier;
        this.label = str;
        this.changed = i;
        this.defaults = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Because variant is final, an instance takes the same branch on every call. No case falls
        // through, since each one returns the target's result.
        switch (this.variant) {
            case 0:
                return AutoRegistrationBlockContentKt.invokeAutoRegistrationBlockContent(this.modifier, this.label, this.changed, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return AutoSubmitBarKt.autoSubmitBarContentWithModifier(this.modifier, this.label, this.changed, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
            case 2:
                return DayDividerKt.b(this.modifier, this.label, this.changed, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
            case 3:
                return HeaderMenuItemRowKt.g(this.modifier, this.label, this.changed, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
            case 4:
                return LicencePlateViewKt.licensePlateViewLambda(this.modifier, this.label, this.changed, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
            case 5:
                return PropertyRowKt.stringPropertyWithModifier(this.modifier, this.label, this.changed, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
            case 6:
                return ResidentRoomKt.invokeResidentRoom(this.modifier, this.label, this.changed, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
            case 7:
                // Variants 7 and 8 call two different functions of the same Kt class with
                // identical arguments.
                return SISConversationCardPartsKt.cardPartTitleLambda(this.modifier, this.label, this.changed, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
            case 8:
                return SISConversationCardPartsKt.cardPartTextLambda(this.modifier, this.label, this.changed, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
            case 9:
                return SectionHeaderKt.sectionHeaderLambda(this.modifier, this.label, this.changed, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
            case 10:
                return SeniorCareReportAIErrorModalKt.updateDoneContent(this.modifier, this.label, this.changed, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
            case 11:
                return SpecialNoticeKt.b(this.modifier, this.label, this.changed, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
            case 12:
                return TeamIntroKt.a(this.modifier, this.label, this.changed, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
            case 13:
                return UserInitialsKt.updateProfilePicture(this.modifier, this.label, this.changed, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
            case 14:
                return UserProfileTrainingModeSyncWarningKt.updateUserProfileTrainingModeSyncWarning(this.modifier, this.label, this.changed, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
            // Variant 15, and any negative or larger value, reaches the warning box target,
            // because nothing rejects an out-of-range variant.
            default:
                return WarningBoxKt.recomposeWarningBox(this.modifier, this.label, this.changed, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
        }
    }

    /**
     * Takes the label before the modifier and the variant last, unlike the other constructor; the
     * variant is not range-checked.
     */
    public ComposeSwitchLambda2(String str, Modifier modifier, int i, int i2, int i3) {
        this.variant = i3;
        this.label = str;
        this.modifier = modifier;
        this.changed = i;
        this.defaults = i2;
    }
}
