/*
 * Fills the rows of the sign edit screen's list. Each row shows one SignDetail item from the
 * adapter, with the Bezeichnung of the entry found by its LeistungId. A row is inflated once, its
 * child views are cached in a ListItemHolder stored as the view tag, and the row is reused on
 * later calls. The owning screen's sign decides the layout: Typ 2 shows date, time range and a
 * session label, and any other or missing sign shows count and duration. Row clicks go to a
 * ViewClickDispatcher built with this adapter and the code 27.
 */
package unnamed;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.Sign;
import de.peltevia.vivendimobil.data.classes.SignDetail;
import de.peltevia.vivendimobil.datasource.main.DaoListAdapter;
import de.peltevia.vivendimobil.gui.SignEdit;
import de.peltevia.vivendimobil5.R;

public final class SignEditItemAdapter extends DaoListAdapter {
    public final SignEdit signEdit;

    /**
     * Both owner and context are SignEdit screens. The owner supplies string resources, the
     * inflater and the sign state, while context goes to the superclass. container is not declared
     * in this class and is set on the inherited field.
     */
    public SignEditItemAdapter(SignEdit owner, SignEdit context, int resourceId, LinearLayout container) {
        super(context, resourceId);
        this.signEdit = owner;
        this.container = container;
    }

    @Override // de.peltevia.vivendimobil.datasource.main.DaoListAdapter, android.widget.Adapter
    public final View getView(int position, View cv, ViewGroup parent) {
        // holder stays null when a recycled view is passed in, and the later check relies on that
        // to read the cached holder from the tag.
        ListItemHolder holder = null;
        if (cv == null) {
            ListItemHolder holder2 = new ListItemHolder();
            cv = ((LayoutInflater) this.signEdit.getSystemService("layout_inflater")).inflate(R.layout.sign_edit_item, (ViewGroup) null);
            holder2.titleText = (TextView) cv.findViewById(R.id.text1);
            holder2.subtitleText = (TextView) cv.findViewById(R.id.text2);
            holder2.detailText = (TextView) cv.findViewById(R.id.text3);
            holder2.valueText = (TextView) cv.findViewById(R.id.text4);
            holder2.labelText = (TextView) cv.findViewById(R.id.text5);
            holder2.iconView = (ImageView) cv.findViewById(R.id.detail);
            // The click listener and the tag are set only on newly inflated views. Recycled rows
            // keep the ones they got on their first pass.
            cv.setClickable(true);
            cv.setOnClickListener(new ViewClickDispatcher(this, 27));
            cv.setTag(holder2);
            holder = holder2;
        }
        if (holder == null) {
            holder = (ListItemHolder) cv.getTag();
        }
        // A null item returns the view without any text or visibility being set.
        SignDetail item = (SignDetail) getItem(position);
        if (item != null) {
            // The Bezeichnung is read without a null check, so every item's LeistungId has to
            // match an entry.
            String signName = AppServices.leistungRepository.findByExtId(item.LeistungId).Bezeichnung;
            Sign sign = this.signEdit.sign;
            // Only a non-null sign with Typ 2 gets the date-based layout. A null sign or any other
            // Typ shows the count and duration lines.
            if (sign == null || sign.Typ != 2) {
                // Anzahl is formatted into the count string resource, and Dauer, taken as minutes,
                // goes into the duration string.
                holder.titleText.setText(String.format(this.signEdit.getString(R.string.sign_edit_leistung_item_anzahl), Integer.valueOf(item.Anzahl)));
                holder.subtitleText.setText(String.format(this.signEdit.getString(R.string.sign_edit_leistung_item_dauer), TextFormatUtils.formatMinutesAsClock(item.Dauer)));
                holder.detailText.setText(signName);
            } else {
                // A one-day sign shows the start date and a start-to-end time range, and it shows
                // the duration only when Dauer is non-zero.
                if (sign.isOneDay()) {
                    holder.titleText.setText(TextFormatUtils.formatDate(item.AbDatum));
                    holder.titleText.setVisibility(View.VISIBLE);
                    // The end is a new MyDateTime built from AbDatum and moved forward by Dauer
                    // minutes. For example, a start at 8:00 with Dauer 90 gives an end of 9:30.
                    MyDateTime endTime = new MyDateTime(item.AbDatum);
                    endTime.addMinutes(item.Dauer);
                    holder.valueText.setText(TextFormatUtils.formatTimeOnly(item.AbDatum, false) + " - " + TextFormatUtils.formatTimeOnly(endTime, false));
                    holder.valueText.setVisibility(View.VISIBLE);
                    // Visibility is set in both branches because rows are reused, so a recycled
                    // row that hid the subtitle has to show it again.
                    if (item.Dauer != 0) {
                        holder.subtitleText.setVisibility(View.VISIBLE);
                        holder.subtitleText.setText(String.format(this.signEdit.getString(R.string.sign_edit_leistung_item_dauer), TextFormatUtils.formatMinutesAsClock(item.Dauer)));
                        holder.subtitleText.setGravity(Gravity.RIGHT);
                    } else {
                        holder.subtitleText.setVisibility(View.GONE);
                    }
                } else {
                    // Signs that are not one-day hide the date, time and duration lines but still
                    // set the detail text and the session label below.
                    holder.titleText.setVisibility(View.GONE);
                    holder.subtitleText.setVisibility(View.GONE);
                    holder.valueText.setVisibility(View.GONE);
                }
                // With a non-zero Anzahl the detail line combines the count and the name through a
                // format string. A zero count shows the name alone.
                if (item.Anzahl != 0) {
                    holder.detailText.setText(String.format(this.signEdit.getString(R.string.sign_edit_leistung_item), Integer.valueOf(item.Anzahl), signName));
                } else {
                    holder.detailText.setText(signName);
                }
                // The label is shown only for items found in the screen's sitzungDetails.
                if (this.signEdit.sitzungDetails.contains(item)) {
                    holder.labelText.setVisibility(View.VISIBLE);
                } else {
                    holder.labelText.setVisibility(View.GONE);
                }
            }
            // The icon is made visible for every non-null item, whatever the sign type.
            holder.iconView.setVisibility(View.VISIBLE);
        }
        return cv;
    }
}
