/*
 * Renders each scanned barcode as a list row for a BarcodeScanListeKDC screen, caching child views
 * in a ListItemHolder stored as the row's tag. For each row it formats the scan date, resolves the
 * action text through the screen's actionList, and resolves the person through
 * AppServices.contactFilter. It picks the row icon from the barcode's isNew state and applies
 * selection styling against the screen's activatedPosition.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import de.peltevia.vivendimobil.data.classes.Barcode;
import de.peltevia.vivendimobil.data.classes.BarcodeAktion;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.Person;
import de.peltevia.vivendimobil.datasource.main.DaoListAdapter;
import de.peltevia.vivendimobil.gui.BarcodeScanListeKDC;
import de.peltevia.vivendimobil5.R;

public final class BarcodeScanAdapter extends DaoListAdapter {
    /**
     * Hosting screen that supplies the inflater service, the string resources, actionList and
     * activatedPosition.
     */
    public final BarcodeScanListeKDC scanList;

    /**
     * Only new barcodes can be selected. Every item must be a Barcode, or the cast fails.
     */
    @Override
    public final boolean accepts(ObjectDB objectDB, int i) {
        return ((Barcode) objectDB).isNew();
    }

    /**
     * The first screen reference is kept for lookups in getView; the second goes to the superclass
     * together with the int.
     */
    public BarcodeScanAdapter(BarcodeScanListeKDC barcodeScanListeKDC, BarcodeScanListeKDC barcodeScanListeKDC2, int i) {
        super(barcodeScanListeKDC2, i);
        this.scanList = barcodeScanListeKDC;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        BarcodeScanListeKDC barcodeScanListeKDC = this.scanList;
        // A null view means no row is being recycled, so one is inflated and its children are
        // found once and cached in the tag.
        if (view == null) {
            ListItemHolder listItemViewHolder = new ListItemHolder();
            view = ((LayoutInflater) barcodeScanListeKDC.getSystemService("layout_inflater")).inflate(R.layout.barcodescan_list_item, null);
            listItemViewHolder.dateText = (TextView) view.findViewById(R.id.text3);
            listItemViewHolder.text4 = (TextView) view.findViewById(R.id.text4);
            listItemViewHolder.text5 = (TextView) view.findViewById(R.id.text5);
            listItemViewHolder.iconView = (ImageView) view.findViewById(16908294);
            listItemViewHolder.endIconView = (ImageView) view.findViewById(R.id.detail);
            view.setTag(listItemViewHolder);
        }
        // The cast relies on every recycled view having been built by the branch above, which
        // always sets a ListItemHolder tag.
        ListItemHolder holder = (ListItemHolder) view.getTag();
        Barcode barcode = (Barcode) getItem(i);
        // When the item is null, the recycled row keeps whatever it showed before and is returned
        // as is.
        if (barcode != null) {
            holder.dateText.setText(TextFormatUtils.formatDateTime(barcode.Datum, true, true, false, false));
            Integer num = barcode.AktionId;
            // Action text is cleared, then filled only when AktionId is present and resolves to an
            // action in the screen's list.
            holder.text4.setText("");
            if (num != null) {
                BarcodeAktion barcodeAktion = (BarcodeAktion) barcodeScanListeKDC.actionList.find(num);
                if (barcodeAktion != null) {
                    holder.text4.setText(barcodeAktion.toString());
                }
            }
            // text5 starts with the formatted external client id and raw input, and is overwritten
            // below only when KlientId resolves to a person.
            holder.text5.setText(String.format(barcodeScanListeKDC.getString(R.string.barcode_scan_unknown), new Object[]{barcode.KlientExternId, barcode.Input}));
            num = barcode.KlientId;
            // When KlientId is null neither branch runs, so the detail icon keeps the visibility
            // it had when the row was last used.
            if (num != null) {
                Person person = AppServices.contactFilter.findByExtId(num);
                ImageView imageView = holder.endIconView;
                // The detail icon is shown only for a resolved person and hidden when the
                // id is unknown.
                if (person != null) {
                    imageView.setVisibility(View.VISIBLE);
                    holder.text5.setText(person.toNameVorname());
                } else {
                    imageView.setVisibility(View.GONE);
                }
            }
            // A new barcode shows the empty icon and any other shows the checked one; the id is
            // passed to ViewUtils2.getIconDrawable as the icon key.
            int iconRes = barcode.isNew() ? R.id.icon_empty : R.id.icon_checked;
            // Only reload the drawable when the icon actually changes
            if (iconRes != holder.iconId) {
                holder.iconView.setImageDrawable(ViewUtils2.getIconDrawable(iconRes, getContext()));
                holder.iconId = iconRes;
            }
            // Runs for every non-null item, so a reused row is always restyled for its current
            // position.
            applySelectionStyle(i, barcodeScanListeKDC.activatedPosition, 0, view);
        }
        return view;
    }
}
