/*
 * Row holder for a planning list in which each row shows text fields, an optional header and
 * button, and a nested vertical list of records. The constructor wires the nested list to its own
 * adapter and touch listener. Selection state lives in the current TourSchedule's expandedMap,
 * keyed by nested position. A tap on a nested record opens it for editing, or toggles its
 * selection while an action mode is active. After each selection change the adapter is refreshed
 * and the list title updated.
 */
package unnamed;

import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.Einsatz;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.gui.base.controls.MyImageButton;
import de.peltevia.vivendimobil.gui.einsatz.einsatzplanung.EinsatzPlanungListe;
import de.peltevia.vivendimobil5.R;

import java.util.ArrayList;

public final class EinsatzPlanungViewHolder extends RecyclerView.ViewHolder implements ViewIndexCallback {
	public final TourScheduleAdapter parent;

	public View columnHeader = null;
	public final TextView primaryText;
	public final TextView secondaryText;
	public final TextView tertiaryText;
	public final TextView quaternaryText;
	public final TextView quinaryText;
	public final TextView senaryText;
	public final MyImageButton actionButton;

	public final RecyclerView recyclerView;
	public EinsatzPlanAdapter adapter = null;

	/**
	 * Starts as null. Every selection method dereferences it, so it must be assigned before any of
	 * them runs.
	 */
	public TourSchedule selection = null;


	public EinsatzPlanungViewHolder(TourScheduleAdapter parent, View itemView) {
		super(itemView);
		this.parent = parent;
		View columnHeader = itemView.findViewById(R.id.column_header);
		this.columnHeader = columnHeader;
		this.primaryText = (TextView)itemView.findViewById(R.id.text1);
		this.secondaryText = (TextView)itemView.findViewById(R.id.text2);
		this.tertiaryText = (TextView)itemView.findViewById(R.id.text3);
		this.quaternaryText = (TextView)itemView.findViewById(R.id.text4);
		this.quinaryText = (TextView)itemView.findViewById(R.id.text5);
		this.senaryText = (TextView)itemView.findViewById(R.id.text6);
		this.actionButton = (MyImageButton)itemView.findViewById(R.id.button1);
		this.recyclerView = (RecyclerView)itemView.findViewById(android.R.id.list);
		// Orientation 1 is vertical; the list is not reversed. With the item animator removed
		// below, changes appear without animation.
		this.recyclerView.setLayoutManager(new LinearLayoutManager(parent.planungList, 1, false));
		this.recyclerView.addItemDecoration(new ListDividerDecoration(parent.planungList));
		this.recyclerView.setItemAnimator(null);
		this.recyclerView.setHasFixedSize(true);
		// Each holder gets its own nested adapter, which starts empty with zero items and is bound
		// to the parent's planning list.
		EinsatzPlanAdapter planAdapter = new EinsatzPlanAdapter();
		planAdapter.einsaetze = new MyArrayList<>();
		planAdapter.planState = null;
		planAdapter.listView = null;
		planAdapter.itemCount = 0;
		planAdapter.recycledHolders = new ArrayList<>();
		planAdapter.listView = parent.planungList;
		this.adapter = planAdapter;
		this.recyclerView.setAdapter(this.adapter);
		this.recyclerView.addOnItemTouchListener(new ItemClickTouchListener(parent.planungList, this.recyclerView, this));
		if (columnHeader != null) {
			// The header and the button share the TimePickerClickListener class and are told apart
			// by kind 0 and 1.
			columnHeader.setOnClickListener(new TimePickerClickListener(this, 0));
			columnHeader.setOnLongClickListener(new LongClickHandler(this, 0));
		}

		if (this.actionButton != null) {
			this.actionButton.setOnClickListener(new TimePickerClickListener(this, 1));
		}

		// One selection helper listens both to scrolling of the nested list and to layout changes
		// of the row. setOnScrollListener replaces any earlier scroll listener instead of adding
		// another.
		if (parent.selectionHelper != null) {
			this.recyclerView.setOnScrollListener(parent.selectionHelper);
			itemView.addOnLayoutChangeListener(parent.selectionHelper);
		}

	}

	/**
	 * Works only in action mode. With nothing selected it selects every eligible nested position;
	 * otherwise it clears the whole selection. For example, with three records where position 1 is
	 * null, positions 0 and 2 become selected.
	 */
	public static void toggleSelectAll(EinsatzPlanungViewHolder holder) {
		TourScheduleAdapter parent = holder.parent;
		if (parent.planungList.actionMode != null) {
			if (holder.selection.expandedMap.size() == 0) {
				// The loop is bounded by selection.einsatzList.size(), but entries are read from the
				// adapter, and null entries are skipped.
				for(int i = 0; i < holder.selection.einsatzList.size(); ++i) {
					ObjectDB item = holder.adapter.getEinsatz(i);
					// entries with the ids -987 and -986 are never selectable
					if (item != null && item.externalId != -987 && item.externalId != -986) {
						holder.selection.expandedMap.put(i, true);
					}
				}
			} else {
				holder.selection.expandedMap.clear();
			}

			// One full refresh after the loop rather than one update per position.
			holder.adapter.notifyDataSetChanged();
			parent.planungList.updateTitle();
		}

	}

	/**
	 * Only selecting checks the entry. Deselecting skips the check, so any position can be
	 * cleared.
	 */
	public final void setItemSelected(int position, boolean selected) {
		if (selected) {
			ObjectDB item = this.adapter.getEinsatz(position);
			if (item == null || item.externalId == -987 || item.externalId == -986) {
				return;
			}
		}

		// The map only ever holds true values: deselecting deletes the key instead of storing
		// false.
		SparseBooleanArray selectedPositions = this.selection.expandedMap;
		if (selected) {
			selectedPositions.put(position, selected);
		} else {
			selectedPositions.delete(position);
		}
		this.adapter.notifyItemChanged(position);

		this.parent.planungList.updateTitle();
	}

	/**
	 * Only records with a positive externalId react. In action mode the tap flips the record's
	 * selection; otherwise the record is opened for editing with the value 1001.
	 */
	@Override
	public final void onViewChanged(View view, int position) {
		Einsatz einsatz = this.adapter.getEinsatz(position);
		if (einsatz != null && einsatz.externalId > 0) {
			EinsatzPlanungListe planungList = this.parent.planungList;
			if (planungList.actionMode != null) {
				// SparseBooleanArray.get returns false for a missing key, so an unselected
				// position becomes selected.
				this.setItemSelected(position, !this.selection.expandedMap.get(position));
				return;
			}
			planungList.openEinsatzEdit(einsatz, 1001);
		}
	}

	@Override
	public final void onIndexChanged(int position) {
		// Does nothing unless the careVisitPlanningModule flag is set. It toggles only when
		// startSelectionMode returns true, and then the whole outer adapter is refreshed as well.
		if (AppContext.careVisitPlanningModule.isFlagSet()) {
			TourScheduleAdapter parent = this.parent;
			if (parent.planungList.startSelectionMode(position)) {
				this.setItemSelected(position, !this.selection.expandedMap.get(position));
				parent.notifyDataSetChanged();
			}
		}
	}
}
