/*
 * Binds Standard items into choose_leistung_item rows for the filtered measure chooser, showing
 * the abbreviation, the item's text and, when there is one, a qualification name. Each row's text
 * views are looked up once and cached in a ListItemHolder kept as the view tag, so recycled rows
 * are rebound rather than inflated again. Selection styling is applied on every bind from the
 * chooser's activatedPosition.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import de.peltevia.vivendimobil.data.classes.Standard;
import de.peltevia.vivendimobil.datasource.DaoHolderMain;
import de.peltevia.vivendimobil.datasource.main.DaoListAdapter;
import de.peltevia.vivendimobil.gui.planung.ChooseFilteredMassnahme;
import de.peltevia.vivendimobil5.R;

public final class ChooseFilteredMassnahmeAdapter extends DaoListAdapter {
    /**
     * Read on every getView for its activatedPosition, so the styled row follows the chooser's
     * current selection.
     */
    public final ChooseFilteredMassnahme chooser;

    public ChooseFilteredMassnahmeAdapter(ChooseFilteredMassnahme chooser, ChooseFilteredMassnahme context, int i) {
        super(context, i);
        this.chooser = chooser;
    }

    @Override // android.widget.Adapter
    public final View getView(int i, View view, ViewGroup viewGroup) {
        ListItemHolder itemViewHolder;
        // Only a brand-new row is inflated and searched for its text views; the holder stored as
        // its tag lets the else branch reuse them.
        if (view == null) {
            itemViewHolder = new ListItemHolder();
            view = ((LayoutInflater) getContext().getSystemService("layout_inflater")).inflate(R.layout.choose_leistung_item, (ViewGroup) null);
            itemViewHolder.text1 = (TextView) view.findViewById(R.id.text1);
            itemViewHolder.text2 = (TextView) view.findViewById(R.id.text2);
            itemViewHolder.text3 = (TextView) view.findViewById(R.id.text3);
            itemViewHolder.text4 = (TextView) view.findViewById(R.id.text4);
            itemViewHolder.text5 = (TextView) view.findViewById(R.id.text5);
            view.setTag(itemViewHolder);
        } else {
            itemViewHolder = (ListItemHolder) view.getTag();
        }
        Standard standard = (Standard) getItem(i);
        // A null item leaves the recycled row's old texts in place, yet the selection styling
        // below still runs.
        if (standard != null) {
            itemViewHolder.text1.setText(standard.Kuerzel);
            itemViewHolder.text2.setText(standard.toString());
            // text3 to text5 are hidden on every bind, so a recycled row never
            // keeps text5 visible from an earlier item that had a qualification.
            itemViewHolder.text3.setVisibility(View.GONE);
            itemViewHolder.text4.setVisibility(View.GONE);
            itemViewHolder.text5.setVisibility(View.GONE);
            Integer qualifikationId = standard.iQualifikation;
            // Without iQualifikation the qualification line stays hidden.
            if (qualifikationId != null) {
                String name = DaoHolderMain.mitarbeiterQualiDao.describeById(qualifikationId);
                itemViewHolder.text5.setText(name);
                itemViewHolder.text5.setVisibility(View.VISIBLE);
            }
        }
        int currentPosition = ChooseFilteredMassnahme.NO_ID;
        // Gets the row position, the chooser's activatedPosition, 0 and the row view, for null
        // items too.
        applySelectionStyle(i, this.chooser.activatedPosition, 0, view);
        return view;
    }
}
