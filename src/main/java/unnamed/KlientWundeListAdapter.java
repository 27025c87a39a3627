/*
 * Adapts the Wunde records of one klientId into reusable list rows. reload fetches the entities
 * from wundeDao, filters them with a WundeFilterPredicate built from the klient's invalidWunden
 * and kennzeichenWunden sets, sorts them, and commits them to the inherited items list. getView
 * then renders each item: Koerperstellen, Wundart, dates and counts, the latest Wunddaten
 * measurements, and optionally one photo picked from that Wunddaten's WundFoto list. The loading
 * and showUnlinkedPhotos flags are read during rendering, so a change shows only once rows are
 * drawn again.
 */
package unnamed;

import android.content.Context;
import android.graphics.Paint;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.peltevia.vivendimobil.data.classes.WundFoto;
import de.peltevia.vivendimobil.data.classes.Wunddaten;
import de.peltevia.vivendimobil.data.classes.Wunde;
import de.peltevia.vivendimobil.datasource.main.DaoListAdapter;
import de.peltevia.vivendimobil.gui.wunddoku.KlientWunden;
import de.peltevia.vivendimobil5.R;

import java.util.Collections;
import java.util.List;
import java.util.Vector;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public final class KlientWundeListAdapter extends DaoListAdapter {

    /**
     * Supplies layout choices, selection position, filter sets and string resources; getView and
     * reload read this object rather than the owner passed to the superclass.
     */
    public final KlientWunden klient;
    /**
     * When true, a row whose chosen photo has no WundFotoId shows the progress bar instead of
     * dateText.
     */
    public boolean loading = false;
    /**
     * Read once in the constructor; when true, photos without a WundFotoId can also be picked for
     * display.
     */
    public boolean showUnlinkedPhotos;
    /**
     * Holds the id last passed to reload, and 0 before the first reload.
     */
    public int klientId;

    /**
     * The owner and mode go to DaoListAdapter, while klient becomes the field used for rendering
     * and reloading.
     */
    public KlientWundeListAdapter(final KlientWunden klient, final KlientWunden owner, final int mode) {
        super(owner, mode);

        loading = false;
        this.klient = klient;

        klientId = 0;
        showUnlinkedPhotos = AppContext.woundPicturesModule.isFlagSet();
    }

    @Override
    public View getView(final int groupPosition, View convertView, final ViewGroup parent) {
        ListItemHolder holder;
        final KlientWunden owner = klient;

        if(convertView == null) {
            // Create a new view and its holder
            holder = new ListItemHolder();

            LayoutInflater inflater = (LayoutInflater)owner.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflating with a null parent means the root view gets no layout params from the
            // list.
            convertView = inflater.inflate(R.layout.klient_wunde_group_item, null);

            holder.rootView = convertView.findViewById(R.id.listitem);
            holder.titleText = convertView.findViewById(R.id.text1);
            holder.subtitleText = convertView.findViewById(R.id.text2);
            holder.detailText = convertView.findViewById(R.id.text3);
            holder.valueText = convertView.findViewById(R.id.text4);
            holder.labelText = convertView.findViewById(R.id.text5);
            holder.statusText = convertView.findViewById(R.id.text6);
            holder.hintText = convertView.findViewById(R.id.text7);
            holder.footerText = convertView.findViewById(R.id.text8);
            holder.iconView = convertView.findViewById(R.id.icon1);
            holder.iconView = convertView.findViewById(R.id.icon1);
            holder.amountText = convertView.findViewById(R.id.text9);
            holder.dateText = convertView.findViewById(R.id.text10);
            holder.timeText = convertView.findViewById(R.id.text11);
            holder.counterText = convertView.findViewById(R.id.text12);
            holder.progressBar = convertView.findViewById(R.id.progress);

            // dateText is optional in the layout; when it is present it becomes a click target
            // whose ClickHandler receives this adapter and the code 14.
            if(holder.dateText != null){
                holder.dateText.setClickable(true);
                holder.dateText.setOnClickListener(new ClickHandler(this, 14));
            }

            convertView.setTag(holder);
        } else {
            // Reuse the existing view
            holder = (ListItemHolder)convertView.getTag();
        }

        // When the item is null, no row content is updated and only the selection style below is
        // applied.
        final Wunde wunde = (Wunde) getItem(groupPosition);

        if(wunde != null) {
            final String wundposString = AppServices.dateRangeSecond.formatNames(wunde.Koerperstellen, true);

            // Set the view contents
            holder.titleText.setText(wundposString);

           // The else branch must clear the strike-through and restore the theme color, because a
           // recycled view may still be styled for an Ungueltig row.
           if(wunde.Ungueltig){
                holder.titleText.setPaintFlags(holder.titleText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                holder.titleText.setTextColor(holder.subtitleText.getCurrentTextColor());
            }else {
                holder.titleText.setPaintFlags(holder.titleText.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                holder.titleText.setTextColor(ViewUtils2.getThemeColor(R.attr.de_peltevia_text_color, getContext()));
            }


            holder.subtitleText.setText(AppServices.entryFilter.dao.describeById(wunde.Wundart));

            // Closed entries get a lock icon with BisDatum and AbschlussHdz; open ones get AbDatum
            // and Hdz. In a wide layout with an hdz column, the count goes to counterText, for
            // example "(3)". Otherwise it is appended to the date, as in "<date> (3)".
            final IconTextBuilder iconTextBuilder = new IconTextBuilder();
            if(wunde.isAbgeschlossen()){
                iconTextBuilder.appendIcon(R.id.icon_wunde_lock);
                iconTextBuilder.append(" ");
                if(klient.isWideLayout() && klient.hasHdzColumn()){
                    iconTextBuilder.append(TextFormatUtils.formatDate(wunde.BisDatum));
                    if(holder.counterText != null) {
                        holder.counterText.setText("(" + wunde.AbschlussHdz + ")");
                    }
                }else{
                    iconTextBuilder.append(TextFormatUtils.formatDate(wunde.BisDatum) + " (" + wunde.AbschlussHdz + ")");
                }
            }else{
                if(klient.isWideLayout() && klient.hasHdzColumn()){
                    iconTextBuilder.append(TextFormatUtils.formatDate(wunde.AbDatum));
                    if(holder.counterText != null) {
                        holder.counterText.setText("(" + wunde.Hdz + ")");
                    }
                }else{
                    iconTextBuilder.append(TextFormatUtils.formatDate(wunde.AbDatum) + " (" + wunde.Hdz + ")");
                }
            }

            holder.detailText.setText(SpannableString.valueOf(iconTextBuilder));

            // A null result means no measurements exist, and the photo container is hidden further
            // down.
            final Wunddaten w = AppServices.wunddatenDao.findLatestWunddaten(wunde.externalId);

            // Reset extra fields
            convertView.findViewById(R.id.wunddaten_width_container).setVisibility(View.GONE);
            // All four containers are hidden and the texts are cleared first, so a recycled row
            // cannot show old measurements; only the values that are non-empty are shown again
            // below.
            convertView.findViewById(R.id.wunddaten_height_container).setVisibility(View.GONE);
            convertView.findViewById(R.id.wunddaten_deep_container).setVisibility(View.GONE);
            convertView.findViewById(R.id.wunddaten_area_container).setVisibility(View.GONE);

            holder.valueText.setText("");
            if(holder.labelText != null){
                holder.labelText.setText("");
            }
            if(holder.statusText != null){
                holder.statusText.setText("");
            }
            if(holder.hintText != null){
                holder.hintText.setText("");
            }
            if(holder.footerText != null){
                holder.footerText.setText("");
            }

            if (w != null) {
                final IconTextBuilder b = new IconTextBuilder();
                b.appendUnreadDot(w);
                // valueText starts with the unread dot for w, followed by the formatted Datum and
                // Hdz in parentheses.
                b.append(TextFormatUtils.formatDateTime(w.Datum, true, true, false, false) + " (" + w.Hdz + ")");
                holder.valueText.setText(SpannableString.valueOf(b));

                // Each measurement is shown only when its string is non-empty, so these fields
                // must be non-null. Laenge fills the width container and Breite the height
                // container, both with the non-area unit label.
                if(w.Laenge.length() > 0 && holder.labelText!=null){
                    convertView.findViewById(R.id.wunddaten_width_container).setVisibility(View.VISIBLE);
                    holder.labelText.setText(w.Laenge + " " + WoundEditPolicy.areaUnitLabel(w.Einheit, false));
                }
                if(w.Breite.length() > 0 && holder.statusText!=null) {
                    convertView.findViewById(R.id.wunddaten_height_container).setVisibility(View.VISIBLE);
                    holder.statusText.setText(w.Breite + " " + WoundEditPolicy.areaUnitLabel(w.Einheit, false));
                }
                // Flaeche uses the area form of the unit label; Tiefe below always uses the mm
                // string.
                if(w.Flaeche.length() > 0){
                    convertView.findViewById(R.id.wunddaten_area_container).setVisibility(View.VISIBLE);
                    holder.hintText.setText(w.Flaeche + " " + WoundEditPolicy.areaUnitLabel(w.Einheit, true));
                }
                if(w.Tiefe.length() > 0){
                    convertView.findViewById(R.id.wunddaten_deep_container).setVisibility(View.VISIBLE);
                    holder.footerText.setText(w.Tiefe + " " + klient.getString(R.string.mm));
                }

                // Photo related part
                if (holder.iconView != null) {
                    // The container stays hidden unless a photo is chosen below.
                    convertView.findViewById(R.id.foto_container).setVisibility(View.GONE);
                    // The tag is replaced on each bind, so the click target on dateText always
                    // carries the externalId of the Wunddaten currently shown.
                    holder.dateText.setTag(w.externalId);

                    final List<WundFoto> photos = AppServices.positionFilter.findByWunddatenId(w.externalId);
                    // With photos [A with id, B without] the loop picks A when showUnlinkedPhotos
                    // is false and B when it is true, since later matches overwrite earlier ones.
                    WundFoto photoToUse = null;
                    // Last photo with an id, or any photo if unlinked photos are shown
                    for (WundFoto element : photos){
                        if(element.WundFotoId != null || showUnlinkedPhotos){
                            photoToUse = element;
                        }
                    }

                    if(photoToUse != null){
                        convertView.findViewById(R.id.foto_container).setVisibility(View.VISIBLE);

                        holder.progressBar.setIndeterminate(true);
                        // A photo with an id is loaded asynchronously into iconView. Otherwise
                        // iconView is hidden, and the progress bar or dateText is shown depending
                        // on loading.
                        if(photoToUse.WundFotoId != null){
                            holder.iconView.setVisibility(View.VISIBLE);
                            holder.progressBar.setVisibility(View.GONE);
                            holder.dateText.setVisibility(View.GONE);

                            new PhotoLoadTask(holder.iconView, true, null, null, getContext()).execute(photoToUse);
                        } else {
                            holder.iconView.setVisibility(View.GONE);
                            if(loading) {
                                holder.progressBar.setVisibility(View.VISIBLE);
                                holder.dateText.setVisibility(View.GONE);
                            }else {
                                holder.progressBar.setVisibility(View.GONE);
                                holder.dateText.setVisibility(View.VISIBLE);
                            }
                        }
                        // amountText gets the photo's toString.
                        holder.amountText.setText(photoToUse.toString());
                    }
                }
            }else{
                if (holder.iconView != null) {
                    convertView.findViewById(R.id.foto_container).setVisibility(View.GONE);
                }
            }

            // timeText is optional and shows the Bemerkung.
            if(holder.timeText != null){
                holder.timeText.setText(wunde.Bemerkung);
            }
        }

        // This runs for every position, including null items, comparing groupPosition with
        // klient.selectedPosition.
        applySelectionStyle(groupPosition, klient.selectedPosition, 0, holder.rootView);

        return convertView;
    }

    /**
     * Reloads the wounds of the given client.
     */
    public void reload(final int klId){
        klientId = klId;

        // Items are rebuilt from scratch on each reload rather than merged.
        if(!items.isEmpty()){
            items.clear();
        }

        final KlientWunden owner = klient;

        // The filter flags come from the klient's current sets, so reload must be called again
        // after those sets change. Note that sitzkein is passed before dekbett.
        boolean filterUngueltige = !owner.invalidWunden.isEmpty();
        final boolean dekbett = owner.kennzeichenWunden.contains(2);
        final boolean sitzkein = owner.kennzeichenWunden.contains(1);

        final Stream<Wunde> s = AppServices.wundeDao.getEntitiesForKlient(klId).stream()
            .filter(new WundeFilterPredicate(filterUngueltige, sitzkein, dekbett));

        final List<Wunde> wunden = s.collect(Collectors.toList());

        items.addAll(wunden);

        // Sorting uses the elements' natural ordering after all filtered entries are added.
        Collections.sort(items);

        // The commit runs only after the list is fully rebuilt and sorted.
        commitNewItem();
    }
}
