/*
 * Renders Einsatz plans as list rows with two text lines. For each row it reuses or inflates the
 * item view. It then finds the first Lagerung-type EinsatzZusatz attached to any measure item of
 * the plan and shows its StringValue1 as the title. The subtitle shows the plan's AbDatum, as a
 * time of today when the plan has a valid time, otherwise as a date followed by the description of
 * its ZeitraumPD entry.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.peltevia.vivendimobil.data.classes.Einsatz;
import de.peltevia.vivendimobil.data.classes.EinsatzItem;
import de.peltevia.vivendimobil.data.classes.EinsatzZusatz;
import de.peltevia.vivendimobil.data.classes.EinsatzZusatzTyp;
import de.peltevia.vivendimobil.datasource.main.DaoListAdapter;
import de.peltevia.vivendimobil.gui.bewegungsplan.BewegungsplanEdit;
import de.peltevia.vivendimobil5.R;

import java.util.HashMap;
import java.util.Iterator;

public final class BewegungsplanListAdapter extends DaoListAdapter {
    public final BewegungsplanEdit activity;

    /**
     * The first activity inflates the rows and the second goes to the superclass; the layout is
     * stored in the inherited container field.
     */
    public BewegungsplanListAdapter(BewegungsplanEdit bewegungsplanEdit, BewegungsplanEdit bewegungsplanEdit2, int i, LinearLayout linearLayout) {
        super(bewegungsplanEdit2, i);
        this.activity = bewegungsplanEdit;
        this.container = linearLayout;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        ListItemHolder listItemHolder;
        View inflate;
        // A recycled row carries its ListItemHolder as its tag, so each inflated view looks up its
        // two TextViews only once.
        if (view == null) {
            ListItemHolder listItemHolder2 = new ListItemHolder();
            LayoutInflater layoutInflater = (LayoutInflater) this.activity.getSystemService("layout_inflater");
            inflate = layoutInflater.inflate(R.layout.klient_bewegungsplan_edit_item, null);
            listItemHolder2.titleText = (TextView) inflate.findViewById(R.id.text1);
            listItemHolder2.subtitleText = (TextView) inflate.findViewById(R.id.text2);
            inflate.setTag(listItemHolder2);
            listItemHolder = listItemHolder2;
        } else {
            listItemHolder = (ListItemHolder) view.getTag();
            inflate = view;
        }
        Einsatz plan = (Einsatz) getItem(i);
        if (plan != null) {
            getContext();
            new HashMap<>();
            EinsatzZusatzTyp einsatzZusatzTyp = EinsatzZusatzTyp.Lagerung;
            Iterator<EinsatzItem> it = plan.Items.iterator();
            EinsatzZusatz einsatzZusatz = null;
            // first positioning entry of any measure in this plan
            while (it.hasNext()) {
                EinsatzItem einsatzItem = it.next();
                if (einsatzItem.isMassnahme()) {
                    Iterator<EinsatzZusatz> it2 = einsatzItem.Zusaetze.iterator();
                    while (true) {
                        if (!it2.hasNext()) {
                            break;
                        }
                        EinsatzZusatz zusatz = it2.next();
                        if (EinsatzZusatzTyp.getById(zusatz.Typ).equals(einsatzZusatzTyp)) {
                            einsatzZusatz = zusatz;
                            break;
                        }
                    }
                    // Stops at the first measure that has a match; measures without one let the
                    // search continue.
                    if (einsatzZusatz != null) {
                        break;
                    }
                }
            }
            // With no match the title is not set, so a recycled row keeps its previous title.
            if (einsatzZusatz != null) {
                listItemHolder.titleText.setText(einsatzZusatz.StringValue1);
            }
            if (plan.hasValidTime()) {
                listItemHolder.subtitleText.setText(TextFormatUtils.formatTodayAt(plan.AbDatum));
            } else if (plan.ZeitraumPD != -1) {
                listItemHolder.subtitleText.setText(TextFormatUtils.formatDateOrToday(plan.AbDatum) + " " + AppServices.flagFilter.dao.describeById(Integer.valueOf(plan.ZeitraumPD)));
            }
        }
        return inflate;
    }
}
