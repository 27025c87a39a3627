/*
 * Binds one ProfileDescriptionRow so it can be rendered as a lazy-list item. invoke receives a
 * LazyItemScope, a Composer and an Integer and passes them, after the row, to ItemRendererKt.k for
 * kind 0 or to ItemRendererKt.b for any other kind.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

import de.daldaro.core.mobile.ui.components.profilescreen.ProfileScreenListItem;
import de.daldaro.core.mobile.ui.components.profilescreen.rows.ItemRendererKt;

import kotlin.jvm.functions.Function3;

public final class ProfileRowLambda implements Function3 {
    public final int kind;
    public final ProfileScreenListItem.ProfileDescriptionRow row;

    public ProfileRowLambda(ProfileScreenListItem.ProfileDescriptionRow row, int kind) {
        this.kind = kind;
        this.row = row;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changedFlags) {
        // Every kind other than 0, not only 1, reaches b.
        switch (this.kind) {
            case 0:
                return ItemRendererKt.k(this.row, (LazyItemScope) scope, (Composer) composer, (Integer) changedFlags);
            default:
                return ItemRendererKt.b(this.row, (LazyItemScope) scope, (Composer) composer, (Integer) changedFlags);
        }
    }
}
