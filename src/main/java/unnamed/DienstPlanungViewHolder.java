/*
 * Row holder for the list in a DienstPlanungListe screen: each row has four text views, an
 * optional column header and a nested horizontal RecyclerView whose items carry a date and a
 * Mitarbeiter. The constructor looks up the views and builds a separate DienstPlanContext adapter
 * for each row, sharing the parent StaffListAdapter's screen and settings. It also wires touch
 * handling and the parent's optional scroll listener. When onViewChanged reports an inner item
 * that holds at least one entry, the holder starts DienstListe for that item's date and
 * Mitarbeiter.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.Mitarbeiter;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.gui.dienst.DienstListe;
import de.peltevia.vivendimobil.gui.dienst.dienstplanung.DienstPlanungListe;
import de.peltevia.vivendimobil5.R;

public final class DienstPlanungViewHolder extends RecyclerView.ViewHolder implements ViewIndexCallback {
    public final StaffListAdapter parent;
    public TextView text1;
    public TextView text2;
    public TextView text3;
    public TextView text4;
    public View columnHeader;
    public LinearLayout container;
    public RecyclerView recyclerView;
    public DienstPlanContext adapter;
    public DayScheduleBuilder selectionCallback;

    public DienstPlanungViewHolder(StaffListAdapter staffListAdapter, View view) {
        super(view);
        // The fields are first cleared and then filled from the view; findViewById returns null
        // for ids the layout lacks, so columnHeader in particular may stay null.
        this.text1 = null;
        this.text2 = null;
        this.text3 = null;
        this.text4 = null;
        this.columnHeader = null;
        this.container = null;
        this.recyclerView = null;
        this.adapter = null;
        this.selectionCallback = null;
        this.parent = staffListAdapter;
        this.text1 = (TextView) view.findViewById(R.id.text1);
        this.text2 = (TextView) view.findViewById(R.id.text2);
        this.text3 = (TextView) view.findViewById(R.id.text3);
        this.text4 = (TextView) view.findViewById(R.id.text4);
        // android.R.id.list is the framework id, not the app's R class.
        RecyclerView recyclerView = (RecyclerView) view.findViewById(android.R.id.list);
        this.recyclerView = recyclerView;
        this.columnHeader = view.findViewById(R.id.column_header);
        // The row's root view must be a LinearLayout, or this cast throws.
        this.container = (LinearLayout) view;
        DienstPlanungListe dienstPlanungListe = staffListAdapter.screen;
        ItemClickTouchListener itemClickTouchListener = new ItemClickTouchListener(dienstPlanungListe, recyclerView, this);
        DienstPlanungSettings dienstPlanungSettings = staffListAdapter.layoutInfo;
        // Each row gets its own adapter with empty item lists, but state and context come from the
        // parent adapter, so all rows share one settings object and one screen.
        DienstPlanContext dayAdapter = new DienstPlanContext();
        dayAdapter.items = new MyArrayList<>();
        dayAdapter.allItems = new MyArrayList<>();
        dayAdapter.state = dienstPlanungSettings;
        dayAdapter.context = dienstPlanungListe;
        this.adapter = dayAdapter;
        // Orientation 0 is horizontal, and reverseLayout false keeps index 0 at the start edge.
        recyclerView.setLayoutManager(new LinearLayoutManager(dienstPlanungListe, 0, false));
        recyclerView.addItemDecoration(new ListDividerDecoration(dienstPlanungListe));
        recyclerView.setAdapter(dayAdapter);
        recyclerView.addOnItemTouchListener(itemClickTouchListener);
        // Tells RecyclerView that adapter changes do not alter its own size, so it can skip a
        // relayout of itself.
        recyclerView.setHasFixedSize(true);
        DienstPlanungScrollListener dienstPlanungScrollListener = staffListAdapter.parentTracker;
        // The parent's listener is optional. When present, it is set as the inner list's only
        // scroll listener and added as a layout change listener on the row, so it sees both
        // scrolling and relayout of every row.
        if (dienstPlanungScrollListener != null) {
            recyclerView.setOnScrollListener(dienstPlanungScrollListener);
            view.addOnLayoutChangeListener(dienstPlanungScrollListener);
        }
        View view2 = this.columnHeader;
        if (view2 != null) {
            view2.setOnClickListener(new ClickHandler(this, 3));
        }
    }

    /**
     * Index changes are ignored; only onViewChanged acts.
     */
    @Override
    public final void onIndexChanged(int i) {
    }

    @Override
    public final void onViewChanged(View view, int i) {
        // An index past the end yields null instead of throwing, and a null item or an item with
        // an empty list returns early, so such cells open nothing.
        ListItemState listItemState = i < this.adapter.items.size() ? (ListItemState) this.adapter.items.get(i) : null;
        if (listItemState == null || listItemState.list.size() <= 0) {
            return;
        }
        DienstPlanungListe dienstPlanungListe = this.parent.screen;
        MyDateTime myDateTime = listItemState.dateTime;
        Mitarbeiter mitarbeiter = listItemState.employee;
        // Works as an explicit null check: a null screen throws here, before the Intent is built.
        dienstPlanungListe.getClass();
        Intent intent = new Intent(dienstPlanungListe, DienstListe.class);
        // The extras flag planning mode and pass the item's date and Mitarbeiter plus the screen's
        // current status.
        intent.putExtra("IN_PARAM_DIENSTPLAN_IS_DIENSTPLANUNG", true);
        intent.putExtra("IN_PARAM_DIENSTPLAN_DATUM", myDateTime);
        intent.putExtra("IN_PARAM_DIENSTPLAN_MITARBEITER", mitarbeiter);
        intent.putExtra("IN_PARAM_DIENSTPLAN_STATUS", dienstPlanungListe.status);
        dienstPlanungListe.startActivity(intent);
    }
}
