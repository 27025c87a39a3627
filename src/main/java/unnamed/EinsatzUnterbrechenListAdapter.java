/*
 * Binds the EinsatzItem rows of the EinsatzUnterbrechen screen, each with a title, a label, an
 * amount and a checkbox whose state follows the item status. Row views are inflated once, and
 * their subviews are cached in a holder kept in the view tag. Every other value comes from the
 * screen: its helper formats the texts, its Einsatz decides layout and names, and its listener and
 * read-only flag drive the checkbox.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import de.peltevia.vivendimobil.data.classes.Einsatz;
import de.peltevia.vivendimobil.data.classes.EinsatzItem;
import de.peltevia.vivendimobil.data.classes.EinsatzStatus;
import de.peltevia.vivendimobil.datasource.main.DaoListAdapter;
import de.peltevia.vivendimobil.gui.base.controls.MyCheckBox;
import de.peltevia.vivendimobil.gui.einsatz.EinsatzUnterbrechen;
import de.peltevia.vivendimobil5.R;

import java.util.HashMap;

public final class EinsatzUnterbrechenListAdapter extends DaoListAdapter {
    public final EinsatzUnterbrechen activity;

    public EinsatzUnterbrechenListAdapter(EinsatzUnterbrechen activity, EinsatzUnterbrechen context, int mode) {
        super(context, mode);
        this.activity = activity;
        new HashMap();
    }

    @Override // de.peltevia.vivendimobil.datasource.main.DaoListAdapter, android.widget.Adapter, android.widget.ListAdapter
    public final View getView(int position, View convertView, ViewGroup parent) {
        MyCheckBox checkBox;
        Einsatz einsatz;
        EinsatzUnterbrechen screen = this.activity;
        if (convertView == null) {
            ListItemHolder newHolder = new ListItemHolder();
            convertView = ((LayoutInflater) screen.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.einsatz_unterbrechen_item, (ViewGroup) null);
            newHolder.titleText = (TextView) convertView.findViewById(R.id.text2);
            newHolder.subtitleText = (TextView) convertView.findViewById(R.id.text3);
            newHolder.detailText = (TextView) convertView.findViewById(R.id.leistung_anzahl);
            newHolder.valueText = (TextView) convertView.findViewById(R.id.text4);
            newHolder.checkBox = (MyCheckBox) convertView.findViewById(R.id.leistung_check);
            // The listener is attached once per inflated row; the item it applies to is the one
            // stored in the checkbox tag at the end of each bind.
            newHolder.checkBox.setOnCheckedChangeListener(screen.chooseListListener);
            newHolder.divider = convertView.findViewById(R.id.massnahmen_list_item_beobachten);
            if (screen.getEinsatz().isStationaerEinsatz()) {
                // GONE is applied only at inflation, and it holds for recycled
                // rows because the screen's Einsatz is the same for every row.
                newHolder.subtitleText.setVisibility(View.GONE);
                newHolder.detailText.setVisibility(View.GONE);
            }
            convertView.setTag(newHolder);
        }
        ListItemHolder holder = (ListItemHolder) convertView.getTag();
        EinsatzItem event = (EinsatzItem) getItem(position);
        // A null item leaves the row untouched, so a recycled row keeps its previous texts and
        // tag.
        if (event != null) {
            holder.titleText.setText(screen.helper.getItemName(event, false));
            holder.subtitleText.setText(screen.helper.getItemLabel(event, false));
            // For a multi-person Einsatz the title becomes the client name of the child Einsatz
            // whose id matches the item's EinsatzId; with no match, the item name set just above
            // stays.
            if (screen.getEinsatz().isMultiPersonEinsatz() && (einsatz = screen.getEinsatz().ChildEinsaetze.find(event.EinsatzId)) != null) {
                holder.titleText.setText(KlientRepository.getKlientName(Integer.valueOf(einsatz.KlientId)));
            }
            holder.valueText.setVisibility(View.GONE);
            if (event.isZeitbasiert()) {
                AppContext.careVisitsModule.getClass();
                // Time-based checkboxes are clickable only when EinsatzRules.isEinzelnStoppen is
                // false, and a BEGONNEN item gets the checked clock image set directly.
                holder.checkBox.setClickable(!EinsatzRules.isEinzelnStoppen());
                if (event.Status == EinsatzStatus.BEGONNEN.Id) {
                    holder.checkBox.setIcons(R.id.icon_clock_checked, R.id.icon_clock_unchecked);
                } else {
                    holder.checkBox.setIcons(R.id.icon_clock_checked, R.id.icon_clock_unchecked);
                }
                if (event.Status == EinsatzStatus.BEGONNEN.Id) {
                    checkBox = holder.checkBox;
                    checkBox.setImageDrawable(ViewUtils2.loadDrawable(R.id.icon_clock_checked, getContext()));
                }
            } else {
                holder.checkBox.setIcons(R.id.icon_checked, R.id.icon_unchecked);
                // Items that are not time-based are always clickable, though read-only mode still
                // disables them below.
                holder.checkBox.setClickable(true);
            }
            holder.detailText.setText(screen.helper.getAmountText(event));
            checkBox = holder.checkBox;
            // Any status other than GEPLANT counts as checked, so a BEGONNEN item shows as ticked.
            checkBox.updateChecked(event.Status != EinsatzStatus.GEPLANT.Id, false);
            holder.checkBox.setEnabled(!screen.readOnly);
            holder.checkBox.setTag(event);
        }
        return convertView;
    }
}
