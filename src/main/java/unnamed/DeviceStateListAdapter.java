/*
 * Fills the rows of a device-state list. getView inflates or reuses a row and keeps its text and
 * image views in a ListItemHolder tag. It then writes the DeviceState's employee, device owner,
 * tour, tour start time and tour status icon, plus an optional client or task line with its own
 * time and icon. Names come from filters and lookups in AppServices, and times go through
 * TextFormatUtils. The DeviceStateListe activity is both the inflation context and the source of
 * the activated position used to style the selected row.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import de.peltevia.vivendimobil.data.classes.DeviceState;
import de.peltevia.vivendimobil.data.classes.EinsatzStatus;
import de.peltevia.vivendimobil.data.classes.Person;
import de.peltevia.vivendimobil.datasource.main.DaoListAdapter;
import de.peltevia.vivendimobil.gui.DeviceStateListe;
import de.peltevia.vivendimobil5.R;

public final class DeviceStateListAdapter extends DaoListAdapter {
    public final DeviceStateListe listView;

    /**
     * Both parameters are DeviceStateListe; the first is kept for inflation and selection, the
     * second goes to the base adapter.
     */
    public DeviceStateListAdapter(DeviceStateListe deviceStateListe, DeviceStateListe contextActivity, int viewLayoutResourceId) {
        super(contextActivity, viewLayoutResourceId);
        this.listView = deviceStateListe;
    }

    @Override // android.widget.BaseAdapter, android.widget.Adapter
    public final View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            ListItemHolder holder = new ListItemHolder();
            // Row views are looked up once here and reached through the tag on later reuses.
            convertView = ((LayoutInflater) this.listView.getSystemService("layout_inflater")).inflate(R.layout.device_state_liste_item, null);
            holder.titleText = (TextView) convertView.findViewById(R.id.text1);
            holder.subtitleText = (TextView) convertView.findViewById(R.id.text2);
            holder.detailText = (TextView) convertView.findViewById(R.id.text3);
            holder.valueText = (TextView) convertView.findViewById(R.id.text4);
            holder.statusText = (TextView) convertView.findViewById(R.id.text6);
            holder.hintText = (TextView) convertView.findViewById(R.id.text7);
            holder.iconView = (ImageView) convertView.findViewById(R.id.icon1);
            holder.thumbnailView = (ImageView) convertView.findViewById(R.id.icon2);
            convertView.setTag(holder);
        }
        View convertView2 = convertView;
        ListItemHolder holder2 = (ListItemHolder) convertView.getTag();
        DeviceState value = (DeviceState) getItem(position);
        if (value != null) {
            holder2.titleText.setText(AppServices.mitarbeiterFilter.describeRecord(value.MitarbeiterId));
            Person person = AppServices.textSearchSecond.getDeviceInfo(value.DeviceId);
            // A device with no matching person gets an empty subtitle, so a reused row never shows
            // a previous name.
            holder2.subtitleText.setText(person != null ? person.Name : "");
            holder2.detailText.setText(AppServices.tourListFilter.describeRecord(value.TourId));
            holder2.valueText.setText(TextFormatUtils.formatTimeOnly(value.TourBeginn, false));
            // Tour icon: DURCHGEFUEHRT gives icon_checked, BEGONNEN gives icon_begonnen, and any
            // other status keeps icon_empty; the chosen id is passed to ViewUtils2.setIcon.
            int iconStatus = R.id.icon_empty;
            if (value.TourStatus.intValue() == EinsatzStatus.DURCHGEFUEHRT.Id) {
                iconStatus = R.id.icon_checked;
            } else if (value.TourStatus.intValue() == EinsatzStatus.BEGONNEN.Id) {
                iconStatus = R.id.icon_begonnen;
            }
            ViewUtils2.setIcon(getContext(), holder2.iconView, iconStatus);
            int subIconStatus = R.id.icon_empty;
            // When KlientId and AufgabeId are both 0, the container is hidden and
            // both texts are cleared, so a recycled row shows nothing left over.
            if (value.KlientId.intValue() == 0 && value.AufgabeId.intValue() == 0) {
                convertView2.findViewById(R.id.klient_container).setVisibility(View.GONE);
                holder2.statusText.setText("");
                holder2.hintText.setText("");
            } else {
                // VISIBLE is set explicitly because a recycled row may have been
                // hidden by the branch above.
                convertView2.findViewById(R.id.klient_container).setVisibility(View.VISIBLE);
                // KlientId takes precedence when both ids are set: KlientId 12 with AufgabeId 5
                // shows the client, while KlientId 0 with AufgabeId 5 shows the task through the
                // tour filter.
                if (value.KlientId.intValue() != 0) {
                    holder2.statusText.setText(AppServices.contactFilter.describeRecord(value.KlientId));
                } else {
                    holder2.statusText.setText(AppServices.tourListFilter.describeRecord(value.AufgabeId));
                }
                holder2.hintText.setText(TextFormatUtils.formatTimeOnly(value.EinsatzBeginn, false));
                // Sub-icon: DURCHGEFUEHRT gives icon_checked, ANFAHRT gives icon_fahrtenbuch,
                // BEGONNEN gives icon_bereichzuordnung; other statuses and hidden containers keep
                // icon_empty.
                if (value.EinsatzStatus.intValue() == EinsatzStatus.DURCHGEFUEHRT.Id) {
                    subIconStatus = R.id.icon_checked;
                } else if (value.EinsatzStatus.intValue() == EinsatzStatus.ANFAHRT.Id) {
                    subIconStatus = R.id.icon_fahrtenbuch;
                } else if (value.EinsatzStatus.intValue() == EinsatzStatus.BEGONNEN.Id) {
                    subIconStatus = R.id.icon_bereichzuordnung;
                }
            }
            // Set on every non-null item, in both branches, so a reused row never keeps an earlier
            // thumbnail.
            ViewUtils2.setIcon(getContext(), holder2.thumbnailView, subIconStatus);
        }
        int defaultIndex = DeviceStateListe.DEFAULT_INDEX;
        // Runs even when the item is null, so every bind styles the row against the activity's
        // current activatedPosition.
        applySelectionStyle(position, this.listView.activatedPosition, 0, convertView2);
        return convertView2;
    }
}
