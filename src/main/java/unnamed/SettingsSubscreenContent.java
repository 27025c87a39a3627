/*
 * Renders one of five settings screens as a Compose Function2. All five take the same parameters,
 * so one set of fields serves each: the state, an action callback, a change callback, a modifier
 * and two flag ints. invoke unboxes the changed int and passes it, with the composer, as the last
 * arguments.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import de.daldaro.core.mobile.settings.SettingsScreenKt;
import de.daldaro.core.mobile.settings.SettingsState;
import de.daldaro.core.mobile.settings.subscreens.datasync.DataSyncScreenKt;
import de.daldaro.core.mobile.settings.subscreens.models.ModelsScreenKt;
import de.daldaro.core.mobile.settings.subscreens.recordings.RecordingsScreenKt;
import de.daldaro.core.mobile.settings.subscreens.updateprocesses.UpdateProcessesScreenKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SettingsSubscreenContent implements Function2 {
    // Selects which screen invoke() renders
    public final int mode;
    public final SettingsState state;
    public final Function0 onAction;
    public final Function1 onChange;
    public final Modifier modifier;
    public final int changedBits;
    public final int defaultBits;

    /**
     * mode comes from the caller: 0 is the data sync screen, 1 models, 2 recordings, 3
     * SettingsScreenKt.h, and any other value the update processes screen.
     */
    public SettingsSubscreenContent(SettingsState state, Function0 onAction, Function1 onChange, Modifier modifier, int changedBits, int defaultBits, int mode) {
        this.mode = mode;
        this.state = state;
        this.onAction = onAction;
        this.onChange = onChange;
        this.modifier = modifier;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int mode = this.mode;
        Composer composer = (Composer)composerArg;
        // A null or non-Integer changedArg fails here, before any screen runs.
        int changed = (Integer)changedArg;
        switch (mode) {
            // Covers every mode outside 0 to 3, for example 4 or -1.
            default: {
                return UpdateProcessesScreenKt.g(this.state, this.onAction, this.onChange, this.modifier, this.changedBits, this.defaultBits, composer, changed);
            }
            case 3: {
                return SettingsScreenKt.h(this.state, this.onAction, this.onChange, this.modifier, this.changedBits, this.defaultBits, composer, changed);
            }
            case 2: {
                return RecordingsScreenKt.g(this.state, this.onAction, this.onChange, this.modifier, this.changedBits, this.defaultBits, composer, changed);
            }
            case 1: {
                return ModelsScreenKt.a(this.state, this.onAction, this.onChange, this.modifier, this.changedBits, this.defaultBits, composer, changed);
            }
            // Mode 0 leaves the switch with no body and reaches the DataSyncScreenKt.i call below.
            case 0: 
        }
        return DataSyncScreenKt.i(this.state, this.onAction, this.onChange, this.modifier, this.changedBits, this.defaultBits, composer, changed);
    }
}
