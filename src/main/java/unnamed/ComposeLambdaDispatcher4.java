/*
 * Maps an integer case to one composable function and calls it with the same captured arguments
 * each time it is invoked. The constructor captures one object, two int flag words and the case
 * number. invoke receives a Composer and a boxed Integer, passes all five values through and
 * returns whatever the chosen function returns. Cases 0 to 15 treat the captured object as a
 * Modifier, while every other case number treats it as a String.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import de.daldaro.core.mobile.forms.inspection.ui.WasFixedPillKt;
import de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility.tireData.TireDataPlaceholderKt;
import de.daldaro.core.mobile.settings.SettingsContentKt;
import de.daldaro.core.mobile.settings.components.StatusIconsKt;
import de.daldaro.core.mobile.ui.components.profilescreen.rows.SliderRowKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.wound.components.WoundPhotosSectionKt;
import de.daldaro.core.mobile.ui.syncmodal.content.SyncModalLoadingKt;
import de.daldaro.sdk.userprofile.ui.UserProfileLoadingContentKt;

import io.intercom.android.sdk.m5.conversation.ui.components.MediaInputSheetContentKt;
import io.intercom.android.sdk.m5.conversation.ui.components.row.TypingIndicatorKt;
import io.intercom.android.sdk.tickets.TicketDetailContentKt;
import io.intercom.android.sdk.tickets.TicketDetailsLoadingScreenKt;
import io.intercom.android.sdk.tickets.list.ui.TicketsLoadingScreenKt;

import kotlin.jvm.functions.Function2;

public final class ComposeLambdaDispatcher4 implements Function2 {
    /**
     * Fixed at construction; values 0 to 15 choose a specific target, and any other value,
     * negative ones included, falls to the default branch.
     */
    public final int caseId;
    /**
     * Cast to Modifier for cases 0 to 15 and to String in the default branch, so the caller must
     * supply the type that matches caseId or invoke throws ClassCastException.
     */
    public final Object argA;
    /**
     * Passed through unchanged as the second argument of every target; changed and defaults are
     * never altered by this class.
     */
    public final int changed;
    public final int defaults;

    public ComposeLambdaDispatcher4(Object arg, int changed, int defaults, int caseId) {
        this.caseId = caseId;
        this.argA = arg;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * composerArg must be a Composer and flagsArg a non-null Integer; a null flagsArg throws
     * NullPointerException when it is unboxed.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object flagsArg) {
        // Selects which composable to re-invoke with the captured arguments
        switch (this.caseId) {
            case 0:
                return SettingsContentKt.p((Modifier) this.argA, this.changed, this.defaults, (Composer) composerArg, ((Integer) flagsArg).intValue());
            case 1:
                return SliderRowKt.d((Modifier) this.argA, this.changed, this.defaults, (Composer) composerArg, ((Integer) flagsArg).intValue());
            case 2:
                // Cases 2 to 6 all target StatusIconsKt and differ only in which of its functions
                // they call.
                return StatusIconsKt.a((Modifier) this.argA, this.changed, this.defaults, (Composer) composerArg, ((Integer) flagsArg).intValue());
            case 3:
                return StatusIconsKt.f((Modifier) this.argA, this.changed, this.defaults, (Composer) composerArg, ((Integer) flagsArg).intValue());
            case 4:
                return StatusIconsKt.d((Modifier) this.argA, this.changed, this.defaults, (Composer) composerArg, ((Integer) flagsArg).intValue());
            case 5:
                return StatusIconsKt.c((Modifier) this.argA, this.changed, this.defaults, (Composer) composerArg, ((Integer) flagsArg).intValue());
            case 6:
                return StatusIconsKt.e((Modifier) this.argA, this.changed, this.defaults, (Composer) composerArg, ((Integer) flagsArg).intValue());
            case 7:
                // Cases 7, 11 and 15 copy the casts into locals first but call their targets with
                // the same argument order as the other cases.
                Modifier modifier = (Modifier) this.argA;
                Composer composer = (Composer) composerArg;
                return SyncModalLoadingKt.a(modifier, this.changed, this.defaults, composer, ((Integer) flagsArg).intValue());
            case 8:
                return TicketDetailContentKt.f((Modifier) this.argA, this.changed, this.defaults, (Composer) composerArg, ((Integer) flagsArg).intValue());
            case 9:
                return TicketDetailsLoadingScreenKt.b((Modifier) this.argA, this.changed, this.defaults, (Composer) composerArg, ((Integer) flagsArg).intValue());
            case 10:
                return TicketsLoadingScreenKt.a((Modifier) this.argA, this.changed, this.defaults, (Composer) composerArg, ((Integer) flagsArg).intValue());
            case 11:
                Modifier modifier2 = (Modifier) this.argA;
                Composer composer2 = (Composer) composerArg;
                return TireDataPlaceholderKt.c(modifier2, this.changed, this.defaults, composer2, ((Integer) flagsArg).intValue());
            case 12:
                return TypingIndicatorKt.d((Modifier) this.argA, this.changed, this.defaults, (Composer) composerArg, ((Integer) flagsArg).intValue());
            case 13:
                return UserProfileLoadingContentKt.c((Modifier) this.argA, this.changed, this.defaults, (Composer) composerArg, ((Integer) flagsArg).intValue());
            case 14:
                return WasFixedPillKt.b((Modifier) this.argA, this.changed, this.defaults, (Composer) composerArg, ((Integer) flagsArg).intValue());
            case 15:
                Modifier modifier3 = (Modifier) this.argA;
                Composer composer3 = (Composer) composerArg;
                return WoundPhotosSectionKt.e(modifier3, this.changed, this.defaults, composer3, ((Integer) flagsArg).intValue());
            default:
                // Reached for caseId 16 and for every value outside 0 to 15; for example, caseId
                // 20 also lands here and needs a String argA.
                return MediaInputSheetContentKt.i((String) this.argA, this.changed, this.defaults, (Composer) composerArg, ((Integer) flagsArg).intValue());
        }
    }
}
