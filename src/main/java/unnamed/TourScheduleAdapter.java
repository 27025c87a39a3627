/*
 * Shows one column per TourSchedule in a RecyclerView, each column holding a nested
 * EinsatzPlanAdapter over that schedule's assignments. Every view holder created is kept in
 * holders so later calls can reach it. shiftSelected moves selected assignments within each
 * schedule and refreshes the matching child adapters, while selectMatching selects assignments by
 * client id and scrolls to the last schedule with a match. Selections live in each schedule's
 * expandedMap, keyed by position in einsatzList. clear() drops all references and empties the
 * child adapters, after which the adapter holds no planungList.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.Einsatz;
import de.peltevia.vivendimobil.data.classes.Fahrzeug;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.gui.einsatz.einsatzplanung.EinsatzPlanungListe;
import de.peltevia.vivendimobil5.R;

import java.util.ArrayList;
import java.util.List;

public final class TourScheduleAdapter extends RecyclerView.Adapter {
    public List items = new MyArrayList();
    public EinsatzPlanungListe planungList = null;
    public DienstPlanungScrollListener selectionHelper = null;
    public int layoutRes = 0;
    public boolean fitWidth = false;
    /**
     * Holders are added in onCreateViewHolder and removed only by clear(), so recycled and
     * detached holders stay in this list too.
     */
    public final MyArrayList holders = new MyArrayList();

    public TourScheduleAdapter(EinsatzPlanungListe planungList, MyArrayList items, int layoutRes, DienstPlanungScrollListener selectionHelper, boolean fitWidth) {
        this.planungList = planungList;
        this.items = items;
        this.selectionHelper = selectionHelper;
        this.layoutRes = layoutRes;
        this.fitWidth = fitWidth;
    }

    /**
     * Releases the links to the list screen, the scroll helper and every child adapter. The
     * helper's recyclerViews and pendingScrolls are emptied as well, so nothing registered by
     * onCreateViewHolder outlives this call.
     */
    public final void clear() {
        this.items = new MyArrayList();
        planungList = null;

        if (selectionHelper != null) {
            selectionHelper.pendingScrolls.clear();
            selectionHelper.recyclerViews.clear();
            selectionHelper.scrollCallback = null;
            selectionHelper = null;
        }
        // Clear child adapters
        for (EinsatzPlanungViewHolder h : (ArrayList<EinsatzPlanungViewHolder>) holders) {
            EinsatzPlanAdapter adapter = h.adapter;
            adapter.planState = null;
            adapter.listView = null;
            adapter.einsaetze.clear();
            adapter.recycledHolders.clear();
            h.adapter = null;
        }
        holders.clear();
    }

    /**
     * Moves every selected assignment in every schedule by i positions, up when negative and down
     * when positive. Returns true only when each schedule that had a selection moved at least one
     * item. Schedules without a selection are skipped and leave the result unchanged, so with
     * nothing selected the method returns true.
     */
    public final boolean shiftSelected(int i) {
        boolean c = true;

        for (Object data : items) {
            TourSchedule tourSchedule = (TourSchedule) data;
            SparseBooleanArray boolArray = tourSchedule.expandedMap;
            List einsaetze = tourSchedule.einsatzList;

            if (boolArray.size() <= 0) continue;

            boolean hasAdjusted = false;
            // The loop walks a clone because it deletes and puts keys in boolArray, which would
            // shift the entries being walked.
            SparseBooleanArray copy = boolArray.clone();

            // Shift each selected item
            for (int n = 0; n < copy.size(); n++) {
                // Keys are sorted ascending, so moving down walks from the highest key and moving
                // up from the lowest, and the leading item leaves its slot before the next one
                // checks it. Example: 2 and 3 selected, i = 1, count 5. Item 3 moves to 4, then
                // item 2 finds 3 free and moves there, leaving 3 and 4 selected. Walking the other
                // way, item 2 would see 3 still selected and stay.
                int x = i > 0 ? copy.size() - 1 - n : n;
                if (copy.valueAt(x)) {
                    int index = copy.keyAt(x);
                    int newindex = index + i; // new index

                    // A move is refused when it would leave the list or land on another selected
                    // slot. In that case newindex stays equal to index, and the selection is put
                    // back unchanged below.
                    if (i < 0) {
                        // Shift up
                        if (newindex < 0 || boolArray.get(newindex)) {
                            // Already at top, cancel action
                            newindex = index;
                        } else {
                            // Move up
                            Einsatz item = (Einsatz) einsaetze.get(index);
                            // Removing and then inserting at newindex moves the item; for i of 1
                            // or -1 this swaps it with its neighbour.
                            einsaetze.remove(index);
                            einsaetze.add(newindex, item);

                            hasAdjusted = true;
                        }
                    } else {
                        // Shift down
                        if (newindex >= tourSchedule.einsatzCount || boolArray.get(newindex)) {
                            // Already at bottom, cancel
                            newindex = index;
                        } else {
                            // Move down
                            Einsatz item = (Einsatz) einsaetze.get(index);
                            einsaetze.remove(index);
                            einsaetze.add(newindex, item);

                            hasAdjusted = true;
                        }
                    }

                    // Remove selection from this item
                    boolArray.delete(index);
                    // Mark new index as selected
                    boolArray.put(newindex, true);
                }
            }
            // c is combined with &=, so one schedule that could not move makes the whole result
            // false.
            c &= hasAdjusted;
            if (hasAdjusted) {
                // Only adjusted schedules are written back, with their begin time and new order,
                // and only they have their child lists refreshed.
                AppServices.kostentraegerFilter.shiftEinsaetze(tourSchedule.beginTime, einsaetze);
                refreshChildAdapter(tourSchedule);
            }
        }

        return c;
    }

    /**
     * Refreshes every holder bound to this exact TourSchedule instance, compared by reference. The
     * child adapter gets the schedule, its position as itemCount and a fresh copy of einsatzList.
     */
    public final void refreshChildAdapter(TourSchedule tour) {
        // Refresh the child list
        for (EinsatzPlanungViewHolder holder : (ArrayList<EinsatzPlanungViewHolder>) holders) {
            if (holder.selection == tour) {
                // Update the planState ref
                int tempIndex = tour.position;
                EinsatzPlanAdapter listAdapter = holder.adapter;

                listAdapter.planState = tour;
                listAdapter.itemCount = tempIndex;
                listAdapter.einsaetze.clear();
                listAdapter.einsaetze.addAll(tour.einsatzList);
                listAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    /**
     * Selects the assignments whose nonzero KlientId appears in ids, after clearing all
     * selections. The int id is boxed to Integer for contains, so ids must hold Integer values to
     * match. Returns the index of the last schedule with a match, or -1 when none matched; the
     * list scrolls only when there is a match.
     */
    public final int selectMatching(ArrayList ids) {
        int scrollIndex = -1;
        // Deselect all items in all tour panels
        for (Object item : items) {
            ((TourSchedule) item).expandedMap.clear();
        }
        notifyDataSetChanged();

        int matchCount = 0;
        int scheduleIndex = 0;

        for (Object scheduleObj : items) {
            TourSchedule tourSchedule = (TourSchedule) scheduleObj;
            int index = 0;

            for (Object einsatzItem : (Iterable) tourSchedule.einsatzList) {
                int klientId = ((Einsatz) einsatzItem).KlientId;

                if (klientId != 0 && ids.contains(klientId)) {
                    matchCount++;
                    // This schedule contains the client, so mark the einsatz selected
                    tourSchedule.expandedMap.put(index, true);

                    // Mark the einsatz selected in every holder showing this schedule
                    for (Object holderObj : holders) {
                        EinsatzPlanungViewHolder holder = (EinsatzPlanungViewHolder) holderObj;
                        if (holder.selection == tourSchedule) {
                            holder.setItemSelected(index, true);
                        }
                    }
                    // This is overwritten on each match, so it ends as the last matching schedule
                    // in items order; for example, matches in schedules 0 and 2 give 2.
                    scrollIndex = scheduleIndex;
                }
                index++;
            }
            scheduleIndex++;
        }

        if (matchCount > 0) {
            planungList.einsatzplanView.scrollToPosition(scrollIndex);
        }
        return scrollIndex;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        EinsatzPlanungViewHolder holder = (EinsatzPlanungViewHolder) viewHolder;
        // A position at or beyond items.size() leaves the holder as it was, with no schedule or
        // child data set.
        if (i >= this.items.size()) {
            return;
        }

        TourSchedule division = (TourSchedule) this.items.get(i);
        holder.selection = division;

        TextView line1 = holder.primaryText;
        TextView line2 = holder.secondaryText;
        TextView line3 = holder.tertiaryText;
        TextView line4 = holder.quaternaryText;
        TextView line5 = holder.quinaryText;
        TextView line6 = holder.senaryText;

        if (line1 != null) {
            // pinned swaps the two top lines: the tour name comes first and the time second,
            // otherwise the time comes first.
            boolean pinned = division.pinned;
            MyDateTime date = division.currentDate;

            if (pinned) {
                String name = AppServices.tourListFilter.describeRecord(Integer.valueOf(division.tourId));
                line1.setText(name);
                line2.setText(TextFormatUtils.formatTime(date));
            } else {
                line1.setText(TextFormatUtils.formatTime(date));
                line2.setText(AppServices.tourListFilter.describeRecord(Integer.valueOf(division.tourId)));
            }

            View btn = holder.actionButton;
            if (btn != null) {
                // The action button is visible only while planungList has an action mode.
                if (planungList.actionMode != null) {
                    btn.setVisibility(View.VISIBLE);
                } else {
                    btn.setVisibility(View.GONE);
                }
            }
        }

        // The line2 null check also guards lines three to six, so a layout that provides line2
        // must provide all of them.
        if (line2 != null) {
            if (division.dienst != null) {
                // With no assignments the staff line is empty; a negative iMitarbeiter shows the
                // no-staff string instead of a name.
                if (division.einsatzList.size() == 0) {
                    line3.setText("");
                } else {
                    int mitarbeiterId = division.dienst.iMitarbeiter;

                    if (mitarbeiterId > -1) {
                        line3.setText(AppServices.mitarbeiterFilter.getName(Integer.valueOf(mitarbeiterId)));
                    } else {
                        line3.setText(R.string.ohne_mitarbeiter);
                    }
                }

                Fahrzeug car = (Fahrzeug) AppServices.booleanFourth.dao.findById(division.dienst.iFahrzeug);

                if (car != null) {
                    line5.setText(car.Knz);
                    line6.setText(car.getBezeichnung());
                } else {
                    line5.setText("");
                    line6.setText("");
                }
            } else {
                // Without a dienst all four detail lines are blanked, which also clears text left
                // over in a recycled holder.
                line3.setText("");
                line4.setText("");
                line5.setText("");
                line6.setText("");
            }
        }

        // Initialize the child adapter
        EinsatzPlanAdapter childAdapter = holder.adapter;
        // The child setup matches refreshChildAdapter: the schedule, its position as itemCount and
        // a copy of the assignments, followed by a full notify.
        int tempIndex = division.position;

        childAdapter.planState = division;
        childAdapter.itemCount = tempIndex;
        childAdapter.einsaetze.clear();
        childAdapter.einsaetze.addAll(division.einsatzList);
        childAdapter.notifyDataSetChanged();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflate the custom layout
        View view = inflater.inflate(this.layoutRes, parent, false);

        EinsatzPlanungViewHolder viewHolder = new EinsatzPlanungViewHolder(this, view);

        // The holder's inner RecyclerView is registered with selectionHelper, whose list clear()
        // later empties.
        if (selectionHelper != null) {
            RecyclerView scrollView = viewHolder.recyclerView;
            if (scrollView != null) {
                selectionHelper.recyclerViews.add(scrollView);
            }
        }

        this.holders.add(viewHolder);

        // With fitWidth, columns widen to share the parent width when that share is larger than
        // the standard item width; otherwise the layout's own width is kept.
        if (this.fitWidth) {
            if (this.items.size() > 0) {
                int desiredWidth = planungList.getResources().getDimensionPixelSize(R.dimen.einsatzplan_list_item_width);
                int recyclerWidth = parent.getWidth();

                // A ListDividerDecoration is built only to read its divider's intrinsic width; a
                // missing divider counts as 0.
                ListDividerDecoration decoration = new ListDividerDecoration(planungList);
                Drawable divider = decoration.divider;

                int dividerWidth = 0;
                if (divider != null) {
                    dividerWidth = divider.getIntrinsicWidth();
                }

                // Example: parent 1200 px, 3 items and a 2 px divider give (1200 - (6 - 1)) / 3 =
                // 398 px, which is used only if it is larger than the dimension width.
                int widthPerView = (recyclerWidth - (this.items.size() * dividerWidth - 1)) / this.items.size();

                if (widthPerView > desiredWidth) {
                    ViewGroup.LayoutParams params = view.getLayoutParams();
                    params.width = widthPerView;
                }
            }
        }
        return viewHolder;
    }
}
