/*
 * Compose lambda object that renders one settings screen. The id picks one of seven screen
 * functions. Each receives the stored SettingsState and changed value together with the Composer
 * and int supplied at call time. Ids 0 to 4 and any id above 5 go to subscreen packages; id 5 goes
 * to SettingsScreenKt.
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

public final class SettingsSubscreenFunction implements Function2 {
    // Selects which of the merged callbacks runs.
    public final int lambdaId;
    public final SettingsState state;
    /**
     * An int fixed when the object is created and passed unchanged on every invocation, separate
     * from the int supplied with each call.
     */
    public final int changed;

    public SettingsSubscreenFunction(SettingsState state, int changed, int lambdaId) {
        this.lambdaId = lambdaId;
        this.state = state;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer1, Object composer2) {
        Composer composer = (Composer) composer1;
        // The second argument must be a non-null Integer. Composer and this value change per call,
        // while state and changed stay fixed for the object's lifetime.
        int intValue = (Integer) composer2;
        switch (this.lambdaId) {
            case 0:
				return DataStatisticsScreenKt.c(this.state, this.changed, composer, intValue);
			case 1:
				return DataSyncScreenKt.c(this.state, this.changed, composer, intValue);
			case 2:
				return DevicePropertiesScreenKt.a(this.state, this.changed, composer, intValue);
			case 3:
				return ModelsScreenKt.g(this.state, this.changed, composer, intValue);
			case 4:
				return RecordingsScreenKt.f(this.state, this.changed, composer, intValue);
			case 5:
				return SettingsScreenKt.d(this.state, this.changed, composer, intValue);
			default:
				return UpdateProcessesScreenKt.a(this.state, this.changed, composer, intValue);
        }
    }
}
