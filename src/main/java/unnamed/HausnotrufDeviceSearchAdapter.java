/*
 * Builds the rows of the HNR device search list. Each row shows a device's toString text, its
 * InvNr, its model description and the Geraetetyp from its extra data. A view is inflated only
 * when none is passed in, and its TextViews are kept in a ListItemHolder tag for reuse. Selection
 * styling from the activity's activatedPosition is applied on every call.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import de.peltevia.vivendimobil.data.classes.HNRDevice;
import de.peltevia.vivendimobil.data.classes.HNRDeviceZusatz;
import de.peltevia.vivendimobil.datasource.DaoHolderMain;
import de.peltevia.vivendimobil.datasource.main.DaoListAdapter;
import de.peltevia.vivendimobil.gui.Hausnotruf.HausnotrufDeviceSearch;
import de.peltevia.vivendimobil5.R;

public final class HausnotrufDeviceSearchAdapter extends DaoListAdapter {
    /**
     * Provides the inflater service and the activatedPosition used for selection styling.
     */
    public final HausnotrufDeviceSearch activity;

    /**
     * The second screen argument and the int go to the DaoListAdapter parent; the first is kept
     * for inflating rows and for selection.
     */
    public HausnotrufDeviceSearchAdapter(HausnotrufDeviceSearch hausnotrufDeviceSearch, HausnotrufDeviceSearch hausnotrufDeviceSearch2, int i) {
        super(hausnotrufDeviceSearch2, i);
        this.activity = hausnotrufDeviceSearch;
    }

    @Override // android.widget.Adapter
    public final View getView(int i, View view, ViewGroup viewGroup) {
        HausnotrufDeviceSearch hausnotrufDeviceSearch = this.activity;
        // Only a new view is inflated and given a holder. A recycled view already carries its
        // holder in the tag.
        if (view == null) {
            ListItemHolder listItemHolder = new ListItemHolder();
            view = ((LayoutInflater) hausnotrufDeviceSearch.getSystemService("layout_inflater")).inflate(R.layout.hausnotruf_device_search_item, (ViewGroup) null);
            listItemHolder.titleText = (TextView) view.findViewById(R.id.text1);
            listItemHolder.subtitleText = (TextView) view.findViewById(R.id.text2);
            listItemHolder.detailText = (TextView) view.findViewById(R.id.text3);
            listItemHolder.valueText = (TextView) view.findViewById(R.id.text4);
            listItemHolder.labelText = (TextView) view.findViewById(R.id.text5);
            view.setTag(listItemHolder);
            // The alarm id area is hidden once, at inflation, and recycled rows keep that state.
            view.findViewById(R.id.alarmid_area).setVisibility(View.GONE);
        }
        // The cast assumes every passed-in view was produced by this method.
        ListItemHolder listItemHolder2 = (ListItemHolder) view.getTag();
        HNRDevice hNRDevice = (HNRDevice) getItem(i);
        // A null item leaves the row's previous texts in place but still gets selection styling.
        if (hNRDevice != null) {
            listItemHolder2.titleText.setText(hNRDevice.toString());
            listItemHolder2.subtitleText.setText(hNRDevice.InvNr);
            listItemHolder2.detailText.setText(DaoHolderMain.globalInitHilfsmittelModellDao.describeById(hNRDevice.ModellId));
            HNRDeviceZusatz hNRDeviceZusatz = hNRDevice.Zusaetz;
            TextView textView = listItemHolder2.valueText;
            // Without extra data the type text is cleared, so a recycled row does not show the
            // previous device's type.
            if (hNRDeviceZusatz != null) {
                textView.setText(hNRDeviceZusatz.Geraetetyp);
            } else {
                textView.setText("");
            }
        }
        int i2 = HausnotrufDeviceSearch.DEFAULT_FILTER_ART;
        // Called for every position with the row index, the activity's activatedPosition and 0.
        applySelectionStyle(i, hausnotrufDeviceSearch.activatedPosition, 0, view);
        return view;
    }
}
