/*
 * Adapts ten composable screen and prompt calls to one two-argument function. The kind fixed at
 * construction chooses the call. Each call receives the stored action callback, the composer
 * passed as the first argument, and the changed flags passed as the second, which must be an
 * Integer.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import de.daldaro.core.mobile.settings.SettingsScreenKt;
import de.daldaro.core.mobile.settings.subscreens.datastatistics.DataStatisticsScreenKt;
import de.daldaro.core.mobile.settings.subscreens.deviceproperties.DevicePropertiesScreenKt;
import de.daldaro.core.mobile.settings.subscreens.models.ModelsScreenKt;
import de.daldaro.core.mobile.settings.subscreens.recordings.RecordingsScreenKt;
import de.daldaro.core.mobile.ui.recordingscollection.NameRecordingsCollectionKt;
import de.daldaro.core.mobile.ui.speechui.views.SpeechUiResultButtonsKt;
import de.daldaro.sdk.hospital.ui.components.prompts.DatePickerModalKt;
import de.daldaro.sdk.hospital.ui.components.prompts.TimePickerModalKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Dispatches composable wrapper calls for app screens.
 */
public final class ScreenActionSwitch implements Function2 {
    /**
     * Values 0 to 8 select a specific call; any other value falls to the default branch.
     */
    public final int kind;
    public final Function0 onAction;

    public ScreenActionSwitch(Function0 function0, int i) {
        this.kind = i;
        this.onAction = function0;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Function0 function0;

        Composer composer2 = (Composer) composer;
        int i = (Integer) changed;
        // The same callback goes to whichever call is chosen, so one instance wraps one action.
        function0 = this.onAction;
        switch (this.kind) {
            case 0: {
                return DataStatisticsScreenKt.b(function0, composer2, i);
            }
            case 1: {
                return DatePickerModalKt.a(function0, composer2, i);
            }
            case 2: {
                return DevicePropertiesScreenKt.d(function0, composer2, i);
            }
            case 3: {
                return ModelsScreenKt.d(function0, composer2, i);
            }
            case 4: {
                return NameRecordingsCollectionKt.G(function0, composer2, i);
            }
            case 5: {
                return RecordingsScreenKt.a(function0, composer2, i);
            }
            case 6: {
                return SettingsScreenKt.e(function0, composer2, i);
            }
            case 7: {
                return SpeechUiResultButtonsKt.i(function0, composer2, i);
            }
            case 8: {
                return SpeechUiResultButtonsKt.h(function0, composer2, i);
            }
            // Reached for every kind outside 0 to 8, including negative values.
            default: {
                return TimePickerModalKt.e(function0, composer2, i);
            }
        }
    }
}
