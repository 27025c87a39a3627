/*
 * Supplies the rows of a CRM contact list. DaoListAdapter hands positions to getView, which fills
 * five cached TextViews from the CRMKontakt at that position. maxPreviewLines sets how many lines
 * of the message text are shown. The row highlight depends on the activity's activatedPosition.
 * getFilter returns a new SearchFilter bound to this adapter on each call.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.TextView;

import de.peltevia.vivendimobil.data.classes.CRMKontakt;
import de.peltevia.vivendimobil.datasource.DaoHolderMain;
import de.peltevia.vivendimobil.datasource.main.DaoListAdapter;
import de.peltevia.vivendimobil.gui.crm.KlientCRMListe;
import de.peltevia.vivendimobil5.R;

public final class ClientCrmListAdapter extends DaoListAdapter {
    public final KlientCRMListe listActivity;
    /**
     * Line limit for the Mitteilung preview in getView; 0 hides the preview row entirely instead
     * of limiting it.
     */
    public int maxPreviewLines = 3;

    /**
     * The first argument is kept for inflation and selection state; the second argument and i go
     * to DaoListAdapter unchanged.
     */
    public ClientCrmListAdapter(KlientCRMListe listActivity2, KlientCRMListe parcelable, int i) {
        super(parcelable, i);
        listActivity = listActivity2;
    }

    @Override
    public final Filter getFilter() {
        return new SearchFilter(this, 4);
    }

    @Override // de.peltevia.vivendimobil.datasource.main.DaoListAdapter
    public final View getView(int i, View view, ViewGroup viewGroup) {
        KlientCRMListe listActivity2 = listActivity;
        // Only a missing convertView is inflated, so the five findViewById lookups run once per
        // view; recycled views already carry their ListItemHolder as tag.
        if (view == null) {
            ListItemHolder listItemHolder = new ListItemHolder();
            view = ((LayoutInflater) listActivity2.getSystemService("layout_inflater")).inflate(R.layout.klient_crm_item, null);
            listItemHolder.titleText = (TextView) view.findViewById(R.id.text1);
            listItemHolder.subtitleText = (TextView) view.findViewById(R.id.text2);
            listItemHolder.detailText = (TextView) view.findViewById(R.id.text3);
            listItemHolder.valueText = (TextView) view.findViewById(R.id.text4);
            listItemHolder.labelText = (TextView) view.findViewById(R.id.text5);
            view.setTag(listItemHolder);
        }
        ListItemHolder listItemHolder2 = (ListItemHolder) view.getTag();
        CRMKontakt cRMKontakt = (CRMKontakt) getItem(i);
        if (cRMKontakt != null) {
            // An empty Betreff shows the crm_ohne_betreff string instead of a blank title.
            if (cRMKontakt.Betreff.equals("")) {
                listItemHolder2.titleText.setText(R.string.crm_ohne_betreff);
            } else {
                listItemHolder2.titleText.setText(cRMKontakt.Betreff);
            }
            listItemHolder2.subtitleText.setText(TextFormatUtils.formatDateOrToday(cRMKontakt.Datum));
            listItemHolder2.detailText.setText(DaoHolderMain.globalInitCrmKategorienDao.describeById(Integer.valueOf(cRMKontakt.Kategorie)));
            // Visibility is set in both branches because a recycled row keeps its earlier state;
            // the text is still assigned while hidden.
            if (maxPreviewLines == 0 || cRMKontakt.Mitteilung.equals("")) {
                listItemHolder2.valueText.setVisibility(View.GONE);
            } else {
                listItemHolder2.valueText.setVisibility(View.VISIBLE);
                listItemHolder2.valueText.setMaxLines(maxPreviewLines);
            }
            listItemHolder2.valueText.setText(cRMKontakt.Mitteilung);
            // Status is used as an ordinal into eStatus.values(), so Status 1 shows the second
            // constant's name; a value outside that range throws.
            listItemHolder2.labelText.setText("" + CRMKontakt.eStatus.values()[cRMKontakt.Status]);
        }
        int noFlag = KlientCRMListe.FILTER_NONE;
        // Runs even for a null item, so every row's highlight follows the activity's current
        // activatedPosition.
        applySelectionStyle(i, listActivity2.activatedPosition, 0, view);
        return view;
    }
}
