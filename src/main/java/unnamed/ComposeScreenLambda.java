/*
 * A two-argument function object that, when invoked with a Composer and an int, passes the stored
 * modifier, callback and two int flags to one of four top-level composable functions. The type
 * field picks the function and is fixed at construction. The four-argument constructor always sets
 * type 1, while the five-argument one takes the type from the caller.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import de.daldaro.core.mobile.deviceregistration.scanner.Scanner_androidKt;
import de.daldaro.core.mobile.ui.hospital.speechui.HospitalSpeechResultsKt;
import de.daldaro.core.mobile.ui.systemchecker.screens.SystemCheckerLoadingScreenKt;
import de.daldaro.sdk.settings.screens.AdminSettingsLoadingScreenKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeScreenLambda implements Function2 {
    public final int type;
    public final Modifier modifier;
    public final Function1 callback;
    public final int changed;
    public final int defaults;

    /**
     * Fixed to type 1, so invoke on an instance built here always goes to
     * HospitalSpeechResultsKt.j.
     */
    public ComposeScreenLambda(Modifier modifier, Function1 callback, int changed, int defaults) {
        this.type = 1;
        this.modifier = modifier;
        this.callback = callback;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.type) {
            case 0:
                return AdminSettingsLoadingScreenKt.renderLoadingScreen(this.modifier, this.callback, this.changed, this.defaults, (Composer) obj, ((Number) obj2).intValue());
            case 1:
                return HospitalSpeechResultsKt.j(this.modifier, this.callback, this.changed, this.defaults, (Composer) obj, ((Number) obj2).intValue());
            case 2:
                return Scanner_androidKt.scannerUpdate(this.modifier, this.callback, this.changed, this.defaults, (Composer) obj, ((Number) obj2).intValue());
            default:
                return SystemCheckerLoadingScreenKt.updateLoadingScreen(this.modifier, this.callback, this.changed, this.defaults, (Composer) obj, ((Number) obj2).intValue());
        }
    }

    public ComposeScreenLambda(Function1 callback, Modifier modifier, int changed, int defaults, int type) {
        this.type = type;
        this.callback = callback;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }
}
