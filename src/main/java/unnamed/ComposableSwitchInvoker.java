/*
 * Stores a modifier, two integer flags and an id, and when called with a Composer and an integer
 * it forwards all five values, in one fixed order, to one of thirty composable functions picked by
 * the id. Every target takes the same argument shape, so this one class stands in for many small
 * callbacks that differ only in their target. The captured fields are final, so repeated
 * invocations, such as recompositions, reach the same target with the same modifier and flags.
 */
package unnamed;

import androidx.compose.foundation.text.AndroidCursorHandle_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import de.daldaro.core.mobile.forms.inspection.ui.InspectionSpeechUIKt;
import de.daldaro.core.mobile.forms.inspection.ui.formcards.HandsfreeModalHeaderKt;
import de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility.mobilityDefectCard.DefectCardPlaceholderKt;
import de.daldaro.core.mobile.ui.components.pickers.SearchablePickerListKt;
import de.daldaro.core.mobile.ui.helpmodal.HelpModalDividerKt;
import de.daldaro.core.mobile.ui.helpmodal.HelpModalLoadingScreenKt;
import de.daldaro.core.mobile.ui.hospital.speechui.HospitalSpeechUIKt;
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.epa.CareAssessmentFormCardContentKt;
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.epa.components.CareAssessmentButtonKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.SeniorCareSpeechUIKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.measure.MeasureTimeFrameModalKt;
import de.daldaro.core.mobile.ui.sisconversation.RecordingBadgeKt;
import de.daldaro.core.mobile.ui.speechui.views.FormPlaceholderKt;
import de.daldaro.core.mobile.ui.syncmodal.components.IncomingIconLegendKt;
import de.daldaro.core.mobile.ui.syncmodal.components.OutgoingRowKt;
import de.daldaro.sdk.hospital.ui.HospitalSpeechButtonUIKt;

import io.intercom.android.sdk.m5.components.ConversationItemKt;
import io.intercom.android.sdk.m5.components.IntercomChevronKt;
import io.intercom.android.sdk.m5.components.avatar.AvatarIconKt;
import io.intercom.android.sdk.m5.conversation.ui.ConversationLoadingScreenKt;
import io.intercom.android.sdk.m5.conversation.ui.components.row.BubbleMessageRowKt;
import io.intercom.android.sdk.m5.conversation.ui.components.row.NewMessagesRowKt;
import io.intercom.android.sdk.m5.helpcenter.ui.HelpCenterEmptyScreenKt;
import io.intercom.android.sdk.m5.helpcenter.ui.HelpCenterLoadingScreenKt;
import io.intercom.android.sdk.m5.helpcenter.ui.components.BrowseAllHelpTopicsComponentKt;
import io.intercom.android.sdk.ui.component.IntercomDividerKt;

import kotlin.jvm.functions.Function2;

/* Invokes one of several composables, chosen by id, with the captured modifier and flags. */
public final class ComposableSwitchInvoker implements Function2 {
    /**
     * Selects the branch in invoke. Values 0 to 28 map to specific targets, and every other value,
     * negative ones included, reaches the default branch.
     */
    public final int $id;
    /**
     * Passed through unchanged as the second argument of every target; this class never reads or
     * alters it.
     */
    public final int $$changed;
    /**
     * Passed through unchanged as the third argument of every target, right after $$changed.
     */
    public final int $$default;
    /**
     * The modifier given as the first argument to whichever target the id selects, exactly as the
     * creator supplied it.
     */
    public final Modifier $modifier;

    /**
     * The id is the last parameter even though it is stored first, so callers must write new
     * ComposableSwitchInvoker(modifier, changed, default, id). Swapping the integers routes the
     * call to a different composable or passes wrong flags, and nothing here reports the mistake.
     */
    public ComposableSwitchInvoker(Modifier modifier, int i, int i2, int i3) {
        this.$id = i3;
        this.$modifier = modifier;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The Composer and the integer are cast again on every branch. A first argument that is
        // not a Composer, or a second that is not an Integer, throws ClassCastException, and a
        // null second argument throws NullPointerException when it is unboxed.
        switch (this.$id) {
            case 0:
                return AndroidCursorHandle_androidKt.d(this.$modifier, this.$$changed, this.$$default, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return AvatarIconKt.a(this.$modifier, this.$$changed, this.$$default, (Composer) obj, ((Integer) obj2).intValue());
            case 2:
                return BrowseAllHelpTopicsComponentKt.b(this.$modifier, this.$$changed, this.$$default, (Composer) obj, ((Integer) obj2).intValue());
            // Cases 2 and 3 reach two different functions of the same class, so only the id tells
            // them apart, not the class.
            case 3:
                return BrowseAllHelpTopicsComponentKt.d(this.$modifier, this.$$changed, this.$$default, (Composer) obj, ((Integer) obj2).intValue());
            case 4:
                return BubbleMessageRowKt.j(this.$modifier, this.$$changed, this.$$default, (Composer) obj, ((Integer) obj2).intValue());
            case 5:
                return CareAssessmentButtonKt.g(this.$modifier, this.$$changed, this.$$default, (Composer) obj, ((Integer) obj2).intValue());
            case 6:
                return CareAssessmentFormCardContentKt.p(this.$modifier, this.$$changed, this.$$default, (Composer) obj, ((Integer) obj2).intValue());
            case 7:
                return ConversationItemKt.b(this.$modifier, this.$$changed, this.$$default, (Composer) obj, ((Integer) obj2).intValue());
            case 8:
                return ConversationLoadingScreenKt.a(this.$modifier, this.$$changed, this.$$default, (Composer) obj, ((Integer) obj2).intValue());
            case 9:
                return DefectCardPlaceholderKt.c(this.$modifier, this.$$changed, this.$$default, (Composer) obj, ((Integer) obj2).intValue());
            case 10:
                return FormPlaceholderKt.c(this.$modifier, this.$$changed, this.$$default, (Composer) obj, ((Integer) obj2).intValue());
            case 11:
                return HandsfreeModalHeaderKt.a(this.$modifier, this.$$changed, this.$$default, (Composer) obj, ((Integer) obj2).intValue());
            case 12:
                return HelpCenterEmptyScreenKt.a(this.$modifier, this.$$changed, this.$$default, (Composer) obj, ((Integer) obj2).intValue());
            case 13:
                return HelpCenterLoadingScreenKt.a(this.$modifier, this.$$changed, this.$$default, (Composer) obj, ((Integer) obj2).intValue());
            case 14:
                return HelpModalDividerKt.a(this.$modifier, this.$$changed, this.$$default, (Composer) obj, ((Integer) obj2).intValue());
            case 15:
                return HelpModalLoadingScreenKt.a(this.$modifier, this.$$changed, this.$$default, (Composer) obj, ((Integer) obj2).intValue());
            // Cases 16 and 17 also share one class, HospitalSpeechButtonUIKt, and differ only in
            // the method called.
            case 16:
                return HospitalSpeechButtonUIKt.v(this.$modifier, this.$$changed, this.$$default, (Composer) obj, ((Integer) obj2).intValue());
            case 17:
                return HospitalSpeechButtonUIKt.b(this.$modifier, this.$$changed, this.$$default, (Composer) obj, ((Integer) obj2).intValue());
            case 18:
                return HospitalSpeechUIKt.f(this.$modifier, this.$$changed, this.$$default, (Composer) obj, ((Integer) obj2).intValue());
            case 19:
                return IncomingIconLegendKt.a(this.$modifier, this.$$changed, this.$$default, (Composer) obj, ((Integer) obj2).intValue());
            case 20:
                return InspectionSpeechUIKt.d(this.$modifier, this.$$changed, this.$$default, (Composer) obj, ((Integer) obj2).intValue());
            case 21:
                return IntercomChevronKt.a(this.$modifier, this.$$changed, this.$$default, (Composer) obj, ((Integer) obj2).intValue());
            case 22:
                return IntercomDividerKt.a(this.$modifier, this.$$changed, this.$$default, (Composer) obj, ((Integer) obj2).intValue());
            // Cases 23 and 24 call classes with the same simple name from two packages. The second
            // is written with its full package because the import binds the simple name to the
            // first.
            case 23:
                return MeasureTimeFrameModalKt.a(this.$modifier, this.$$changed, this.$$default, (Composer) obj, ((Integer) obj2).intValue());
            case 24:
                return de.daldaro.core.mobile.ui.hospital.speechui.formcards.measure.MeasureTimeFrameModalKt.a(this.$modifier, this.$$changed, this.$$default, (Composer) obj, ((Integer) obj2).intValue());
            case 25:
                return NewMessagesRowKt.a(this.$modifier, this.$$changed, this.$$default, (Composer) obj, ((Integer) obj2).intValue());
            case 26:
                return OutgoingRowKt.g(this.$modifier, this.$$changed, this.$$default, (Composer) obj, ((Integer) obj2).intValue());
            case 27:
                return RecordingBadgeKt.a(this.$modifier, this.$$changed, this.$$default, (Composer) obj, ((Integer) obj2).intValue());
            case 28:
                return SearchablePickerListKt.d(this.$modifier, this.$$changed, this.$$default, (Composer) obj, ((Integer) obj2).intValue());
            // Every id outside 0 to 28 lands here. A new target needs its own case before default,
            // or its id will render this fallback composable instead.
            default:
                return SeniorCareSpeechUIKt.g(this.$modifier, this.$$changed, this.$$default, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
