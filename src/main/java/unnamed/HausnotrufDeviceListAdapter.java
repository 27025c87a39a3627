/*
 * Binds the rows of a list of HNRDeviceZuord entries for the HausnotrufDeviceAktionEdit screen,
 * reusing row views through a holder kept in each view's tag. Each row shows the entry's text,
 * then either the placeholder string or the linked HNRDevice's InvNr with an optional icon label,
 * the device's Geraetetyp when present, and a checkbox. The checkbox is checked when the
 * activity's selectedZuords finds the entry's externalId. A change listener is attached only when
 * the activity is not readOnly.
 */
package unnamed;

import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.peltevia.vivendimobil.data.classes.HNRDevice;
import de.peltevia.vivendimobil.data.classes.HNRDeviceZuord;
import de.peltevia.vivendimobil.datasource.DaoHolderMain;
import de.peltevia.vivendimobil.datasource.main.DaoListAdapter;
import de.peltevia.vivendimobil.gui.Hausnotruf.HausnotrufDeviceAktionEdit;
import de.peltevia.vivendimobil.gui.base.controls.MyCheckBox;
import de.peltevia.vivendimobil5.R;

public final class HausnotrufDeviceListAdapter extends DaoListAdapter {
    public final HausnotrufDeviceAktionEdit activity;

    /**
     * listener and selectionMode are passed to DaoListAdapter, and buttonBar is kept in the
     * inherited container field.
     */
    public HausnotrufDeviceListAdapter(HausnotrufDeviceAktionEdit activity, HausnotrufDeviceAktionEdit listener, int selectionMode, LinearLayout buttonBar) {
        super(listener, selectionMode);
        this.activity = activity;
        this.container = buttonBar;
    }

    @Override
    public final View getView(int row, View convertView, ViewGroup parent) {
        HausnotrufDeviceAktionEdit activity = this.activity;
        // A new row is inflated only when no recycled view is offered. The holder stored in the
        // tag lets later calls skip the findViewById lookups.
        if (convertView == null) {
            ListItemHolder holder = new ListItemHolder();
            LayoutInflater inflater = (LayoutInflater) activity.getSystemService("layout_inflater");
            // With a null parent, the layout_ attributes on the XML root are not applied during
            // inflation.
            convertView = inflater.inflate(R.layout.hausnotruf_device_aktion_edit_item, null);
            holder.titleText = convertView.findViewById(R.id.text1);
            holder.subtitleText = convertView.findViewById(R.id.text2);
            holder.detailText = convertView.findViewById(R.id.text3);
            holder.labelText = convertView.findViewById(R.id.text5);
            MyCheckBox checkBox = convertView.findViewById(R.id.leistung_check);
            holder.checkBox = checkBox;
            // An unfocusable checkbox is the usual way to keep a ListView row receiving item
            // clicks.
            checkBox.setFocusable(false);
            // The listener is attached only when the row is created, so rows inflated while
            // readOnly never get one, even when reused later.
            if (!activity.readOnly) {
                holder.checkBox.setOnCheckedChangeListener(new CallbackHandler(this, 20));
            }

            convertView.setTag(holder);
        }

        ListItemHolder holder = (ListItemHolder) convertView.getTag();
        HNRDeviceZuord deviceAllocation = (HNRDeviceZuord) getItem(row);
        // For a null item the recycled row keeps its earlier content, and only the selection style
        // below is applied.
        if (deviceAllocation != null) {
            // The tag is reset on every bind, because a recycled checkbox would otherwise still
            // carry an earlier entry.
            holder.checkBox.setTag(deviceAllocation);
            holder.checkBox.updateChecked(activity.selectedZuords.find(deviceAllocation.externalId) != null, false);

            HNRDevice device = DaoHolderMain.hnrDeviceDao.findById(deviceAllocation.HilfsmittelId);
            holder.titleText.setText(deviceAllocation.toString());
            // The optional lines are hidden first so values from a recycled row do not linger, and
            // the subtitle is made visible again straight after.
            holder.subtitleText.setVisibility(View.GONE);
            holder.detailText.setVisibility(View.GONE);
            holder.labelText.setVisibility(View.GONE);

            holder.subtitleText.setVisibility(View.VISIBLE);
            // The placeholder check comes first, so a placeholder entry shows the fixed string
            // even when a device was found.
            if (deviceAllocation.isDevicePlatzhalter()) {
                holder.subtitleText.setText(activity.getString(R.string.hausnotruf_platzhalter));
            } else if (device != null) {
                holder.subtitleText.setText(device.InvNr);
                SpannableString alarmIdText = TextFormatUtils.createIconText(deviceAllocation.getCurrentAlarmID());
                // The label is shown only when createIconText returns non-empty text.
                // TextUtils.isEmpty also treats null as empty.
                if (!TextUtils.isEmpty(alarmIdText)) {
                    holder.labelText.setVisibility(View.VISIBLE);
                    holder.labelText.setText(alarmIdText);
                }
            }

            TextView detailView = holder.detailText;
            // Geraetetyp is shown only when both the device and its Zusaetz exist. Otherwise the
            // text is cleared and the view stays hidden from the earlier step.
            if (device != null && device.Zusaetz != null) {
                detailView.setText(device.Zusaetz.Geraetetyp);
                holder.detailText.setVisibility(View.VISIBLE);
            } else {
                detailView.setText("");
            }
        }

        // Runs for every row, including rows whose item is null.
        applySelectionStyle(row, -1, 0, convertView);
        return convertView;
    }
}
