/*
 * Builds each row of the driver's-log list, reusing inflated rows through a holder kept in the
 * view's tag. Row text comes from the list activity's current log type, display settings and
 * format strings. The icon shows whether the entry is released. The holder remembers the last icon
 * id so a recycled row with the same state skips reloading the drawable.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import de.peltevia.vivendimobil.data.classes.Fahrtenbuch;
import de.peltevia.vivendimobil.data.classes.FahrtenbuchTyp;
import de.peltevia.vivendimobil.datasource.main.DaoListAdapter;
import de.peltevia.vivendimobil.gui.FahrtenbuchListe;
import de.peltevia.vivendimobil5.R;

public final class FahrtenbuchListAdapter extends DaoListAdapter {
    public final FahrtenbuchListe listActivity;

    /**
     * The first list is kept for inflation, strings and type checks inside getView, while the
     * second only goes to the superclass as its context.
     */
    public FahrtenbuchListAdapter(FahrtenbuchListe fahrtenbuchListe, FahrtenbuchListe context, int viewMode) {
        super(context, viewMode);
        this.listActivity = fahrtenbuchListe;
    }

    @Override
    public final View getView(int position, View view, ViewGroup parent) {
        int iconId;
        FahrtenbuchListe fahrtenbuchListe = listActivity;
        ListItemHolder listItemHolder;
        if (view == null) {
            listItemHolder = new ListItemHolder();
            // A null parent means the inflated row gets no layout params from the list, and the
            // holder is attached through setTag so later recycles can find it.
            view = ((LayoutInflater) fahrtenbuchListe.getSystemService("layout_inflater")).inflate(R.layout.fahrtenbuch_list_item, null);
            listItemHolder.titleText = (TextView) view.findViewById(R.id.text1);
            listItemHolder.subtitleText = (TextView) view.findViewById(R.id.text2);
            listItemHolder.detailText = (TextView) view.findViewById(R.id.text3);
            listItemHolder.valueText = (TextView) view.findViewById(R.id.text4);
            listItemHolder.iconView = (ImageView) view.findViewById(android.R.id.icon2);
            // Visibility is set once at inflation; icon changes for recycled rows happen further
            // down.
            listItemHolder.iconView.setVisibility(View.VISIBLE);
            view.setTag(listItemHolder);
        } else {
            // Recycled rows must carry the holder from the inflation branch, otherwise this cast
            // fails.
            listItemHolder = (ListItemHolder) view.getTag();
        }
        Fahrtenbuch fahrtenbuch = (Fahrtenbuch) getItem(position);
        // A null item leaves the reused row's texts and icon untouched, but the selection style
        // below is still applied.
        if (fahrtenbuch != null) {
            FahrtenbuchTyp fahrtenbuchTyp = fahrtenbuchListe.fahrtenbuchTyp;
            if (fahrtenbuchTyp == FahrtenbuchTyp.MITARBEITER) {
                // The activity decides between a full date and a day-month date for AbDatum.
                if (fahrtenbuchListe.useFullDateFormat()) {
                    listItemHolder.titleText.setText(TextFormatUtils.formatDate(fahrtenbuch.AbDatum));
                } else {
                    listItemHolder.titleText.setText(TextFormatUtils.formatDayMonth(fahrtenbuch.AbDatum));
                }
                // getKM is boxed to Long so it can fill the km format string.
                listItemHolder.subtitleText.setText(String.format(fahrtenbuchListe.getString(R.string.fahrtenbuch_list_item_km), Long.valueOf(fahrtenbuch.getKM())));
                listItemHolder.detailText.setText(AppServices.globalInitFahrtenbuchartRepo.describeRecord(fahrtenbuch.Art));
                listItemHolder.valueText.setText(String.format(fahrtenbuchListe.getString(R.string.fahrtenbuch_list_item_uhrzeit), TextFormatUtils.formatPeriodWithTime(fahrtenbuch, false, true)));
            } else if (fahrtenbuchTyp == FahrtenbuchTyp.FAHRZEUG) {
                if (fahrtenbuchListe.useFullDateFormat()) {
                    listItemHolder.titleText.setText(TextFormatUtils.formatDate(fahrtenbuch.AbDatum));
                } else {
                    listItemHolder.titleText.setText(TextFormatUtils.formatDayMonth(fahrtenbuch.AbDatum));
                }
                listItemHolder.subtitleText.setText(String.format(fahrtenbuchListe.getString(R.string.fahrtenbuch_list_item_km), Long.valueOf(fahrtenbuch.getKM())));
                listItemHolder.detailText.setText(AppServices.globalInitFahrtenbuchartRepo.describeRecord(fahrtenbuch.Art));
                listItemHolder.valueText.setText(String.format(fahrtenbuchListe.getString(R.string.fahrtenbuch_list_item_uhrzeit), TextFormatUtils.formatPeriodWithTime(fahrtenbuch, false, true)));
            }
            // Released entries get the checked icon and all others the started icon.
            if (fahrtenbuch.isFreigegeben()) {
                iconId = R.id.icon_checked;
            } else {
                iconId = R.id.icon_begonnen;
            }
            // selectedIndex starts at the holder's default and then holds the last icon id drawn
            // into this row, so the drawable is only built when the state changes.
            if (iconId != listItemHolder.selectedIndex) {
                listItemHolder.iconView.setImageDrawable(ViewUtils2.getIconDrawable(iconId,
                        getContext()));
                listItemHolder.selectedIndex = iconId;
            }
        }
        // Runs for every row, including rows whose item was null.
        applySelectionStyle(position, -1, 0, view);
        return view;
    }
}
