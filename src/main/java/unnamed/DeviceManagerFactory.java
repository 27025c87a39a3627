/*
 * Binds a string and a list to a selector so one Function2 class can serve two unrelated callers.
 * For variant 0, invoke treats its arguments as a Koin Scope and ParametersHolder and calls the
 * core device manager module lambda. For any other variant, it treats them as a Composer and
 * changed flags and renders the settings row trailing buttons. Both paths pass text and items
 * first.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import de.daldaro.core.mobile.ui.components.settings.SettingsRowTrailingButtonsKt;
import de.daldaro.core.shared.device.CoreDeviceManagerImplKt;

import java.util.List;

import kotlin.jvm.functions.Function2;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class DeviceManagerFactory implements Function2 {
    // 0 builds the device manager, anything else renders the settings row buttons.
    public final int variant;
    public final String text;
    public final List items;

    public DeviceManagerFactory(int variant, String text, List items) {
        this.variant = variant;
        this.text = text;
        this.items = items;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object first, Object second) {
        switch (this.variant) {
            case 0:
                return CoreDeviceManagerImplKt.coreDeviceManagerImplModule$lambda$1$lambda$0(this.text, this.items, (Scope) first, (ParametersHolder) second);
            default:
                // The flags are unboxed here, so a null second argument throws
                // NullPointerException on this path. The Koin path passes its argument through
                // uncast to a primitive.
                return SettingsRowTrailingButtonsKt.SettingsRowTrailingButtons$lambda$1(this.text, this.items, (Composer) first, ((Integer) second).intValue());
        }
    }
}
