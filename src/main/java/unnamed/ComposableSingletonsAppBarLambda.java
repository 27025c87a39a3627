/*
 * A single Function2 class stands in for many Compose content lambdas. The int kind picks one of
 * thirty composable-singleton targets spread over admin settings, syncing icon, answer, app bar,
 * app config status and area list item classes. invoke casts the Composer and forwards it,
 * together with the Integer argument, to that target and returns whatever the target returns. Kind
 * is the only state, so every instance with a given kind always routes to the same target.
 */
package unnamed;

import androidx.compose.material3.ComposableSingletons$AppBarKt;
import androidx.compose.runtime.Composer;

import de.daldaro.core.mobile.settings.subscreens.appconfigstatus.ComposableSingletons$AppConfigStatusScreenKt;
import de.daldaro.core.mobile.ui.areaselector.views.ComposableSingletons$AreaListItemKt;
import de.daldaro.core.mobile.ui.components.syncingicon.ComposableSingletons$AnimatedSyncingIconKt;
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.complex.components.ComposableSingletons$AnswerFreeTextSlotKt;
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.complex.components.ComposableSingletons$AnswerItemKt;
import de.daldaro.sdk.settings.screens.ComposableSingletons$AdminSettingsErrorScreenKt;
import de.daldaro.sdk.settings.screens.ComposableSingletons$AdminSettingsLoadingScreenKt;

import kotlin.jvm.functions.Function2;

public final class ComposableSingletonsAppBarLambda implements Function2 {
    /**
     * Set once in the constructor and never changed, so it alone decides the target on every call.
     */
    public final int kind;

    public ComposableSingletonsAppBarLambda(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The second argument is cast before the switch, so a non-Integer second argument throws
        // ClassCastException for every kind before any target runs. The Composer cast happens
        // later, inside each case.
        Integer num = (Integer) obj2;
        // Kinds 0 to 28 map one-to-one onto the cases below. For example, kind 12 calls AppBarKt.i
        // and kind 27 calls AppBarKt.a. Inserting a case in the middle would shift the meaning of
        // every kind value already in use.
        switch (this.kind) {
            case 0:
                return ComposableSingletons$AdminSettingsErrorScreenKt.b((Composer) obj, num);
            case 1:
                return ComposableSingletons$AdminSettingsErrorScreenKt.a((Composer) obj, num);
            case 2:
                return ComposableSingletons$AdminSettingsLoadingScreenKt.c((Composer) obj, num);
            case 3:
                return ComposableSingletons$AdminSettingsLoadingScreenKt.a((Composer) obj, num);
            case 4:
                return ComposableSingletons$AnimatedSyncingIconKt.b((Composer) obj, num);
            case 5:
                return ComposableSingletons$AnimatedSyncingIconKt.a((Composer) obj, num);
            case 6:
                return ComposableSingletons$AnswerFreeTextSlotKt.c((Composer) obj, num);
            case 7:
                return ComposableSingletons$AnswerFreeTextSlotKt.d((Composer) obj, num);
            case 8:
                return ComposableSingletons$AnswerFreeTextSlotKt.f((Composer) obj, num);
            case 9:
                return ComposableSingletons$AnswerFreeTextSlotKt.a((Composer) obj, num);
            case 10:
                return ComposableSingletons$AnswerItemKt.b((Composer) obj, num);
            case 11:
                return ComposableSingletons$AnswerItemKt.a((Composer) obj, num);
            case 12:
                // Cases 12 through 27 all go to the same material3 app bar singleton class, each
                // to a different member.
                return ComposableSingletons$AppBarKt.i((Composer) obj, num);
            case 13:
                return ComposableSingletons$AppBarKt.u((Composer) obj, num);
            case 14:
                return ComposableSingletons$AppBarKt.v((Composer) obj, num);
            case 15:
                return ComposableSingletons$AppBarKt.s((Composer) obj, num);
            case 16:
                return ComposableSingletons$AppBarKt.k((Composer) obj, num);
            case 17:
                return ComposableSingletons$AppBarKt.c((Composer) obj, num);
            case 18:
                return ComposableSingletons$AppBarKt.y((Composer) obj, num);
            case 19:
                return ComposableSingletons$AppBarKt.j((Composer) obj, num);
            case 20:
                return ComposableSingletons$AppBarKt.m((Composer) obj, num);
            case 21:
                return ComposableSingletons$AppBarKt.l((Composer) obj, num);
            case 22:
                return ComposableSingletons$AppBarKt.p((Composer) obj, num);
            case 23:
                return ComposableSingletons$AppBarKt.w((Composer) obj, num);
            case 24:
                return ComposableSingletons$AppBarKt.q((Composer) obj, num);
            case 25:
                return ComposableSingletons$AppBarKt.x((Composer) obj, num);
            case 26:
                return ComposableSingletons$AppBarKt.r((Composer) obj, num);
            case 27:
                return ComposableSingletons$AppBarKt.a((Composer) obj, num);
            case 28:
                return ComposableSingletons$AppConfigStatusScreenKt.a((Composer) obj, num);
            // Every kind outside 0 to 28, including negatives and 29 or higher, lands here and
            // calls AreaListItemKt.h instead of failing. An unexpected kind therefore still
            // renders something.
            default:
                return ComposableSingletons$AreaListItemKt.h((Composer) obj, num);
        }
    }
}
