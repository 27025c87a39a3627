/*
 * Bundles a captured Function1 and a case number into a four-argument callback, which forwards
 * that function together with its four arguments to one of eight screen functions and returns the
 * result. The last two arguments are always a Composer and an Integer unboxed with intValue, so a
 * null fourth argument throws NullPointerException.
 */
package unnamed;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;

import de.daldaro.core.mobile.modelmanager.UpdateStatus;
import de.daldaro.core.mobile.settings.SettingsData;
import de.daldaro.core.mobile.settings.SettingsScreenKt;
import de.daldaro.core.mobile.settings.subscreens.datasync.DataSyncScreenKt;
import de.daldaro.core.mobile.settings.subscreens.datasync.data.DataSyncData;
import de.daldaro.core.mobile.settings.subscreens.models.ModelsScreenKt;
import de.daldaro.core.mobile.settings.subscreens.models.data.ModelsData;
import de.daldaro.core.mobile.settings.subscreens.recordings.RecordingsScreenKt;
import de.daldaro.core.mobile.settings.subscreens.recordings.data.RecordingsData;
import de.daldaro.core.mobile.settings.subscreens.updateprocesses.UpdateProcessesScreenKt;
import de.daldaro.core.mobile.settings.subscreens.updateprocesses.data.ProcessTaskData;
import de.daldaro.core.mobile.ui.modeldownload.ModelDownloadInfoKt;
import de.daldaro.core.mobile.ui.syncmodal.SyncModalViewState;
import de.daldaro.core.mobile.ui.syncmodal.DaldaroSyncModalKt;
import de.daldaro.sdk.settings.AdminSettingsScreenKt;
import de.daldaro.sdk.settings.AdminSettingsState;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class SettingsScreenDispatcher implements Function4 {
    /**
     * 0 to 6 pick their own case; any other value reaches the default.
     */
    public final int kind;
    /**
     * Passed first and unchanged to every branch; it is not called here.
     */
    public final Function1 content;

    public SettingsScreenDispatcher(Function1 function1, int i) {
        this.kind = i;
        this.content = function1;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        // Cases 0, 2 and the default take an AnimatedContentScope with a state object, while cases
        // 1 and 3 to 6 take a screen data object with PaddingValues; passing one shape to the
        // other fails the cast.
        switch (kind) {
            case 0: return AdminSettingsScreenKt.c(content, (AnimatedContentScope) p1, (AdminSettingsState) p2, (Composer) p3, ((Integer) p4).intValue());
            case 1: return DataSyncScreenKt.d(content, (DataSyncData) p1, (PaddingValues) p2, (Composer) p3, ((Integer) p4).intValue());
            case 2: return ModelDownloadInfoKt.k(content, (AnimatedContentScope) p1, (UpdateStatus) p2, (Composer) p3, ((Integer) p4).intValue());
            case 3: return ModelsScreenKt.e(content, (ModelsData) p1, (PaddingValues) p2, (Composer) p3, ((Integer) p4).intValue());
            case 4: return RecordingsScreenKt.e(content, (RecordingsData) p1, (PaddingValues) p2, (Composer) p3, ((Integer) p4).intValue());
            case 5: return SettingsScreenKt.c(content, (SettingsData) p1, (PaddingValues) p2, (Composer) p3, ((Integer) p4).intValue());
            case 6: return UpdateProcessesScreenKt.l(content, (ProcessTaskData) p1, (PaddingValues) p2, (Composer) p3, ((Integer) p4).intValue());
            // Reached for kind 7 and for every other value outside 0 to 6.
            default: return DaldaroSyncModalKt.d(content, (AnimatedContentScope) p1, (SyncModalViewState) p2, (Composer) p3, ((Integer) p4).intValue());
        }
    }
}
