/*
 * Wraps one of twenty-nine composable draw helpers in a single Function2, so a Compose call site
 * can hold it as a lambda. The constructor captures an int kept as flags and a selector. When
 * Compose invokes the function with its Composer and an Integer, the selector picks the helper and
 * all three values are forwarded unchanged. Whatever the helper returns goes back to the caller.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import de.daldaro.core.mobile.settings.helper.ExitApp_androidKt;
import de.daldaro.core.mobile.ui.FadingEdgeKt;
import de.daldaro.core.mobile.ui.voizeicons.EndCallKt;
import de.daldaro.core.mobile.ui.voizeicons.ErrorCircleFillKt;
import de.daldaro.core.mobile.ui.voizeicons.ErrorCircleOutlineKt;
import de.daldaro.core.mobile.ui.voizeicons.ErrorHexagonKt;
import de.daldaro.core.mobile.ui.voizeicons.ExclamationKt;
import de.daldaro.core.mobile.ui.voizeicons.ExpandCircleDownKt;
import de.daldaro.core.mobile.ui.voizeicons.EyeKt;
import de.daldaro.core.mobile.ui.voizeicons.EyeSlashKt;
import de.daldaro.core.mobile.ui.voizeicons.FallKt;
import de.daldaro.core.mobile.ui.voizeicons.FehlerMeldenKt;

import io.intercom.android.sdk.m5.components.EmptyStateKt;
import io.intercom.android.sdk.m5.conversation.ui.components.row.EventRowKt;
import io.intercom.android.sdk.m5.conversation.ui.components.row.ExpandedTeamPresenceLayoutKt;
import io.intercom.android.sdk.m5.home.ui.components.ExternalLinkCardKt;
import io.intercom.android.sdk.survey.block.EnhancedCodeBlockKt;
import io.intercom.android.sdk.survey.ui.components.ErrorComponentKt;
import io.intercom.android.sdk.survey.ui.questiontype.files.FileActionSheetKt;
import io.intercom.android.sdk.tickets.FIleAttachmentListKt;

import kotlin.jvm.functions.Function2;

public final class IconComposableDispatcher implements Function2 {
    /**
     * Passed as the first argument to whichever helper the selector picks, and not otherwise read
     * in this class.
     */
    public final int flags;
    public final int selector;

    /**
     * The arguments arrive in the reverse order of the field listing: the first int becomes flags
     * and the second becomes the selector. Swapping them at a call site silently picks the wrong
     * helper.
     */
    public IconComposableDispatcher(int i, int i2) {
        this.selector = i2;
        this.flags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Compose calls this with its Composer first and a boxed Integer second. A different type
        // in either slot fails here with ClassCastException, and a null second argument fails on
        // unboxing.
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        int i = this.flags;
        int i2 = this.selector;
        // Selectors 0 through 28 each map to one helper, and every other value, including
        // negatives and anything above 28, falls to FileActionSheetKt.c. For example, selector 22
        // calls ExternalLinkCardKt.a with the captured flags, the Composer and the Integer.
        switch (i2) {
            case 0:
                return EmptyStateKt.c(i, composer, intValue);
            case 1:
                return EmptyStateKt.a(i, composer, intValue);
            case 2:
                return EndCallKt.a(i, composer, intValue);
            case 3:
                return EnhancedCodeBlockKt.f(i, composer, intValue);
            case 4:
                return EnhancedCodeBlockKt.h(i, composer, intValue);
            case 5:
                return EnhancedCodeBlockKt.d(i, composer, intValue);
            case 6:
                return EnhancedCodeBlockKt.m(i, composer, intValue);
            case 7:
                return EnhancedCodeBlockKt.a(i, composer, intValue);
            case 8:
                return EnhancedCodeBlockKt.l(i, composer, intValue);
            case 9:
                return EnhancedCodeBlockKt.i(i, composer, intValue);
            case 10:
                return ErrorCircleFillKt.a(i, composer, intValue);
            case 11:
                return ErrorCircleOutlineKt.a(i, composer, intValue);
            case 12:
                return ErrorComponentKt.b(i, composer, intValue);
            case 13:
                return ErrorComponentKt.c(i, composer, intValue);
            case 14:
                return ErrorHexagonKt.a(i, composer, intValue);
            case 15:
                return EventRowKt.b(i, composer, intValue);
            case 16:
                return ExclamationKt.a(i, composer, intValue);
            case 17:
                return ExitApp_androidKt.a(i, composer, intValue);
            case 18:
                return ExpandCircleDownKt.a(i, composer, intValue);
            case 19:
                return ExpandedTeamPresenceLayoutKt.c(i, composer, intValue);
            case 20:
                return ExpandedTeamPresenceLayoutKt.e(i, composer, intValue);
            case 21:
                return ExpandedTeamPresenceLayoutKt.d(i, composer, intValue);
            case 22:
                return ExternalLinkCardKt.a(i, composer, intValue);
            case 23:
                return EyeKt.a(i, composer, intValue);
            case 24:
                return EyeSlashKt.a(i, composer, intValue);
            case 25:
                return FIleAttachmentListKt.c(i, composer, intValue);
            case 26:
                return FadingEdgeKt.l(i, composer, intValue);
            case 27:
                return FallKt.a(i, composer, intValue);
            case 28:
                return FehlerMeldenKt.a(i, composer, intValue);
            default:
                // Because this default also catches out-of-range selectors, a bad selector draws
                // the file action sheet helper rather than raising an error.
                return FileActionSheetKt.c(i, composer, intValue);
        }
    }
}
