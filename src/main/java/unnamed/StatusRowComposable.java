/*
 * Captures a title, a MutableState, a State and a status text, so that one Function2 called with a
 * Composer and an Integer can call DataSyncContentKt.k for kind 0 or ProcessTaskItemKt.i for any
 * other kind.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import de.daldaro.core.mobile.settings.subscreens.datasync.DataSyncContentKt;
import de.daldaro.core.mobile.settings.subscreens.updateprocesses.components.ProcessTaskItemKt;

import kotlin.jvm.functions.Function2;

public final class StatusRowComposable implements Function2 {
    public final int kind;
    public final String title;
    public final MutableState expandedState;
    public final State progressState;
    public final String statusText;

    public StatusRowComposable(String str, MutableState mutableState, State state, String str2, int i) {
        this.kind = i;
        this.title = str;
        this.expandedState = mutableState;
        this.progressState = state;
        this.statusText = str2;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p2 is unboxed with intValue, so a null throws NullPointerException before either call.
        switch (kind) {
            case 0: return DataSyncContentKt.k(title, expandedState, progressState, statusText, (Composer) p1, ((Integer) p2).intValue());
            default: return ProcessTaskItemKt.i(title, expandedState, progressState, statusText, (Composer) p1, ((Integer) p2).intValue());
        }
    }
}
