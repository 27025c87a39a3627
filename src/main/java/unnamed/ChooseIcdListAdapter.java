/*
 * Renders ICD rows for the ChooseICD screen's list. getView inflates a row layout only when no
 * recycled view is given, and keeps its four text views in a ListItemHolder stored as the view's
 * tag. It then puts the code and the diagnosis into the first two views and hides the other two.
 * Selection highlighting goes through applySelectionStyle with the activity's activatedPosition,
 * and filtering uses the inherited trimmedFilter.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.TextView;

import de.peltevia.vivendimobil.data.classes.ICD;
import de.peltevia.vivendimobil.datasource.main.DaoListAdapter;
import de.peltevia.vivendimobil.gui.ChooseICD;
import de.peltevia.vivendimobil5.R;

public final class ChooseIcdListAdapter extends DaoListAdapter {
    public final ChooseICD activity;

    /**
     * The first argument is kept for inflation and for reading activatedPosition; the second
     * argument and i are passed to DaoListAdapter unchanged.
     */
    public ChooseIcdListAdapter(ChooseICD chooseICD, ChooseICD chooseICD2, int i) {
        super(chooseICD2, i);
        this.activity = chooseICD;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        ChooseICD chooseICD = this.activity;
        if (view == null) {
            ListItemHolder holder = new ListItemHolder();
            view = ((LayoutInflater) chooseICD.getSystemService("layout_inflater")).inflate(R.layout.choose_leistung_item, (ViewGroup) null);
            holder.titleText = (TextView) view.findViewById(R.id.text1);
            holder.subtitleText = (TextView) view.findViewById(R.id.text2);
            holder.detailText = (TextView) view.findViewById(R.id.text3);
            holder.valueText = (TextView) view.findViewById(R.id.text4);
            view.setTag(holder);
        }
        ListItemHolder listItemViewHolder = (ListItemHolder) view.getTag();
        ICD icd = (ICD) getItem(i);
        // A null item leaves the recycled row's earlier texts in place, but the selection style is
        // still applied below.
        if (icd != null) {
            listItemViewHolder.titleText.setText(icd.Code);
            listItemViewHolder.subtitleText.setText(icd.Diagnose);
            listItemViewHolder.detailText.setVisibility(View.GONE);
            listItemViewHolder.valueText.setVisibility(View.GONE);
        }
        applySelectionStyle(i, chooseICD.activatedPosition, 0, view);
        return view;
    }

    @Override
    public final Filter getFilter() {
        return this.trimmedFilter;
    }
}
