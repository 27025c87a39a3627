/*
 * Fills the rows of a client vaccination list. getView inflates klient_impfung_item for a missing
 * convertView and caches its three TextViews in a ListItemHolder tag. It then looks up the vaccine
 * kinds for the KlientImpfung at that position through AppServices.booleanTwentyThird and resolves
 * each kind's Impfung through booleanTwentyFirst to build the title. The remark and date fill the
 * other two views. The row highlight follows the activity's activatedPosition.
 */
package unnamed;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import de.peltevia.vivendimobil.data.classes.Impfung;
import de.peltevia.vivendimobil.data.classes.ImpfungKlientArt;
import de.peltevia.vivendimobil.data.classes.KlientImpfung;
import de.peltevia.vivendimobil.datasource.main.DaoListAdapter;
import de.peltevia.vivendimobil.gui.impfung.KlientImpfungList;
import de.peltevia.vivendimobil5.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class KlientImpfungListAdapter extends DaoListAdapter {
    public final KlientImpfungList listActivity;

    public KlientImpfungListAdapter(KlientImpfungList listActivity2, KlientImpfungList parcelable) {
        // The layout id passed to DaoListAdapter differs from the one getView inflates; rows come
        // only from getView.
        super(parcelable, R.layout.klient_ernaehrung_item);
        listActivity = listActivity2;
    }

    @Override // de.peltevia.vivendimobil.datasource.main.DaoListAdapter
    public final View getView(int i, View view, ViewGroup viewGroup) {
        KlientImpfungList listActivity2 = listActivity;
        View view1;
        // Inflation and the three lookups happen only for a new view; recycled views reuse the
        // tagged holder.
        if (view == null) {
            ListItemHolder listItemHolder = new ListItemHolder();
            LayoutInflater layoutInflater = (LayoutInflater) listActivity2.getSystemService("layout_inflater");
            view1 = layoutInflater.inflate(R.layout.klient_impfung_item, null);
            listItemHolder.titleText = (TextView) view1.findViewById(R.id.text1);
            listItemHolder.subtitleText = (TextView) view1.findViewById(R.id.text2);
            listItemHolder.detailText = (TextView) view1.findViewById(R.id.text3);
            view1.setTag(listItemHolder);
        } else {
            view1 = view;
        }
        ListItemHolder listItemHolder2 = (ListItemHolder) view1.getTag();
        KlientImpfung klientImpfung = (KlientImpfung) getItem(i);
        if (klientImpfung != null) {
            // Vaccine kinds are looked up by the entry's externalId.
            List artList = AppServices.booleanTwentyThird.getImpfungArten(klientImpfung.externalId);
            String bezeichnungen = "";
            Iterator it = artList.iterator();
            // Join the names of all vaccines of this entry
            while (it.hasNext()) {
                ImpfungKlientArt impfungKlientArt = (ImpfungKlientArt) it.next();
                Impfung impfung = (Impfung) AppServices.booleanTwentyFirst.findByExtId(impfungKlientArt.ImpfungId);
                // Kinds whose Impfung cannot be found add nothing, so no empty gap appears. For
                // example, names "A", an unresolved kind and "B" give "A, B".
                if (impfung != null) {
                    // The first name is added without a separator and each later one after ", ".
                    // If no kind resolves, the title stays empty.
                    if (TextUtils.isEmpty(bezeichnungen)) {
                        bezeichnungen = VectorPathOps.newStringBuilder(bezeichnungen).append(impfung.Bezeichnung).toString();
                    } else {
                        bezeichnungen = PathAndStringHelpers.newBuilderStrings(bezeichnungen, ", ").append(impfung.Bezeichnung).toString();
                    }
                }
            }
            listItemHolder2.titleText.setText(bezeichnungen);
            // Visibility is reset in both branches because recycled rows keep their earlier state;
            // a hidden view keeps its old text.
            if (TextUtils.isEmpty(klientImpfung.Bemerkung)) {
                listItemHolder2.subtitleText.setVisibility(View.GONE);
            } else {
                listItemHolder2.subtitleText.setVisibility(View.VISIBLE);
                listItemHolder2.subtitleText.setText(klientImpfung.Bemerkung);
            }
            // Datum is formatted with the app-wide date pattern from TextFormatUtils.
            listItemHolder2.detailText.setText(klientImpfung.Datum.toFormat(TextFormatUtils.getDateFormat()));
            int defaultCode = KlientImpfungList.defaultCode;
            // The highlight is applied only on this path; see the comment below for null items.
            applySelectionStyle(i, listActivity2.activatedPosition, 0, view1);
            return view1;
        }
        // A null item returns the row unfilled and skips the selection styling.
        return view1;
    }
}
