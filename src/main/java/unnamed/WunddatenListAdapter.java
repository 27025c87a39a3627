/*
 * Fills a list of one wound's measurement entries. reloadList loads the entries from the
 * repository, sorts them and adds each as a row of a single layout. initViewHolder looks up the
 * row's views by id. bindItem decides which badge, photo icon and size or area blocks each row
 * shows, based on module flags, the wound photo count and the owning screen's hide and copy
 * settings, and fills in the date, measurement and unit texts.
 */
package unnamed;

import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import de.peltevia.vivendimobil.data.classes.Wunddaten;
import de.peltevia.vivendimobil.gui.wunddoku.WunddatenListe;
import de.peltevia.vivendimobil5.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

public final class WunddatenListAdapter extends BaseListAdapter {
    public final WunddatenListe listView;

    public WunddatenListAdapter(WunddatenListe wunddatenListe, WunddatenListe parentList, int i) {
        super(parentList, i);
        this.listView = wunddatenListe;
    }

    @Override // unnamed.BaseListAdapter
    public final void bindItem(Object item, ListItemHolder listItemHolder, int layoutId, int position, View view) {
        Wunddaten wunddaten = (Wunddaten) item;
        // Handles only rows of the wunddaten_liste_item layout; a null item or any other layout
        // returns before any view is changed, leaving whatever the reused view showed.
        if (wunddaten == null || layoutId != R.layout.wunddaten_liste_item) {
            return;
        }
        // The badge shows only when the wound data is not blocked, the pain protocol module is
        // enabled, medication-only mode is on and pain-protocol entries are enabled; every other
        // case hides it.
        if (AppContext.woundOptionsModule.isWunddatenBlocked(wunddaten) || !AppContext.painProtocolModule.isFlagSet()) {
            listItemHolder.badgeView.setVisibility(View.GONE);
        } else {
            if (PflegeConfigHelper.usesMedikamentOnly() && AppContext.woundOptionsModule.options.isSchmerzprotokollEntryEnabled()) {
                listItemHolder.badgeView.setVisibility(View.VISIBLE);
            } else {
                listItemHolder.badgeView.setVisibility(View.GONE);
            }
        }
        listItemHolder.overflowIcon.setTag(wunddaten);
        IconTextBuilder iconTextBuilder = new IconTextBuilder();
        iconTextBuilder.appendUnreadDot(wunddaten);
        // The title builder puts an unread marker before the formatted date and is set as a
        // SpannableString so its spans are kept.
        iconTextBuilder.append(TextFormatUtils.formatDate(wunddaten.Datum));
        listItemHolder.titleText.setText(SpannableString.valueOf(iconTextBuilder));
        // The Hdz value is shown in parentheses, for example 12 becomes "(12)".
        listItemHolder.subtitleText.setText("(" + wunddaten.Hdz + ")");
        BaseDao syncRepository = AppServices.wundFotoRepository;
        Integer wunddatenId = wunddaten.externalId;
        int photoCount;
        // An entry without an externalId gets a photo count of 0 without querying.
        if (wunddatenId == null) {
            photoCount = 0;
        } else {
            String[] selectionArgs = {wunddatenId.toString()};
            // Counts wound photo rows whose WunddatenId equals this entry's id, passed as a bound
            // argument; any count above zero shows the photo icon.
            photoCount = syncRepository.dao.count("WunddatenId=?", selectionArgs);
        }
        ImageView imageView = listItemHolder.iconView;
        if (photoCount > 0) {
            imageView.setVisibility(View.VISIBLE);
        } else {
            imageView.setVisibility(View.GONE);
        }
        WunddatenListe wunddatenListe = this.listView;
        // Both blocks are hidden only when the screen hides both size and area; if just one is
        // hidden, the branch below decides each container from the entry's own values.
        if (wunddatenListe.isSizeHidden() && wunddatenListe.isAreaHidden()) {
            view.findViewById(R.id.wunddaten_width_height_container).setVisibility(View.GONE);
            view.findViewById(R.id.wunddaten_deep_area_container).setVisibility(View.GONE);
        } else {
            // Length and width show only when copyFromLast is set and at least one of them is
            // non-empty. An empty one then shows only the unit, so an empty length with a width of
            // 3 gives " unit" and "3 unit". Laenge and Breite must not be null, since length() is
            // called on them.
            if (wunddatenListe.copyFromLast) {
                if (wunddaten.Laenge.length() <= 0 && wunddaten.Breite.length() <= 0) {
                    view.findViewById(R.id.wunddaten_width_height_container).setVisibility(View.GONE);
                } else {
                    view.findViewById(R.id.wunddaten_width_height_container).setVisibility(View.VISIBLE);
                    // areaUnitLabel gets false for length and width and true for the area below,
                    // so the two can carry different unit labels.
                    listItemHolder.detailText.setText(wunddaten.Laenge + " " + WoundEditPolicy.areaUnitLabel(wunddaten.Einheit, false));
                    listItemHolder.valueText.setText(wunddaten.Breite + " " + WoundEditPolicy.areaUnitLabel(wunddaten.Einheit, false));
                }
            } else {
                view.findViewById(R.id.wunddaten_width_height_container).setVisibility(View.GONE);
            }
            // The depth and area block appears when either value is non-empty; Flaeche and Tiefe
            // must not be null here either.
            if (wunddaten.Flaeche.length() <= 0 && wunddaten.Tiefe.length() <= 0) {
                view.findViewById(R.id.wunddaten_deep_area_container).setVisibility(View.GONE);
            } else {
                view.findViewById(R.id.wunddaten_deep_area_container).setVisibility(View.VISIBLE);
                // With only an area set, labelText is cleared.
                if (!TextUtils.isEmpty(wunddaten.Tiefe)) {
                    listItemHolder.labelText.setText(wunddaten.Tiefe + " " + wunddatenListe.getString(R.string.mm));
                } else {
                    listItemHolder.labelText.setText("");
                }
                // The unit is always appended, so an empty area with a depth shows the unit label
                // on its own.
                listItemHolder.statusText.setText(wunddaten.Flaeche + " " + WoundEditPolicy.areaUnitLabel(wunddaten.Einheit, true));
            }
        }
        applySelectionStyle(position, -1, 0, view);
    }

    @Override // unnamed.BaseListAdapter
    public final void initViewHolder(View view, ListItemHolder listItemHolder, int i) {
        // Maps text1 to text6 onto the holder's six text fields in order, so the detail, value,
        // label and status texts in bindItem are text3 to text6.
        listItemHolder.titleText = (TextView) view.findViewById(R.id.text1);
        listItemHolder.subtitleText = (TextView) view.findViewById(R.id.text2);
        listItemHolder.detailText = (TextView) view.findViewById(R.id.text3);
        listItemHolder.valueText = (TextView) view.findViewById(R.id.text4);
        listItemHolder.labelText = (TextView) view.findViewById(R.id.text5);
        listItemHolder.statusText = (TextView) view.findViewById(R.id.text6);
        listItemHolder.iconView = (ImageView) view.findViewById(R.id.wunddaten_foto);
        // The badge and the menu button are the same detailMenuButton view.
        listItemHolder.badgeView = (ImageView) view.findViewById(R.id.detailMenuButton);
        bindMenuButton(view, listItemHolder, R.id.detailMenuButton);
    }

    /**
     * Replaces the whole list with the entries loaded for i.
     */
    public final void reloadList(int i) {
        // Options are reset before the rows are rebuilt, so bindItem reads the wound options as
        // they are after the reset.
        AppContext.woundOptionsModule.resetOptions();
        // Existing items are removed before the layout is registered and the rows are added again.
        this.items.clear();
        addLayout(R.layout.wunddaten_liste_item);
        clearItems();
        ArrayList array = AppServices.wunddatenRepository.getWunddatenListForWunde(i);
        // Sorted in the natural order of Wunddaten; every element is a row of the one layout
        // (type 0).
        Collections.sort(array);
        Iterator iterator = array.iterator();
        while (iterator.hasNext()) {
            // Each row uses type 0, the one layout registered above; the two false flags are
            // passed on as they are.
            addItem(0, (Wunddaten) iterator.next(), false, false);
        }
    }
}
