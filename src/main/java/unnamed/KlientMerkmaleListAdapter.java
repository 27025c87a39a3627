/*
 * Lists a client's KlientMerkmal records. refreshFilteredItems rebuilds the item list from the
 * stored records using the filters held by the KlientMerkmale screen, and getView binds each
 * record to a row showing its definition, group, icon and date range. When showRisikoSymbol() is
 * on, icons come from a drawable map keyed by MerkmalId. Otherwise a record gets one icon when the
 * first getInitCont2AtPos entry of its definition equals "1", and another icon when it does not.
 * Rows read the screen's activatedPosition for highlighting, and each refresh ends with
 * commitNewItem.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.GlobalInit;
import de.peltevia.vivendimobil.data.classes.KlientMerkmal;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.Zeitraum;
import de.peltevia.vivendimobil.datasource.DaoHolderMain;
import de.peltevia.vivendimobil.datasource.main.DaoListAdapter;
import de.peltevia.vivendimobil.gui.merkmal.KlientMerkmale;
import de.peltevia.vivendimobil5.R;

import java.util.AbstractCollection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class KlientMerkmaleListAdapter extends DaoListAdapter {
    /**
     * Set only in the constructor, from showRisikoSymbol(). getView uses it to choose between the
     * icon map and the flag-based icon.
     */
    public boolean hasIconCache;
    /**
     * Keyed by MerkmalId. It is null unless hasIconCache is true, so getView reads it only behind
     * that flag.
     */
    public HashMap iconCache;
    public final KlientMerkmale merkmale;

    
    /**
     * merkmale2 is kept for the filters, the selection and getSystemService used later; context is
     * only handed to the superclass.
     */
    public KlientMerkmaleListAdapter(KlientMerkmale merkmale2, KlientMerkmale context, int itemType) {
        super(context, itemType);
        this.merkmale = merkmale2;
        this.hasIconCache = false;
        this.iconCache = null;
        if (AppContext.mobileDevicesModule.showRisikoSymbol())
        {
            hasIconCache = true;
            this.iconCache =  ViewUtils2.getMerkmalIcons(getContext());
        }
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {

        ListItemHolder holder;
        View v = convertView;
        // A row is inflated only when no recycled view is given. The holder stored as the tag lets
        // recycled rows skip the findViewById lookups.
        if (v == null) {
            holder = new ListItemHolder();
            v = ((LayoutInflater) this.merkmale.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.klient_merkmale_list_item, (ViewGroup) null);
            holder.titleText = (TextView) v.findViewById(R.id.text1);
            holder.subtitleText = (TextView) v.findViewById(R.id.text2);
            holder.detailText = (TextView) v.findViewById(R.id.text3);
            holder.iconView = (ImageView) v.findViewById(R.id.icon);
            v.setTag(holder);
        } else {
            holder = (ListItemHolder) v.getTag();
        }

        KlientMerkmal i = (KlientMerkmal) getItem(position);
        // A null item skips all text and icon binding, but the selection style below still runs.
        if (i != null) {
            GlobalInit merkmal = DaoHolderMain.globalInitKlientMerkmalDao.findById(i.MerkmalId);
            if (merkmal != null) {
                holder.titleText.setText(merkmal.toString());
                if (merkmal.Bereich != null) {
                    GlobalInit bereich = DaoHolderMain.globalInitKlientMerkmalgruppeDao.findById(merkmal.Bereich);
                    if (bereich != null) {
                        holder.subtitleText.setText(bereich.toString());
                    }
                }
                // With the map, a MerkmalId missing from it falls back to icon_empty. Without the
                // map, a flag of "1" gives icon_vital_warning and any other flag gives icon_empty.
                if (hasIconCache) {
                    Drawable d = (Drawable) iconCache.get(i.MerkmalId);
                    if (d != null) {
                        holder.iconView.setImageDrawable(d);
                    } else {
                        ViewUtils2.setIcon(this.getContext(), holder.iconView, R.id.icon_empty);
                    }
                } else {
                    ViewUtils2.setIcon(this.getContext(), holder.iconView, merkmal.getInitCont2AtPos(0).equals("1") ? R.id.icon_vital_warning : R.id.icon_empty);
                }
            }
            // The date range is written even when no definition is found for MerkmalId.
            holder.detailText.setText(TextFormatUtils.formatPeriodWithTime(new Zeitraum(i.StartDatum, i.EndDatum), true, false));
        }
        // Runs for every row, whether bound or not, and compares position with the screen's
        // activatedPosition.
        applySelectionStyle(position, this.merkmale.activatedPosition, 0, v);
        return v;
    }

    /**
     * items is cleared first. When klient is null the list therefore ends up empty, and
     * commitNewItem still runs.
     */
    public final void refreshFilteredItems() {
        this.items.clear();
        MyArrayList<KlientMerkmal> filteredKlientMerkmale = new MyArrayList<>();
        MyDateTime datumJetzt = MyDateTime.getCurrentDateTime();
        AbstractCollection merkmalIds = this.merkmale.selectedMerkmalIds;
        if (this.merkmale.klient != null) {
            List<KlientMerkmal> klientMerkmale;
            // Both branches fetch the same list. Only the filterActiveOnly branch then removes
            // entries from it.
            if (!this.merkmale.filterActiveOnly) {
                klientMerkmale = AppServices.dateRangeNineteenth.findMerkmaleByKlient(this.merkmale.klient.externalId);
            } else {
                klientMerkmale = AppServices.dateRangeNineteenth.findMerkmaleByKlient(this.merkmale.klient.externalId);
                Zeitraum tagesTime = new Zeitraum(MyDateTime.getTagesBeginn(datumJetzt), MyDateTime.getTagesEnde(datumJetzt));
                MyDateTime emptyDate = new MyDateTime(0, 0);
                // The test below compares end dates with this marker through equalsDate.
                emptyDate.setEmpty();
                if (klientMerkmale.size() > 0) {
                    // Walks backwards so that remove(i) does not shift entries that are still to
                    // be checked.
                    for (int i = klientMerkmale.size() - 1; i >= 0; i--) {
                        Zeitraum itemTime = new Zeitraum(klientMerkmale.get(i).StartDatum, klientMerkmale.get(i).EndDatum);
                        // && binds tighter than ||, so there are two separate removal cases. An
                        // entry goes if its end date is set, lies after the start of today and
                        // differs from the empty marker. It also goes if its start date is set and
                        // lies before the end of today. For example, an entry that started
                        // yesterday is removed by the second case.
                        if (itemTime.BisDatum != null && tagesTime.AbDatum.before(itemTime.BisDatum) && !itemTime.BisDatum.equalsDate(emptyDate) || (itemTime.AbDatum != null && tagesTime.BisDatum.after(itemTime.AbDatum))) {
                            klientMerkmale.remove(i);
                        }
                    }
                }
            }
            Iterator it = klientMerkmale.iterator();
            while (it.hasNext()) {
                KlientMerkmal klientMerkmal = (KlientMerkmal) it.next();
                GlobalInit meinMerkmal = DaoHolderMain.globalInitKlientMerkmalDao.findById(klientMerkmal.MerkmalId);
                if (meinMerkmal != null) {
                    // Entries without a definition are dropped. A definition that has a Bereich is
                    // kept only when hasReadAtLeast accepts the group looked up for it.
                    if (meinMerkmal.Bereich == null || AppContext.clientTraitsModule.hasReadAtLeast(DaoHolderMain.globalInitKlientMerkmalgruppeDao.findById(meinMerkmal.Bereich))) {
                        boolean match = true;
                        // riskFilter 0 keeps every entry, 2 keeps only flag "1", and any other
                        // non-zero value keeps only flags other than "1". For example, riskFilter
                        // 1 with flag "1" sets match to false.
                        if (this.merkmale.riskFilter != 0) {
                            if (meinMerkmal.getInitCont2AtPos(0).equals("1")) {
                                if (this.merkmale.riskFilter != 2) {
                                    match = false;
                                }
                            } else if (this.merkmale.riskFilter == 2) {
                                match = false;
                            }
                        }
                        // An empty selectedMerkmalIds collection places no restriction on ids.
                        // Otherwise the definition's externalId must be contained in it.
                        if (!(merkmalIds.size() <= 0 || merkmalIds.contains(meinMerkmal.externalId))) {
                            match = false;
                        }
                        if (match) {
                            filteredKlientMerkmale.add(klientMerkmal);
                        }
                    }
                }
            }
            this.items.addAll(filteredKlientMerkmale);
        }
        commitNewItem();
    }

}
