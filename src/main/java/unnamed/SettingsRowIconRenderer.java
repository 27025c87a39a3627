/*
 * Holds an icon so it can serve as a three-argument composable row content lambda. invoke receives
 * a RowScope, a Composer and an Integer, and passes them with the icon to SettingsContentKt.e for
 * kind 0 or to SettingsContentKt.w for any other kind.
 */
package unnamed;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;

import de.daldaro.core.mobile.settings.SettingsContentKt;

import kotlin.jvm.functions.Function3;

public final class SettingsRowIconRenderer implements Function3 {
    // Selects which settings row content is rendered.
    public final int kind;
    public final ImageVector icon;

    public SettingsRowIconRenderer(ImageVector icon, int kind) {
        this.kind = kind;
        this.icon = icon;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                // The arguments are cast by position, so a caller must pass the scope first, then
                // the Composer, then a non-null Integer.
                return SettingsContentKt.e(this.icon, (RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            default:
                return SettingsContentKt.w(this.icon, (RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
        }
    }
}
