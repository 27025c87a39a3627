/*
 * Receives a ColumnScope, a Composer and a boxed change mask, unboxes the mask, and passes all
 * three with the captured settings state and callback to one subscreen's content: data sync when
 * kind is 0, and update processes for any other value.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;

import de.daldaro.core.mobile.settings.SettingsState;
import de.daldaro.core.mobile.settings.subscreens.datasync.DataSyncScreenKt;
import de.daldaro.core.mobile.settings.subscreens.updateprocesses.UpdateProcessesScreenKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * Column content that renders either the data-sync or the update-processes
 * settings subscreen, selected by {@code kind}.
 */
public final class SettingsSubscreenRenderer implements Function3 {
    public final int kind;
    public final SettingsState settings;
    public final Function1 callback;

    /**
     * kind comes last. Only 0 selects data sync, and every other value selects update processes.
     */
    public SettingsSubscreenRenderer(SettingsState settings, Function1 callback, int kind) {
        this.kind = kind;
        this.settings = settings;
        this.callback = callback;
    }

    @Override public final Object invoke(Object receiver, Object composer, Object changedRaw) {
        ColumnScope sc = (ColumnScope) receiver;
        Composer c = (Composer) composer;
        // changedRaw must be a non-null Integer, because it is unboxed here before the dispatch.
        int changed = ((Integer) changedRaw).intValue();
        switch (kind) {
            case 0: return DataSyncScreenKt.dataSyncScreenContent(settings, callback, sc, c, changed);
            default: return UpdateProcessesScreenKt.screenTopBarBodyContent(settings, callback, sc, c, changed);
        }
    }
}
