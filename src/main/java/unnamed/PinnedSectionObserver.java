/*
 * DataSetObserver that calls refreshPinnedSection on its list view on both onChanged and
 * onInvalidated, so the pinned section is redone whenever the data changes or is invalidated.
 */
package unnamed;

import android.database.DataSetObserver;

import de.peltevia.vivendimobil.gui.base.controls.PinnedSectionListView;

public final class PinnedSectionObserver extends DataSetObserver {
    public final PinnedSectionListView listView;

    public PinnedSectionObserver(PinnedSectionListView pinnedSectionListView) {
        this.listView = pinnedSectionListView;
    }

    @Override // android.database.DataSetObserver
    public final void onChanged() {
        this.listView.refreshPinnedSection();
    }

    @Override // android.database.DataSetObserver
    public final void onInvalidated() {
        this.listView.refreshPinnedSection();
    }
}
