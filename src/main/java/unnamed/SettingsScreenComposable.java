/*
 * Lets one class act as the recompose lambda for either of two settings screens: data statistics
 * for kind 0, device properties for any other kind. The constructor captures the screen's state,
 * back callback, modifier and two flag words. invoke forwards all of these unchanged and adds the
 * composer and the new flags that Compose passes in. Both screens receive the same captured
 * arguments, so only kind differs between them.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import de.daldaro.core.mobile.settings.SettingsState;
import de.daldaro.core.mobile.settings.subscreens.datastatistics.DataStatisticsScreenKt;
import de.daldaro.core.mobile.settings.subscreens.deviceproperties.DevicePropertiesScreenKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SettingsScreenComposable implements Function2 {
    // Selects which settings screen is recomposed
    public final int kind;
    public final SettingsState state;
    public final Function0 onBack;
    public final Modifier modifier;
    /**
     * The captured flag words are passed back as they are. They are separate from the flags given
     * to invoke, which are forwarded as well.
     */
    public final int changed;
    public final int defaults;

    public SettingsScreenComposable(SettingsState state, Function0 onBack, Modifier modifier, int changed, int defaults, int kind) {
        this.kind = kind;
        this.state = state;
        this.onBack = onBack;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerObject;
                // A null or non-Integer second argument fails here on the cast or the unboxing,
                // before the screen is reached.
                int intValue = ((Integer) changedObject).intValue();
                return DataStatisticsScreenKt.dataStatisticsScreenRecompose(this.state, this.onBack, this.modifier, this.changed, this.defaults, composer, intValue);
            }
            default: {
                Composer composer = (Composer) composerObject;
                int intValue = ((Integer) changedObject).intValue();
                return DevicePropertiesScreenKt.devicePropertiesScreenRecompose(this.state, this.onBack, this.modifier, this.changed, this.defaults, composer, intValue);
            }
        }
    }
}
