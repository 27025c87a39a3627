/*
 * Lets one two-argument function object stand for any of thirty top-level functions, chosen by
 * kind, each called with the stored value as its first argument. Most kinds take a Composer and a
 * boxed Integer and forward them unchanged, so one instance fits wherever a (Composer, Integer)
 * callback is expected. Kind 14 forwards a Koin Scope and ParametersHolder instead. Instances hold
 * no mutable state, so invoke may be called again and again, and each call re-runs the target
 * function.
 */
package unnamed;

import androidx.activity.compose.ReportDrawnKt;
import androidx.compose.runtime.Composer;

import de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility.mobilityDefectCard.RegularMobilityDefectFormContentKt;
import de.daldaro.core.mobile.settings.subscreens.recordings.RecordingsContentKt;
import de.daldaro.core.mobile.speech.reportAIError.ReportAIErrorButtonKt;
import de.daldaro.core.mobile.speech.reportAIError.ReportAIErrorModalKt;
import de.daldaro.core.mobile.ui.ResidentAvatarKt;
import de.daldaro.core.mobile.ui.ResidentNameKt;
import de.daldaro.core.mobile.ui.ResidentRoomKt;
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.complex.components.QuestionCategoryKt;
import de.daldaro.core.mobile.ui.seniorcare.residentselection.ResidentSelectionModalKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.views.ResidentBubbleKt;
import de.daldaro.core.mobile.ui.voizeicons.QuoteRightKt;
import de.daldaro.core.mobile.ui.voizeicons.RefreshKt;
import de.daldaro.core.mobile.ui.voizeicons.ResidentNotPresentKt;
import de.daldaro.core.shared.reconciler.ReconcilerControllerImplKt;

import io.intercom.android.sdk.helpcenter.articles.ReactionsComponentKt;
import io.intercom.android.sdk.m5.conversation.ui.components.PushNotificationsBannerKt;
import io.intercom.android.sdk.m5.conversation.ui.components.row.QuickRepliesKt;
import io.intercom.android.sdk.survey.ui.components.QuestionHeaderComponentKt;
import io.intercom.android.sdk.tickets.RecentTicketsCardKt;

import kotlin.jvm.functions.Function2;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class ComposableContentInvoker implements Function2 {
    /**
     * Picks the target in invoke: 0 to 28 select fixed targets, and any other value, negative
     * included, falls to the default branch.
     */
    public final int kind;
    /**
     * Passed unchanged as the first int argument of every target; this class never reads or checks
     * it.
     */
    public final int value;

    /**
     * Argument order differs from field order: the first parameter becomes value and the second
     * becomes kind, so new ComposableContentInvoker(5, 14) stores value 5 and routes to the kind
     * 14 target.
     */
    public ComposableContentInvoker(int i, int i2) {
        this.kind = i2;
        this.value = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer;
        int intValue;
        // The casts depend on kind: a Composer branch given anything else throws
        // ClassCastException, and a null obj2 throws NullPointerException on unboxing before the
        // target runs.
        switch (this.kind) {
            case 0:
                composer = (Composer) obj;
                intValue = ((Integer) obj2).intValue();
                // The target's return value is passed back as is; invoke adds nothing to it.
                return PushNotificationsBannerKt.a(this.value, composer, intValue);
            case 1:
                composer = (Composer) obj;
                intValue = ((Integer) obj2).intValue();
                // Kinds 1 to 5 all call QuestionCategoryKt, but the functions c, e, d, b and a, in
                // that order, so renumbering these cases changes which one runs.
                return QuestionCategoryKt.c(this.value, composer, intValue);
            case 2:
                composer = (Composer) obj;
                intValue = ((Integer) obj2).intValue();
                return QuestionCategoryKt.e(this.value, composer, intValue);
            case 3:
                composer = (Composer) obj;
                intValue = ((Integer) obj2).intValue();
                return QuestionCategoryKt.d(this.value, composer, intValue);
            case 4:
                composer = (Composer) obj;
                intValue = ((Integer) obj2).intValue();
                return QuestionCategoryKt.b(this.value, composer, intValue);
            case 5:
                composer = (Composer) obj;
                intValue = ((Integer) obj2).intValue();
                return QuestionCategoryKt.a(this.value, composer, intValue);
            case 6:
                composer = (Composer) obj;
                intValue = ((Integer) obj2).intValue();
                // Kinds 6 and 7 call QuestionHeaderComponentKt functions a and b.
                return QuestionHeaderComponentKt.a(this.value, composer, intValue);
            case 7:
                composer = (Composer) obj;
                intValue = ((Integer) obj2).intValue();
                return QuestionHeaderComponentKt.b(this.value, composer, intValue);
            case 8:
                composer = (Composer) obj;
                intValue = ((Integer) obj2).intValue();
                return QuickRepliesKt.b(this.value, composer, intValue);
            case 9:
                composer = (Composer) obj;
                intValue = ((Integer) obj2).intValue();
                return QuoteRightKt.a(this.value, composer, intValue);
            case 10:
                composer = (Composer) obj;
                intValue = ((Integer) obj2).intValue();
                // Kinds 10 to 12 call ReactionsComponentKt functions d, c and f, in that order.
                return ReactionsComponentKt.d(this.value, composer, intValue);
            case 11:
                composer = (Composer) obj;
                intValue = ((Integer) obj2).intValue();
                return ReactionsComponentKt.c(this.value, composer, intValue);
            case 12:
                composer = (Composer) obj;
                intValue = ((Integer) obj2).intValue();
                return ReactionsComponentKt.f(this.value, composer, intValue);
            case 13:
                composer = (Composer) obj;
                intValue = ((Integer) obj2).intValue();
                return RecentTicketsCardKt.a(this.value, composer, intValue);
            case 14:
                // The one branch without a Composer: obj must be a Scope and obj2 a
                // ParametersHolder, both cast with no null check, and whatever
                // ReconcilerControllerImplKt.b returns is returned.
                return ReconcilerControllerImplKt.b(this.value, (Scope) obj, (ParametersHolder) obj2);
            case 15:
                composer = (Composer) obj;
                intValue = ((Integer) obj2).intValue();
                // Kinds 15 and 16 call RecordingsContentKt f and then d.
                return RecordingsContentKt.f(this.value, composer, intValue);
            case 16:
                composer = (Composer) obj;
                intValue = ((Integer) obj2).intValue();
                return RecordingsContentKt.d(this.value, composer, intValue);
            case 17:
                composer = (Composer) obj;
                intValue = ((Integer) obj2).intValue();
                return RefreshKt.a(this.value, composer, intValue);
            case 18:
                composer = (Composer) obj;
                intValue = ((Integer) obj2).intValue();
                return RegularMobilityDefectFormContentKt.f(this.value, composer, intValue);
            case 19:
                composer = (Composer) obj;
                intValue = ((Integer) obj2).intValue();
                return ReportAIErrorButtonKt.e(this.value, composer, intValue);
            case 20:
                composer = (Composer) obj;
                intValue = ((Integer) obj2).intValue();
                // Kinds 20 and 21 both call ReportAIErrorModalKt, through m and u.
                return ReportAIErrorModalKt.m(this.value, composer, intValue);
            case 21:
                composer = (Composer) obj;
                intValue = ((Integer) obj2).intValue();
                return ReportAIErrorModalKt.u(this.value, composer, intValue);
            case 22:
                composer = (Composer) obj;
                intValue = ((Integer) obj2).intValue();
                // Same Composer-and-Integer shape as the others, though the target comes from the
                // androidx activity library.
                return ReportDrawnKt.d(this.value, composer, intValue);
            case 23:
                composer = (Composer) obj;
                intValue = ((Integer) obj2).intValue();
                return ResidentAvatarKt.c(this.value, composer, intValue);
            case 24:
                composer = (Composer) obj;
                intValue = ((Integer) obj2).intValue();
                // Kinds 24 and 25 call ResidentBubbleKt j and then i.
                return ResidentBubbleKt.j(this.value, composer, intValue);
            case 25:
                composer = (Composer) obj;
                intValue = ((Integer) obj2).intValue();
                return ResidentBubbleKt.i(this.value, composer, intValue);
            case 26:
                composer = (Composer) obj;
                intValue = ((Integer) obj2).intValue();
                return ResidentNameKt.a(this.value, composer, intValue);
            case 27:
                composer = (Composer) obj;
                intValue = ((Integer) obj2).intValue();
                return ResidentNotPresentKt.a(this.value, composer, intValue);
            case 28:
                composer = (Composer) obj;
                intValue = ((Integer) obj2).intValue();
                return ResidentRoomKt.a(this.value, composer, intValue);
            // Catch-all: kind 29 and any value outside 0 to 28, such as -1 or 40, reach
            // ResidentSelectionModalKt.f, so a wrong kind runs this target instead of throwing.
            default:
                composer = (Composer) obj;
                intValue = ((Integer) obj2).intValue();
                return ResidentSelectionModalKt.f(this.value, composer, intValue);
        }
    }
}
