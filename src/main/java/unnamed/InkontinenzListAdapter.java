/*
 * Builds each row of a list of Inkontinenz entries. getView inflates or reuses a row layout,
 * caches its three text views in a holder stored as the view tag, and fills them from the entry at
 * that position. It then applies selection styling based on the screen's activated position.
 * Article names and time ranges are looked up by id in the catalogue and main lookup tables, so
 * those tables must be loaded before rows are drawn.
 */
package unnamed;

import android.content.Context;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import de.peltevia.vivendimobil.common.Global;
import de.peltevia.vivendimobil.data.classes.Inkontinenz;
import de.peltevia.vivendimobil.data.classes.WochentagEnum;
import de.peltevia.vivendimobil.datasource.DaoHolderKatalog;
import de.peltevia.vivendimobil.datasource.DaoHolderMain;
import de.peltevia.vivendimobil.datasource.main.DaoListAdapter;
import de.peltevia.vivendimobil.gui.inkontinenz.KlientInkontinenz;
import de.peltevia.vivendimobil5.R;

// Adapter for the Inkontinenz list view
public final class InkontinenzListAdapter extends DaoListAdapter {

    /**
     * Supplies the inflater service, and the activated position that is read on every getView
     * call.
     */
    public final KlientInkontinenz inkontinenzScreen;

    public InkontinenzListAdapter(KlientInkontinenz screen, KlientInkontinenz context, int daosrcFlag) {
        super(context, daosrcFlag);
        this.inkontinenzScreen = screen;
        Global.appContext.getResources().getDimensionPixelSize(R.dimen.warning_person_size);
    }

    @Override
    public final View getView(int position, View view, ViewGroup parent) {
        final KlientInkontinenz acity = this.inkontinenzScreen;
        ListItemHolder iho;
        View itemView;

        if (view == null) {
            // create new view
            iho = new ListItemHolder();

            // inflate layout of list item
            LayoutInflater inflater = (LayoutInflater) acity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflating with a null parent means the layout parameters of the item's root element
            // are not resolved against the list.
            itemView = inflater.inflate(R.layout.klient_inkontinenz_item, null);

            // cache views for faster access:
            // text1 = Header (Artikel)
            // text2 = Datum + Zeit bzw. Zeitraum
            // text3 = Hdz
            iho.titleText = (TextView) itemView.findViewById(R.id.text1);
            iho.subtitleText = (TextView) itemView.findViewById(R.id.text2);
            iho.detailText = (TextView) itemView.findViewById(R.id.text3);
            itemView.setTag(iho);
        } else {
            // only update values of existing views
            itemView = view;
            // A recycled view must carry the holder tag set when this adapter inflated it; a view
            // without that tag leaves iho null.
            iho = (ListItemHolder) itemView.getTag();
        }

        Inkontinenz inkontinenz = ((Inkontinenz) getItem(position));
        // A null item leaves the texts from the row's previous use in place, while the selection
        // styling below is still applied.
        if (inkontinenz != null) {
            String tag = WochentagEnum.getShortNameById(inkontinenz.Datum.getDayOfWeek());

            // Artikelname über ID aus Katalog ermitteln
            String artikelName = DaoHolderKatalog.inkontinenzArtikel.describeById(inkontinenz.ArtikelId);

            IconTextBuilder builder = new IconTextBuilder();
            builder.appendUnreadDot(inkontinenz);
            // A Menge of 3 gives a title such as "Name (x3)". A null Menge, or one of 1 or less,
            // shows only the name.
            if (inkontinenz.Menge != null && inkontinenz.Menge > 1) {
                builder.append(artikelName + " (x" + inkontinenz.Menge + ")");
            } else {
                // String concatenation turns a null article name into the text null instead of
                // throwing.
                builder.append("" + artikelName);
            }
            iho.titleText.setText(SpannableString.valueOf(builder));

            // When the entry has a time, the subtitle is the date followed by that time. When the
            // time is empty, the date is followed by the description looked up for the Zeitraum
            // id.
            iho.subtitleText.setText(TextFormatUtils.formatDateOrToday(inkontinenz.Datum) + " "
                    + (!inkontinenz.Datum.isTimeEmpty() ? TextFormatUtils.formatTimeWithUnit(inkontinenz.Datum) : DaoHolderMain.globalInitWithTimeZeitraumDao.describeById(Integer.valueOf(inkontinenz.Zeitraum))));
            iho.detailText.setText("(" + inkontinenz.Hdz + ")");
        }

        // reading the static field makes sure KlientInkontinenz is initialised
        int defaultIndex = KlientInkontinenz.DEFAULT_INDEX;
        // Runs for every row, including those whose item was null, with activatedPosition read
        // fresh on each call.
        applySelectionStyle(position, acity.activatedPosition, 0, itemView);
        return itemView;
    }

}
