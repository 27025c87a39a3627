/*
 * Binds a click handler and one SettingsItem into a no-argument function. Invoking it passes both
 * to one of two static calls on SettingsContentKt, G for id 0 and o for any other id, and returns
 * that call's result.
 */
package unnamed;

import de.daldaro.core.mobile.settings.SettingsContentKt;
import de.daldaro.core.mobile.settings.model.SettingsItem;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SettingsItemAction implements Function0 {
    public final int id;
    public final Function1 onClick;
    public final SettingsItem item;

    public SettingsItemAction(Function1 function1, SettingsItem settingsItem, int i) {
        this.id = i;
        this.onClick = function1;
        this.item = settingsItem;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return SettingsContentKt.G(this.onClick, this.item);
            default:
                return SettingsContentKt.o(this.onClick, this.item);
        }
    }
}
