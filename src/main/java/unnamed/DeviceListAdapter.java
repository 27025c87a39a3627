/*
 * Fills one list row per device assignment on the device assignment selection screen, reusing row
 * views through a holder stored as the view tag. For each position it first clears all five texts,
 * then looks up the assigned device by id. It writes the device text, inventory number, model
 * description, device type and alarm id. Finally it asks the base adapter to style the row against
 * the screen's activated position.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import de.peltevia.vivendimobil.data.classes.HNRDevice;
import de.peltevia.vivendimobil.data.classes.HNRDeviceZuord;
import de.peltevia.vivendimobil.data.classes.HNRDeviceZusatz;
import de.peltevia.vivendimobil.datasource.DaoHolderMain;
import de.peltevia.vivendimobil.datasource.main.DaoListAdapter;
import de.peltevia.vivendimobil.gui.Hausnotruf.HausnotrufZuordSelect;
import de.peltevia.vivendimobil5.R;

public final class DeviceListAdapter extends DaoListAdapter {

    // Fields
    public final HausnotrufZuordSelect activity;

    /**
     * The same activity arrives twice: once as the base adapter's context, and once stored here
     * for inflating rows and reading the activated position.
     */
    public DeviceListAdapter(
            final HausnotrufZuordSelect activity,
            final HausnotrufZuordSelect context,
            final int resourceId) {
        super(context, resourceId);
        this.activity = activity;
    }

    // DaoListAdapter method override
    @Override
    public View getView(final int position, final View convertView, final ViewGroup parent) {
        final HausnotrufZuordSelect context = this.activity;
        View view = convertView;
        ListItemHolder holder;
        // A row is inflated only when there is no view to recycle. The five text views are found
        // once and cached in the holder, which is then set as the view's tag.
        if (view == null) {
            holder = new ListItemHolder();
            LayoutInflater inflater =
                    (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.hausnotruf_device_search_item, null);
            holder.titleText = (TextView) view.findViewById(R.id.text1);
            holder.subtitleText = (TextView) view.findViewById(R.id.text2);
            holder.detailText = (TextView) view.findViewById(R.id.text3);
            holder.valueText = (TextView) view.findViewById(R.id.text4);
            holder.labelText = (TextView) view.findViewById(R.id.text5);
            view.setTag(holder);
        } else {
            // A recycled view must carry the holder tag set in the branch above; a view with any
            // other tag fails this cast.
            holder = (ListItemHolder) view.getTag();
        }
        HNRDeviceZuord zuord = (HNRDeviceZuord) this.getItem(position);
        // When the assignment is null or its device is not found, the row shows empty texts.
        holder.titleText.setText("");
        holder.subtitleText.setText("");
        holder.detailText.setText("");
        holder.valueText.setText("");
        holder.labelText.setText("");
        if (zuord != null) {
            // The device lookup runs on every bind of the row, not once per assignment.
            HNRDevice device = (HNRDevice) AppServices.hnrDeviceRepository.dao.findById(zuord.HilfsmittelId);
            if (device != null) {
                holder.titleText.setText(device.toString());
                holder.subtitleText.setText(device.InvNr);
                String modell = DaoHolderMain.globalInitHilfsmittelModellDao.describeById(device.ModellId);
                holder.detailText.setText(modell);
                // The device type comes from the optional extra record; without that record the
                // fourth text is set empty.
                HNRDeviceZusatz zusaetz = device.Zusaetz;
                if (zusaetz != null) {
                    holder.valueText.setText(zusaetz.Geraetetyp);
                } else {
                    holder.valueText.setText("");
                }
                // The alarm id comes from the assignment itself, not from the device, but it is
                // written only when the device was found.
                holder.labelText.setText(zuord.AlarmID);
            }
        }
        int defaultIndex = HausnotrufZuordSelect.defaultIndex;
        // Passes this row's position and the screen's activated position so that the base adapter
        // can mark the chosen row; the third argument is fixed at 0.
        this.applySelectionStyle(position, context.activatedPosition, 0, view);
        return view;
    }
}
