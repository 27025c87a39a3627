/*
 * Adapts one of two settings subscreen composables to Function2. Both take the same captured
 * action, SettingsState and event callback, followed by the Composer and the Integer supplied to
 * invoke, so only variant decides which screen's top bar and content are drawn.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import de.daldaro.core.mobile.settings.SettingsState;
import de.daldaro.core.mobile.settings.subscreens.datasync.DataSyncScreenKt;
import de.daldaro.core.mobile.settings.subscreens.updateprocesses.UpdateProcessesScreenKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SettingsSubscreenLambda implements Function2 {
    // Selects which subscreen invoke renders.
    public final int variant;
    public final Function0 action;
    public final SettingsState settingsState;
    public final Function1 onEvent;

    /**
     * The caller chooses variant directly; only 0 selects the data sync screen.
     */
    public SettingsSubscreenLambda(Function0 function0, SettingsState settingsState, Function1 function1, int i) {
        this.variant = i;
        this.action = function0;
        this.settingsState = settingsState;
        this.onEvent = function1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                return DataSyncScreenKt.topBarAndContent(this.action, this.settingsState, this.onEvent, (Composer) obj, ((Integer) obj2).intValue());
            // Any variant other than 0, not only 1, renders the update processes screen.
            default:
                return UpdateProcessesScreenKt.screenTopBarContent(this.action, this.settingsState, this.onEvent, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
