/*
 * A two-argument function with two unrelated uses. Selector 0 calls a on a
 * WideNavigationRailStateImpl companion with a SaverScope and a rail state. Any other selector
 * forwards a Composer and an Integer to ComposableSingletons$AdminSettingsContentScreenKt.d.
 */
package unnamed;

import androidx.compose.material3.WideNavigationRailState;
import androidx.compose.material3.WideNavigationRailStateImpl;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.saveable.SaverScope;

import de.daldaro.sdk.settings.screens.ComposableSingletons$AdminSettingsContentScreenKt;

import kotlin.jvm.functions.Function2;

public final class WideRailStateSaverInvoker implements Function2 {
    /**
     * The selector decides both the target and the expected argument types, so passing a Composer
     * when the selector is 0 fails the cast.
     */
    public final int selector;

    public WideRailStateSaverInvoker(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        switch (this.selector) {
            case 0:
                return (((WideNavigationRailStateImpl.Companion) null).a((SaverScope) object, (WideNavigationRailState) object2));
            default:
                return ComposableSingletons$AdminSettingsContentScreenKt.d((Composer) object, (Integer) object2);
        }
    }
}
