/*
 * Handles item clicks in a PlanungMassnahmeEditZeitplan list by finding the row's ListItemHolder
 * in the view tag, reading the item's Integer tag from the holder's checkbox and passing it to
 * toggleSelection. The value that toggleSelection returns is then pushed to the checkbox through
 * updateChecked with false as the second argument. Mode 0 passes false as toggleSelection's third
 * argument, and every other mode passes true. Nothing happens while the screen is read-only.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import de.peltevia.vivendimobil.gui.planung.PlanungMassnahmeEditZeitplan;

public final class ZeitplanItemClickListener implements AdapterView.OnItemClickListener {
    public final int mode;
    public final PlanungMassnahmeEditZeitplan zeitplan;

    public ZeitplanItemClickListener(PlanungMassnahmeEditZeitplan planungMassnahmeEditZeitplan, int mode) {
        this.mode = mode;
        this.zeitplan = planungMassnahmeEditZeitplan;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        int mode = this.mode;
        PlanungMassnahmeEditZeitplan planungMassnahmeEditZeitplan = this.zeitplan;
        // The item is identified by the checkbox tag, not by the clicked position or id.
        switch (mode) {
            default: {
                // Clicks are ignored when read-only, or when the view, its holder or the holder's
                // checkbox is missing.
                if (planungMassnahmeEditZeitplan.readOnly) break;
                if (view == null) break;
                ListItemHolder holder = (ListItemHolder)view.getTag();
                if (holder == null || holder.checkBox == null) break;
                // The checkbox tag must be an Integer, and the view tag a ListItemHolder;
                // otherwise the casts throw ClassCastException.
                Integer itemTag = (Integer)holder.checkBox.getTag();
                holder.checkBox.updateChecked(PlanungMassnahmeEditZeitplan.toggleSelection(planungMassnahmeEditZeitplan, itemTag, true), false);
                break;
            }
            case 0: {
                if (planungMassnahmeEditZeitplan.readOnly) break;
                if (view == null) break;
                ListItemHolder holder = (ListItemHolder)view.getTag();
                if (holder == null || holder.checkBox == null) break;
                Integer itemTag = (Integer)holder.checkBox.getTag();
                // Same guards and casts as the default branch; only the third toggleSelection
                // argument differs.
                holder.checkBox.updateChecked(PlanungMassnahmeEditZeitplan.toggleSelection(planungMassnahmeEditZeitplan, itemTag, false), false);
            }
        }
    }
}
