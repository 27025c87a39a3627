/*
 * Wraps a stored profile screen section as a lazy list item lambda. invoke receives a
 * LazyItemScope, a Composer and an Integer, and passes them with the captured section and modifier
 * to ProfileScreenSectionKt. Selector 0 calls a; every other selector calls b.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import de.daldaro.core.mobile.ui.components.profilescreen.ProfileScreenListItem;
import de.daldaro.core.mobile.ui.components.profilescreen.rows.ProfileScreenSectionKt;

import kotlin.jvm.functions.Function3;

public final class ProfileSectionItemRenderer implements Function3 {
    public final int selector;
    public final ProfileScreenListItem.Section section;
    public final Modifier modifier;

    public ProfileSectionItemRenderer(ProfileScreenListItem.Section section, Modifier modifier, int selector) {
        this.selector = selector;
        this.section = section;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object object, Object object2, Object object3) {
        // The third argument is unboxed before the switch, so a null there fails for both
        // selectors.
        int intValue = ((Integer) object3).intValue();
        switch (this.selector) {
            case 0:
                // The argument order changes here: section and modifier come first, then the scope
                // and Composer from the incoming arguments.
                return ProfileScreenSectionKt.a(this.section, this.modifier, (LazyItemScope) object, (Composer) object2, intValue);
            default:
                return ProfileScreenSectionKt.b(this.section, this.modifier, (LazyItemScope) object, (Composer) object2, intValue);
        }
    }
}
