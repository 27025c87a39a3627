/*
 * Click handler for one client row. It keeps the adapter, the row holder and the row position
 * fixed at construction, and on a click hands the row view and position to the adapter's
 * dashboard.
 */
package unnamed;

import android.view.View;

import de.peltevia.vivendimobil.gui.MainFrmDashboard;

public final class DashboardClickListener implements View.OnClickListener {
    public final KlientChooserAdapter adapter;
    public final KlientListViewHolder item;
    public final int position;

    public DashboardClickListener(KlientChooserAdapter klientChooserAdapter, KlientListViewHolder klientListViewHolder, int n) {
        this.adapter = klientChooserAdapter;
        this.item = klientListViewHolder;
        this.position = n;
    }

    @Override
    public final void onClick(View view) {
        MainFrmDashboard dashboard = this.adapter.dashboard;
        // With no dashboard attached, the click is ignored.
        if (dashboard == null) {
            return;
        }
        dashboard.bind(this.item.itemView, this.position);
    }
}
