/*
 * One Function2 class stands in for eighteen call targets across admin settings, auth, flow, lazy
 * grid, profile, speech and Updater code. Each instance fixes a kind and a Function1. invoke casts
 * its two arguments to the pair the selected target expects and passes the captured Function1
 * ahead of them. Most targets take a Composer and an Integer; the rest take a grid span scope, a
 * List and a Map, or an untyped value with Unit.
 */
package unnamed;

import androidx.compose.foundation.lazy.grid.LazyGridIntervalContent;
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Updater;

import de.daldaro.core.mobile.auth.AuthScreenContentStateKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.SpeechResultsKt;
import de.daldaro.core.shared.util.FlowUtilKt;
import de.daldaro.sdk.seniorcare.profile.SeniorCareUserProfileContentKt;
import de.daldaro.sdk.seniorcare.profile.SeniorCareUserProfileScreenKt;
import de.daldaro.sdk.settings.screens.AdminSettingsContentScreenKt;
import de.daldaro.sdk.settings.screens.AdminSettingsErrorScreenKt;
import de.daldaro.sdk.settings.screens.AdminSettingsLoadingScreenKt;
import de.daldaro.sdk.vehicleinspection.profile.VehicleInspectionUserProfileScreenKt;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Two-argument lambda that forwards the captured Function1 to the target selected by kind.
public final class ScreenContentLambda2 implements Function2 {

    public final int kind;
    /**
     * Passed as the first argument for every kind, ahead of both call arguments.
     */
    public final Function1 content;

    public ScreenContentLambda2(Function1 content, int kind) {
        this.kind = kind;
        this.content = content;
    }

    @Override
    public final Object invoke(Object firstArg, Object secondArg) {
        int kind = this.kind;
        Function1 content = this.content;
        switch (kind) {
            case 0:
                // Kinds 0 to 8, 11, 12, 16 and the default cast to Composer and Integer. Pairing
                // one of these kinds with other argument types throws ClassCastException before
                // the target runs.
                return AdminSettingsContentScreenKt.e(content, (Composer) firstArg, (Integer) secondArg);
            case 1:
                return AdminSettingsContentScreenKt.g(content, (Composer) firstArg, (Integer) secondArg);
            case 2:
                return AdminSettingsContentScreenKt.d(content, (Composer) firstArg, (Integer) secondArg);
            case 3:
                return AdminSettingsContentScreenKt.j(content, (Composer) firstArg, (Integer) secondArg);
            case 4:
                return AdminSettingsErrorScreenKt.b(content, (Composer) firstArg, (Integer) secondArg);
            case 5:
                return AdminSettingsErrorScreenKt.e(content, (Composer) firstArg, (Integer) secondArg);
            case 6:
                return AdminSettingsLoadingScreenKt.b(content, (Composer) firstArg, (Integer) secondArg);
            case 7:
                return AdminSettingsLoadingScreenKt.c(content, (Composer) firstArg, (Integer) secondArg);
            case 8:
                return AuthScreenContentStateKt.b(content, (Composer) firstArg, (Integer) secondArg);
            case 9:
                // Kind 9 is the only route with no casts; both arguments reach the target as plain
                // objects.
                return FlowUtilKt.a(content, firstArg, secondArg);
            case 10:
                // Kind 10 expects a lazy grid item span scope and an Integer.
                return LazyGridIntervalContent.h(content, (LazyGridItemSpanScope) firstArg, (Integer) secondArg);
            case 11:
                return SeniorCareUserProfileContentKt.j(content, (Composer) firstArg, (Integer) secondArg);
            case 12:
                return SeniorCareUserProfileScreenKt.a(content, (Composer) firstArg, (Integer) secondArg);
            case 13:
                // Kind 13 expects a List followed by a Map.
                return SpeechResultsKt.n(content, (List) firstArg, (Map) secondArg);
            case 14:
                // Kinds 14 and 15 both leave the first argument untyped and cast the second to
                // Unit; they differ only in the Updater method they call.
                return Updater.b(content, firstArg, (Unit) secondArg);
            case 15:
                return Updater.a(content, firstArg, (Unit) secondArg);
            case 16:
                return VehicleInspectionUserProfileScreenKt.a(content, (Composer) firstArg, (Integer) secondArg);
            // Kind 17 and any value outside 0 to 16 take this route.
            default:
                return VehicleInspectionUserProfileScreenKt.b(content, (Composer) firstArg, (Integer) secondArg);
        }
    }
}
