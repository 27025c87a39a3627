/*
 * Renders one list row per HNRDeviceZuord: the assignment as title, its period with a coloured
 * marker when the device is removed, the device's InvNr or a placeholder text, its Geraetetyp, and
 * an alarm icon text. The device record is looked up by HilfsmittelId on every bind. Recycled rows
 * keep their ListItemHolder in the view tag, and the overflow icon carries the current item as its
 * tag.
 */
package unnamed;

import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import de.peltevia.vivendimobil.common.Global;
import de.peltevia.vivendimobil.data.classes.HNRDevice;
import de.peltevia.vivendimobil.data.classes.HNRDeviceZuord;
import de.peltevia.vivendimobil.datasource.DaoHolderMain;
import de.peltevia.vivendimobil.datasource.main.DaoListAdapter;
import de.peltevia.vivendimobil.gui.Hausnotruf.KlientHausnotrufDeviceList;
import de.peltevia.vivendimobil5.R;

public final class KlientHausnotrufDeviceAdapter extends DaoListAdapter {
    public final KlientHausnotrufDeviceList deviceList;

    public KlientHausnotrufDeviceAdapter(KlientHausnotrufDeviceList deviceList, KlientHausnotrufDeviceList dataSource, int layoutResId) {
        super(dataSource, layoutResId);
        this.deviceList = deviceList;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        KlientHausnotrufDeviceList screen = this.deviceList;
        if (convertView == null) {
            ListItemHolder holder = new ListItemHolder();
            // Inflates through the screen rather than the adapter context.
            View itemView = ((LayoutInflater) screen.getSystemService("layout_inflater")).inflate(R.layout.klient_hausnotruf_device_list_item, null);
            holder.titleText = (TextView) itemView.findViewById(R.id.text1);
            holder.subtitleText = (TextView) itemView.findViewById(R.id.text2);
            holder.detailText = (TextView) itemView.findViewById(R.id.text3);
            holder.valueText = (TextView) itemView.findViewById(R.id.text4);
            holder.labelText = (TextView) itemView.findViewById(R.id.text5);
            bindMenuButton(itemView, holder, R.id.detail);
            itemView.setTag(holder);
            convertView = itemView;
        }
        ListItemHolder tag = (ListItemHolder) convertView.getTag();
        HNRDeviceZuord item = (HNRDeviceZuord) this.getItem(position);
        // A null item leaves a recycled row's old content in place, but selection styling below
        // still runs.
        if (item != null) {
            // findById may return null, so every later use of device is checked.
            HNRDevice device = DaoHolderMain.hnrDeviceDao.findById(item.HilfsmittelId);
            tag.titleText.setText(item.toString());
            IconTextBuilder builder = new IconTextBuilder();
            builder.append(TextFormatUtils.formatPeriodWithTime(item, true, false));
            // A removed device adds the coloured marker padded with spaces and hides the overflow
            // icon; INVISIBLE keeps its space so the row layout does not shift.
            if (item.isDeviceAbgebaut()) {
                String abgebautText = " " + screen.getString(R.string.hnr_device_abgebaut) + " ";
                int medi_btm = R.color.medi_btm;
                builder.appendColored(ContextCompat.getColor(Global.appContext, medi_btm), abgebautText);
                tag.overflowIcon.setVisibility(View.INVISIBLE);
            } else {
                tag.overflowIcon.setVisibility(View.VISIBLE);
            }
            tag.valueText.setText(SpannableString.valueOf(builder));
            // Subtitle, detail and label are hidden first so a recycled row loses old visibility;
            // only the branches below show them again, subtitle always.
            tag.subtitleText.setVisibility(View.GONE);
            tag.detailText.setVisibility(View.GONE);
            tag.labelText.setVisibility(View.GONE);
            tag.overflowIcon.setTag(item);
            tag.subtitleText.setVisibility(View.VISIBLE);
            // Precedence is placeholder, then InvNr with alarm text, then empty text.
            if (item.isDevicePlatzhalter()) {
                tag.subtitleText.setText(screen.getString(R.string.hausnotruf_platzhalter));
            } else if (device != null) {
                tag.subtitleText.setText(device.InvNr);
                SpannableString alarmText = TextFormatUtils.createIconText(item.getCurrentAlarmID());
                // The label appears only when the alarm icon text is not empty.
                if (!TextUtils.isEmpty(alarmText)) {
                    tag.labelText.setVisibility(View.VISIBLE);
                    tag.labelText.setText(alarmText);
                }
            } else {
                tag.subtitleText.setText("");
            }
            TextView detailView = tag.detailText;
            // Detail becomes visible only when the device and its Zusaetz exist.
            if (device != null && device.Zusaetz != null) {
                detailView.setText(device.Zusaetz.Geraetetyp);
                tag.detailText.setVisibility(View.VISIBLE);
            } else {
                detailView.setText("");
            }
            // Checked last, so this placeholder text overrides InvNr or any earlier subtitle.
            if (item.isDeviceAlarmIdTauschPlatzhalter()) {
                tag.subtitleText.setText(screen.getString(R.string.hausnotruf_platzhalter_alarmid_tausch));
            }
        }
        int defaultFilterId = KlientHausnotrufDeviceList.DEFAULT_FILTER_ID;
        // Passes the screen's activatedPosition so the activated row is styled differently.
        this.applySelectionStyle(position, screen.activatedPosition, 0, convertView);
        return convertView;
    }
}
