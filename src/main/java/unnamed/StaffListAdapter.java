/*
 * RecyclerView adapter for a staff planning list in which each row pairs an employee column with a
 * nested list of day entries. onCreateViewHolder inflates itemLayoutRes, records each holder in
 * holders and hands each nested RecyclerView to parentTracker. onBindViewHolder fills the employee
 * texts from a DayScheduleBuilder and reloads the nested adapter with that row's entries and the
 * shared expandedIds.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.Mitarbeiter;
import de.peltevia.vivendimobil.gui.dienst.dienstplanung.DienstPlanungListe;
import de.peltevia.vivendimobil5.R;

import java.util.List;

public final class StaffListAdapter extends RecyclerView.Adapter {
    public int itemLayoutRes = 0;
    public DienstPlanungScrollListener parentTracker = null;
    /**
     * Grows by one for every created holder and is never trimmed here, so it lists every holder
     * the RecyclerView has made.
     */
    public final MyArrayList<DienstPlanungViewHolder> holders = new MyArrayList<>();
    public List items = new MyArrayList<>();
    public DienstPlanungListe screen;
    /**
     * The same list is copied into every nested adapter on each bind, so changes to it show up in
     * a row only when that row is next bound.
     */
    public final MyArrayList expandedIds;
    public final DienstPlanungSettings layoutInfo;

    public StaffListAdapter(DienstPlanungListe screen, MyArrayList items, MyArrayList expandedIds, DienstPlanungSettings layoutInfo, int itemLayoutRes, DienstPlanungScrollListener selection) {
        this.screen = null;
        this.screen = screen;
        this.items = items;
        this.parentTracker = selection;
        this.itemLayoutRes = itemLayoutRes;
        this.expandedIds = expandedIds;
        this.layoutInfo = layoutInfo;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        DienstPlanungViewHolder dienstPlanungViewHolder = (DienstPlanungViewHolder) viewHolder;
        DayScheduleBuilder dayScheduleBuilder = (DayScheduleBuilder) this.items.get(position);
        dienstPlanungViewHolder.selectionCallback = dayScheduleBuilder;
        View view = dienstPlanungViewHolder.container;
        TextView nameText = dienstPlanungViewHolder.text1;
        TextView jobText = dienstPlanungViewHolder.text2;
        TextView qualificationText = dienstPlanungViewHolder.text3;
        // Qualification and phone texts start hidden on every bind, so a recycled row does not
        // keep them visible; employee rows turn them back on.
        qualificationText.setVisibility(View.GONE);
        TextView phoneText = dienstPlanungViewHolder.text4;
        phoneText.setVisibility(View.GONE);
        // header row
        if (dayScheduleBuilder.slotIndex == -986) {
            // The sentinel slotIndex -986 marks the header, which shows only the column title and
            // also hides the job text.
            nameText.setText(this.screen.getString(R.string.dienst_planung_mitarbeiter));
            jobText.setVisibility(View.GONE);
            qualificationText.setVisibility(View.GONE);
            phoneText.setVisibility(View.GONE);
        } else {
            Mitarbeiter mitarbeiter = dayScheduleBuilder.employee;
            // A non-header row with no employee leaves the name and job texts as the reused holder
            // had them.
            if (mitarbeiter != null) {
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                // Row height scales with layoutInfo.rowCount: 3 rows with a 40 px job text give a
                // 120 px container.
                layoutParams.height = this.layoutInfo.rowCount * jobText.getLayoutParams().height;
                view.setLayoutParams(layoutParams);
                if (this.screen.showDetails()) {
                    nameText.setText(mitarbeiter.toString());
                    jobText.setText(mitarbeiter.BerufString);
                    qualificationText.setText(mitarbeiter.QualiString);
                    phoneText.setText(mitarbeiter.toTelefon());
                } else {
                    nameText.setText(mitarbeiter.toString());
                    jobText.setText("");
                    qualificationText.setText("");
                    phoneText.setText("");
                }
                jobText.setVisibility(View.VISIBLE);
                qualificationText.setVisibility(View.VISIBLE);
                phoneText.setVisibility(View.VISIBLE);
            }
        }
        DienstPlanContext adapter = dienstPlanungViewHolder.adapter;
        // Replaces the nested adapter's lists instead of appending to them before notifying,
        // because the holder may have shown another row before.
        adapter.items.clear();
        adapter.items.addAll(dayScheduleBuilder.dayEntries);
        adapter.allItems.clear();
        adapter.allItems.addAll(this.expandedIds);
        adapter.notifyDataSetChanged();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(this.itemLayoutRes, viewGroup, false);
        DienstPlanungViewHolder dienstPlanungViewHolder = new DienstPlanungViewHolder(this, itemView);
        // Nested lists are collected only when a tracker was given and the inflated layout has a
        // nested RecyclerView.
        if (this.parentTracker != null) {
            RecyclerView recyclerView = dienstPlanungViewHolder.recyclerView;
            if (recyclerView != null) {
                this.parentTracker.recyclerViews.add(recyclerView);
            }
        }
        this.holders.add(dienstPlanungViewHolder);
        return dienstPlanungViewHolder;
    }
}
