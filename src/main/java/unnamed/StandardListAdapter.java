/*
 * Shows Standard entries in the ChooseStandard list. getSearchTerms returns a Standard's Kuerzel
 * and toString text, and getView reuses that same pair for each row's title and subtitle. Rows are
 * inflated only when no view is passed in, and the TextViews are kept in a ListItemHolder tag. The
 * qualification description appears only when an entry has a qualification id, and selection
 * styling follows the activity's activatedPosition.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.TextView;

import de.peltevia.vivendimobil.data.classes.Standard;
import de.peltevia.vivendimobil.datasource.DaoHolderMain;
import de.peltevia.vivendimobil.datasource.main.DaoListAdapter;
import de.peltevia.vivendimobil.gui.ChooseStandard;
import de.peltevia.vivendimobil5.R;

public final class StandardListAdapter extends DaoListAdapter {
    public final ChooseStandard activity;

    public StandardListAdapter(ChooseStandard chooseStandard, ChooseStandard chooseStandard2, int i) {
        super(chooseStandard2, i);
        this.activity = chooseStandard;
    }

    @Override
    public final CharSequence[] getSearchTerms(Object obj) {
        Standard standard = (Standard) obj;
        // Index 0 is Kuerzel and index 1 the toString text, and getView relies on this order.
        return new CharSequence[]{standard.Kuerzel, standard.toString()};
    }

    @Override
    public final Filter getFilter() {
        // Returns the delegatingFilter field held by the parent adapter.
        return this.delegatingFilter;
    }

    @Override // android.widget.Adapter
    public final View getView(int i, View view, ViewGroup viewGroup) {
        ChooseStandard chooseStandard = this.activity;
        // Inflation and holder setup happen only for a new view; recycled views reuse the holder
        // in their tag.
        if (view == null) {
            ListItemHolder listItemHolder = new ListItemHolder();
            view = ((LayoutInflater) chooseStandard.getSystemService("layout_inflater")).inflate(R.layout.choose_leistung_item, (ViewGroup) null);
            listItemHolder.titleText = (TextView) view.findViewById(R.id.text1);
            listItemHolder.subtitleText = (TextView) view.findViewById(R.id.text2);
            listItemHolder.detailText = (TextView) view.findViewById(R.id.text3);
            listItemHolder.valueText = (TextView) view.findViewById(R.id.text4);
            listItemHolder.labelText = (TextView) view.findViewById(R.id.text5);
            view.setTag(listItemHolder);
        }
        ListItemHolder listItemHolder2 = (ListItemHolder) view.getTag();
        Standard standard = (Standard) getItem(i);
        if (standard != null) {
            CharSequence[] displayTexts = getSearchTerms(standard);
            listItemHolder2.titleText.setText(displayTexts[0]);
            listItemHolder2.subtitleText.setText(displayTexts[1]);
            // The extra lines are hidden on every bind, so a recycled row does not keep lines from
            // a previous entry. The label is shown again below when needed.
            listItemHolder2.detailText.setVisibility(View.GONE);
            listItemHolder2.valueText.setVisibility(View.GONE);
            listItemHolder2.labelText.setVisibility(View.GONE);
            Integer qualifikationId = standard.iQualifikation;
            // Entries without a qualification id keep the label hidden.
            if (qualifikationId != null) {
                String t = DaoHolderMain.mitarbeiterQualiDao.describeById(qualifikationId);
                listItemHolder2.labelText.setText(t);
                listItemHolder2.labelText.setVisibility(View.VISIBLE);
            }
        }
        int i2 = ChooseStandard.NO_ID;
        // Called for every position with the row index, the activity's activatedPosition and 0,
        // even when the item is null.
        applySelectionStyle(i, chooseStandard.activatedPosition, 0, view);
        return view;
    }
}
