/*
 * A three-argument function object for lazy-list item content. When invoked with a LazyItemScope,
 * a Composer and an int, it renders the stored HighlightedClickableRow with its callback through
 * one of two top-level functions chosen by type.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

import de.daldaro.core.mobile.ui.components.profilescreen.ProfileScreenListItem;
import de.daldaro.core.mobile.ui.components.profilescreen.rows.ItemRendererKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class ItemRendererLambda implements Function3 {
    public final int type;
    public final ProfileScreenListItem.HighlightedClickableRow row;
    public final Function1 callback;

    public ItemRendererLambda(ProfileScreenListItem.HighlightedClickableRow row, Function1 callback, int type) {
        this.type = type;
        this.row = row;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.type) {
            case 0:
                return ItemRendererKt.renderHighlightedClickableRowAlt(this.row, this.callback, (LazyItemScope) obj, (Composer) obj2, ((Number) obj3).intValue());
            default:
                return ItemRendererKt.renderHighlightedClickableRow(this.row, this.callback, (LazyItemScope) obj, (Composer) obj2, ((Number) obj3).intValue());
        }
    }
}
