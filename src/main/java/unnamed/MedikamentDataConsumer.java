/*
 * Applies a finished grouping result to the medication list adapter and its screen. It copies the
 * groups, children and header titles into the adapter, refreshes the list, ends the loading state,
 * then expands every group and fades the list in. A result is applied only when its generation
 * still equals adapter.refreshCount.
 */
package unnamed;

import android.view.View;

import de.peltevia.vivendimobil.gui.medikament.KlientMedikamente;

import io.reactivex.functions.Consumer;

public final class MedikamentDataConsumer implements Consumer {
    // Load generation this result belongs to; stale results are ignored.
    public final int generation;
    public final KlientMedikamenteAdapter adapter;

    public MedikamentDataConsumer(KlientMedikamenteAdapter medikamentAdapter, int i) {
        this.adapter = medikamentAdapter;
        this.generation = i;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        KlientMedikamenteAdapter medikamentAdapter = this.adapter;
        int i = this.generation;
        GroupingResult groupingResult = (GroupingResult) obj;
        if (i != medikamentAdapter.refreshCount) {
            return;
        }
        // Each list and map is cleared before it is filled, so entries from an earlier load never
        // remain alongside new ones.
        medikamentAdapter.groups.clear();
        medikamentAdapter.groups.addAll(groupingResult.items);
        medikamentAdapter.childrenByGroup.clear();
        medikamentAdapter.childrenByGroup.putAll(groupingResult.groups);
        medikamentAdapter.headerTitles.clear();
        medikamentAdapter.headerTitles.putAll(groupingResult.lookup);
        // The list is made invisible before notifyDataSetChanged, so the rebuild is not seen; the
        // 300 ms fade at the end brings it back.
        medikamentAdapter.medikamenteScreen.getListView().setAlpha(0.0f);
        medikamentAdapter.notifyDataSetChanged();
        KlientMedikamente activity = medikamentAdapter.medikamenteScreen;
        activity.loadingInProgress = false;
        View view = activity.findViewById(android.R.id.empty);
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
        medikamentAdapter.medikamenteScreen.hideProgress();
        KlientMedikamente klientMedikamente = medikamentAdapter.medikamenteScreen;
        KlientMedikamenteAdapter expandableAdapterBase = klientMedikamente.listAdapter;
        if (expandableAdapterBase != null) {
            // The group count comes from the screen's listAdapter, which can be a different object
            // from adapter. With 3 groups, the loop expands indices 0, 1 and 2.
            int size = expandableAdapterBase.groups.size();
            for (int i2 = 1; i2 <= size; i2++) {
                klientMedikamente.getListView().expandGroup(i2 - 1);
            }
        }
        medikamentAdapter.medikamenteScreen.getListView().animate().alpha(1.0f).setDuration(300L).start();
    }
}
