/*
 * List adapter that shows a device's maintenance-log entries, accepting only objects that report
 * isNew. getView reuses rows through a ListItemHolder stored as the view tag, fills in date,
 * result description and a note, and limits or hides the note according to the fragment's
 * entryLimit.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import de.peltevia.vivendimobil.data.classes.HNRDeviceWartungsprotokoll;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.datasource.DaoHolderMain;
import de.peltevia.vivendimobil.datasource.main.DaoListAdapter;
import de.peltevia.vivendimobil5.R;

public final class WartungsprotokollAdapter extends DaoListAdapter {
    public final DeviceWartungFragment fragment;

    public WartungsprotokollAdapter(DeviceWartungFragment fragment, BaseActivity act, int mode) {
        super(act, mode);
        this.fragment = fragment;
    }

    @Override
    public boolean accepts(ObjectDB o, int position) {
        return o.isNew();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        // Read on each getView, so a changed entryLimit on the fragment applies to rows drawn
        // afterwards.
        int entryLimit = fragment.entryLimit;
        ListItemHolder listItemHolder;
        if (v == null) {
            listItemHolder = new ListItemHolder();
            // A new row is inflated only without a recycled view; the holder keeps its text views
            // so later bindings skip findViewById.
            v = ((LayoutInflater) ((BaseActivity) fragment.getActivity()).getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.hausnotruf_device_edit_card_vorgang_item, null);
            listItemHolder.subtitleText = (TextView) v.findViewById(R.id.text1);
            listItemHolder.detailText = (TextView) v.findViewById(R.id.text2);
            listItemHolder.valueText = (TextView) v.findViewById(R.id.text3);
            listItemHolder.titleText = (TextView) v.findViewById(R.id.text4);
            v.setTag(listItemHolder);
        } else {
            listItemHolder = (ListItemHolder) v.getTag();
        }
        HNRDeviceWartungsprotokoll vorgang = (HNRDeviceWartungsprotokoll) getItem(position);
        // A null item leaves a recycled row showing its previous contents.
        if (vorgang != null) {
            listItemHolder.subtitleText.setText(TextFormatUtils.formatDateOrToday(vorgang.Datum));
            listItemHolder.detailText.setText(DaoHolderMain.globalInitHilfsmittelErgebnisDao.describeById(vorgang.Ergebnis));
            // Bemerkung is preferred and PruefErgebnis is the fallback; when both are empty the
            // empty Bemerkung is set, clearing text left over from a recycled row.
            if (!vorgang.Bemerkung.isEmpty()) {
                listItemHolder.valueText.setText(vorgang.Bemerkung);
            } else if (!vorgang.PruefErgebnis.isEmpty()) {
                listItemHolder.valueText.setText(vorgang.PruefErgebnis);
            } else {
                listItemHolder.valueText.setText(vorgang.Bemerkung);
            }
            // An entryLimit of 0 hides the note; any other value becomes the line limit, so 2
            // shows at most two lines.
            if (entryLimit == 0) {
                listItemHolder.valueText.setVisibility(View.GONE);
            } else {
                listItemHolder.valueText.setVisibility(View.VISIBLE);
                listItemHolder.valueText.setMaxLines(entryLimit);
            }
        }
        // The selection style is applied to every row, including rows whose item is null.
        applySelectionStyle(position, -1, 0, v);
        return v;
    }
}
