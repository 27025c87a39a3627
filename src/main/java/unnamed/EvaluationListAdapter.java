/*
 * Fills the rows of a list of evaluation entries for a planning measure. The adapter reuses row
 * views: it inflates the layout only when no view is handed in and keeps the looked-up child views
 * in a holder stored as the row's tag. For each row it reads the domain element at that position
 * and colours the icon by looking up the evaluation tendency. It then builds the title from the
 * evaluation date and a second evaluation field, and fills the subtitle from the measure found for
 * the element and the detail from the evaluation text.
 */
package unnamed;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import de.peltevia.vivendimobil.data.classes.EasyplanDomainElement;
import de.peltevia.vivendimobil.data.classes.GlobalInit;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.PlanungMassnahme;
import de.peltevia.vivendimobil.datasource.DaoHolderMain;
import de.peltevia.vivendimobil.datasource.main.DaoListAdapter;
import de.peltevia.vivendimobil5.R;

public final class EvaluationListAdapter extends DaoListAdapter {
    /**
     * The owning fragment; its activity provides the system layout inflater that new rows are
     * inflated with.
     */
    public final PlanungMassnahmeEvaluationFragment fragment;

    public EvaluationListAdapter(PlanungMassnahmeEvaluationFragment fragment, BaseActivity baseActivity, int i) {
        super(baseActivity, i);
        this.fragment = fragment;
    }

    /**
     * Returns true for every object and position, so this override filters out no entries.
     */
    @Override
    public final boolean accepts(ObjectDB objectDB, int i) {
        return true;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        View itemView;
        // A new row is inflated and its four child views are looked up only when no recycled view
        // is passed in, and the holder is attached as the tag. Recycled views come back from this
        // method, so they already carry a holder.
        if (view == null) {
            ListItemHolder listItemViewHolder = new ListItemHolder();
            View inflate = ((LayoutInflater) ((BaseActivity) this.fragment.getActivity()).getSystemService("layout_inflater")).inflate(R.layout.planung_massnahme_edit_evaluation_item, (ViewGroup) null);
            listItemViewHolder.titleText = (TextView) inflate.findViewById(R.id.text1);
            listItemViewHolder.subtitleText = (TextView) inflate.findViewById(R.id.text2);
            listItemViewHolder.detailText = (TextView) inflate.findViewById(R.id.text3);
            listItemViewHolder.iconView = (ImageView) inflate.findViewById(R.id.icon1);
            inflate.setTag(listItemViewHolder);
            itemView = inflate;
        } else {
            itemView = view;
        }
        ListItemHolder holder = (ListItemHolder) itemView.getTag();
        EasyplanDomainElement easyplanObject = (EasyplanDomainElement) getItem(i);
        // Row contents are written only when the position has an item. The selection styling at
        // the end is applied in either case.
        if (easyplanObject != null) {
            // Looks up the tendency by the id stored on the element. When no record matches, the
            // icon background is set to transparent so that a recycled row does not keep the
            // previous row's colour.
            GlobalInit globalInit = DaoHolderMain.globalInitEvaluierungTendenzDao.findById(easyplanObject.EvaluierungTendenz);
            if (globalInit != null) {
                holder.iconView.setBackgroundColor(ViewUtils2.toColor(globalInit));
            } else {
                holder.iconView.setBackgroundColor(Color.TRANSPARENT);
            }
            // The title takes the form "<formatted date> (<value>)", for example "<date> (12)"
            // when the second field is 12.
            holder.titleText.setText(TextFormatUtils.formatDateTime(easyplanObject.DatumEvaluierung, true, true, false, false) + " (" + easyplanObject.HdzEvaluierung + ")");
            PlanungMassnahme massnahme = AppServices.treeSecond.findForElement(easyplanObject, true);
            // An empty string is set when no measure is found, so that text left over from a
            // recycled row is replaced.
            holder.subtitleText.setText(massnahme != null ? massnahme.getKurztext() : "");
            holder.detailText.setText(easyplanObject.EvaluierungText);
        }
        // Runs for every row, and the same row view is returned whether it was just inflated or
        // recycled.
        applySelectionStyle(i, -1, 0, itemView);
        return itemView;
    }
}
