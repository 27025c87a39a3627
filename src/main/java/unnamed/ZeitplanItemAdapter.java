/*
 * Shows time periods of type GlobalInitWithTime as rows with a checkbox for a
 * PlanungMassnahmeEditZeitplan screen. A row is inflated once and reused through its
 * ListItemHolder tag. For each position, only the text, the checkbox tag and the checked state are
 * refreshed, with the checked state taken from the screen's selectedZeitraeume.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import de.peltevia.vivendimobil.data.classes.GlobalInitWithTime;
import de.peltevia.vivendimobil.gui.base.controls.MyCheckBox;
import de.peltevia.vivendimobil.gui.planung.PlanungMassnahmeEditZeitplan;
import de.peltevia.vivendimobil5.R;

import java.util.List;

public final class ZeitplanItemAdapter extends ArrayAdapter {
    public final PlanungMassnahmeEditZeitplan zeitplan;

    public ZeitplanItemAdapter(PlanungMassnahmeEditZeitplan planungMassnahmeEditZeitplan, BaseActivity baseActivity, int resource, List zeitraeume) {
        super(baseActivity, resource, zeitraeume);
        this.zeitplan = planungMassnahmeEditZeitplan;
    }

    @Override // android.widget.ArrayAdapter, android.widget.Adapter
    public View getView(int position, View convertView, ViewGroup parent) {
        View myView;
        // Focusability, enabled state and listener are set only when a row is inflated. A recycled
        // row keeps the read-only state it had when it was created.
        if (convertView == null) {
            ListItemHolder holder = new ListItemHolder();
            LayoutInflater inflater = (LayoutInflater) ((BaseActivity) this.zeitplan.getActivity()).getSystemService("layout_inflater");
            // Inflating with a null parent means layout parameters from the item layout's root are
            // not applied.
            myView = inflater.inflate(R.layout.angebot_leist_edit_item, (ViewGroup) null);
            holder.titleText = (TextView) myView.findViewById(R.id.text1);
            holder.checkBox = (MyCheckBox) myView.findViewById(R.id.checkbox);
            holder.checkBox.setFocusable(false);
            holder.checkBox.setEnabled(!this.zeitplan.isReadOnly());
            // Every row shares the screen's one listener, which is why each checkbox is tagged
            // with its period's id below.
            holder.checkBox.setOnCheckedChangeListener(this.zeitplan.zeitraumClickListener);
            myView.setTag(holder);
        } else {
            myView = convertView;
        }
        // The tag is always a ListItemHolder, because only the inflation branch above creates rows
        // for this adapter.
        ListItemHolder holder2 = (ListItemHolder) myView.getTag();
        GlobalInitWithTime zeitraum = (GlobalInitWithTime) getItem(position);
        // A null item leaves the recycled row's previous text, tag and check state in place.
        if (zeitraum != null) {
            holder2.titleText.setText(zeitraum.toString());
            holder2.checkBox.setTag(Integer.valueOf(zeitraum.externalId));
            // A period counts as selected when selectedZeitraeume finds its externalId. Checked
            // state is reset explicitly in both cases, so a reused row never shows the previous
            // period's check.
            if (this.zeitplan.selectedZeitraeume.find(zeitraum.externalId) != null) {
                holder2.checkBox.updateChecked(true, false);
            } else {
                holder2.checkBox.updateChecked(false, false);
            }
        }
        return myView;
    }
}
