/*
 * Fills one list row per ParcelableDbObject, showing its name in a text view and its selected flag
 * in a check box. Inflated rows are reused through a holder stored as the view tag. The layout id,
 * the read-only flag and the check listener all come from the owning activity.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import de.peltevia.vivendimobil.gui.base.controls.MyCheckBox;
import de.peltevia.vivendimobil.gui.planung.PlanungMassnahmeFreigeben;
import de.peltevia.vivendimobil5.R;

import java.util.List;

/**
 * List adapter showing a text and a check box for each item.
 */
public final class PlanungMassnahmeAdapter extends ArrayAdapter<ParcelableDbObject> {
    public final PlanungMassnahmeFreigeben activity;

    public PlanungMassnahmeAdapter(PlanungMassnahmeFreigeben activity, PlanungMassnahmeFreigeben context, int resource, List<ParcelableDbObject> list) {
        super(context, resource, list);
        this.activity = activity;
    }

    @Override
    public final View getView(int position, View v, ViewGroup parent) {
        View vi = v;
        // A new row is inflated only when no recycled view is passed in, and recycled rows keep
        // the holder and listener they were given here.
        if (v == null) {
            ListItemHolder li = new ListItemHolder();
            // Rows are inflated from the activity's layoutId with no parent view.
            vi = ((LayoutInflater) this.activity.getSystemService("layout_inflater")).inflate(this.activity.layoutId, null);
            li.text1 = (TextView) vi.findViewById(R.id.text1);
            li.checkBox = (MyCheckBox) vi.findViewById(R.id.checkbox);
            li.checkBox.setFocusable(false);
            // In read-only mode no listener is attached, so toggling the box is not reported to
            // the activity.
            if (!this.activity.readOnly) {
                li.checkBox.setOnCheckedChangeListener(this.activity.chooseListener);
            }
            vi.setTag(li);
        }
        ListItemHolder lih = (ListItemHolder) vi.getTag();
        ParcelableDbObject p = getItem(position);
        // When the holder or the item is null, the row is returned unchanged and still shows
        // whatever the recycled view last displayed.
        if (!(lih == null || p == null)) {
            lih.text1.setText(p.name);
            // The item's external id is put on the check box tag, so the box carries a reference
            // back to its item.
            lih.checkBox.setTag(p.externalId);
            lih.checkBox.updateChecked(p.selected, false);
        }
        return vi;
    }
}
