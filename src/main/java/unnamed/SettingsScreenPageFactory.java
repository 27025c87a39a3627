/*
 * Renders one settings page as a composable Function2, chosen by a fixed index, and passes the
 * same SettingsState to every page. invoke treats p1 as the Composer and p2 as a boxed Integer and
 * passes both on unchanged.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import de.daldaro.core.mobile.settings.SettingsScreenKt;
import de.daldaro.core.mobile.settings.SettingsState;
import de.daldaro.core.mobile.settings.subscreens.datastatistics.DataStatisticsScreenKt;
import de.daldaro.core.mobile.settings.subscreens.datasync.DataSyncScreenKt;
import de.daldaro.core.mobile.settings.subscreens.deviceproperties.DevicePropertiesScreenKt;
import de.daldaro.core.mobile.settings.subscreens.models.ModelsScreenKt;
import de.daldaro.core.mobile.settings.subscreens.recordings.RecordingsScreenKt;
import de.daldaro.core.mobile.settings.subscreens.updateprocesses.UpdateProcessesScreenKt;

import kotlin.jvm.functions.Function2;

public final class SettingsScreenPageFactory implements Function2 {
    /**
     * Values 0 to 5 select data statistics, data sync, device properties, models, recordings and
     * the main settings screen. Any other value, including a negative one, selects update
     * processes.
     */
    public final int index;
    public final SettingsState state;

    public SettingsScreenPageFactory(SettingsState state, int i) {
        this.index = i;
        this.state = state;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int intValue = ((Integer) p2).intValue();
        Composer composer = (Composer) p1;
        switch (this.index) {
            case 0:
                return DataStatisticsScreenKt.e(this.state, composer, intValue);
            case 1:
                return DataSyncScreenKt.b(this.state, composer, intValue);
            case 2:
                return DevicePropertiesScreenKt.f(this.state, composer, intValue);
            case 3:
                return ModelsScreenKt.f(this.state, composer, intValue);
            case 4:
                return RecordingsScreenKt.c(this.state, composer, intValue);
            case 5:
                return SettingsScreenKt.f(this.state, composer, intValue);
            default:
                return UpdateProcessesScreenKt.i(this.state, composer, intValue);
        }
    }
}
