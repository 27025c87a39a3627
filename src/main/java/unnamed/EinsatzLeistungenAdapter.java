/*
 * Binds DaoListAdapter items to rows for the EinsatzEdit screen, each showing a short code, a
 * name, an amount and a check box. getView inflates and wires a row only when no recycled view is
 * given, and keeps the looked-up child views in a ListItemHolder stored as the view's tag. It then
 * refills that holder from the item at the position on every call. The text comes from formatter,
 * which starts null and must be set before the first row with an item is bound.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.peltevia.vivendimobil.data.classes.EinsatzItem;
import de.peltevia.vivendimobil.data.classes.EinsatzStatus;
import de.peltevia.vivendimobil.datasource.main.DaoListAdapter;
import de.peltevia.vivendimobil.gui.base.controls.MyCheckBox;
import de.peltevia.vivendimobil.gui.einsatz.EinsatzEdit;
import de.peltevia.vivendimobil5.R;

public final class EinsatzLeistungenAdapter extends DaoListAdapter {


    public final EinsatzEdit einsatzEdit;

    public EinsatzFormatter formatter = null;

    /**
     * daoEdit supplies the inflater, the listener and the read-only checks, while context goes
     * only to the superclass. container is stored in a field the superclass declares.
     */
    public EinsatzLeistungenAdapter(EinsatzEdit daoEdit, EinsatzEdit context, int layoutId, LinearLayout container) {
        super(context, layoutId);
        this.einsatzEdit = daoEdit;
        this.container = container;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View v = convertView;
        EinsatzEdit tmpDaoEdit = einsatzEdit;
        if (v == null) {
            ListItemHolder itemHolder = new ListItemHolder();

            LayoutInflater vi = (LayoutInflater) tmpDaoEdit.getSystemService(Context.LAYOUT_INFLATER_SERVICE);


            v = vi.inflate(R.layout.einsatz_edit_card_leistungen_item, null);
            itemHolder.titleText = (TextView) v.findViewById(R.id.text2);
            itemHolder.subtitleText = (TextView) v.findViewById(R.id.text3);
            itemHolder.detailText = (TextView) v.findViewById(R.id.leistung_anzahl);
            itemHolder.checkBox = (MyCheckBox) v.findViewById(R.id.leistung_check);
            itemHolder.checkBox.setFocusable(false);

            // In read-only mode no change listener is attached, so toggling cannot reach
            // spinnerListener, and the box is also disabled further down.
            if (!tmpDaoEdit.isReadOnly()) {
                itemHolder.checkBox.setOnCheckedChangeListener(tmpDaoEdit.spinnerListener);
            }
            v.setClickable(true);
            v.setOnClickListener(new ClickHandler(this, 6));
            v.setOnLongClickListener(new LongClickHandler(this, 1));

            v.setTag(itemHolder);
        }
        ListItemHolder holder = (ListItemHolder) v.getTag();

        EinsatzItem data_item = (EinsatzItem) getItem(position);

        if (data_item != null) {
            holder.titleText.setText(formatter.itemKuerzel(data_item, false));
            holder.subtitleText.setText(formatter.getItemName(data_item, false));
            holder.detailText.setText(formatter.getAmountText(data_item));
            // The box shows checked for every status except GEPLANT.
            holder.checkBox.updateChecked(data_item.Status != EinsatzStatus.GEPLANT.Id, false);
            holder.checkBox.setEnabled(!tmpDaoEdit.isReadOnly());
            // The tag is reset on each bind, so a recycled row's box does not keep the previous
            // item; a null item, however, leaves the old text and tag in place.
            holder.checkBox.setTag(data_item);

        }
        // Runs even when the item is null, so selection styling applies to every row.
        applySelectionStyle(position, -1, 0, v);
        return v;
    }


}
