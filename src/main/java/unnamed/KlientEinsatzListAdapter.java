/*
 * Builds a sectioned list of a Klient's Einsatz records and binds them to a header layout and a
 * row layout. loadEinsatze fetches the records for a Klient and Zeitraum, removes those matched by
 * DispatchPredicate(18), sets each SortText from the sort mode and sorts them. It then prepends a
 * default-tour placeholder marked by externalId -1000 when the Klient has one, and hands the list
 * to sortAndAddSections. sortAndAddSections opens a header whenever SortText changes. bindItem
 * later reads sortMode and showUnassigned to choose each row's texts, icon, service items and
 * whether the row is dimmed.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.peltevia.vivendimobil.data.classes.Einsatz;
import de.peltevia.vivendimobil.data.classes.EinsatzItem;
import de.peltevia.vivendimobil.data.classes.Klient;
import de.peltevia.vivendimobil.data.classes.Zeitraum;
import de.peltevia.vivendimobil5.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class KlientEinsatzListAdapter extends BaseListAdapter {
    // View type 0 is a section header
    @Override
    public final boolean isSectionType(int viewType) {
        return viewType == 0;
    }

    @Override
    public final Filter getFilter() {
        return (Filter)(new SearchFilter((BaseListAdapter)this, 5));
    }

    @Override
    public final void initViewHolder(View view, ListItemHolder holder, int layoutId) {
        // Only the row layout binds the value, label, container and icon views. For the section
        // layout those holder fields are not set, and bindItem touches only titleText for
        // sections.
        if (layoutId == R.layout.klient_einsatz_liste_item) {
            holder.rootView = view.findViewById(R.id.listitem);
            holder.titleText = (TextView)view.findViewById(R.id.text1);
            holder.subtitleText = (TextView)view.findViewById(R.id.text2);
            holder.detailText = (TextView)view.findViewById(R.id.text3);
            holder.valueText = (TextView)view.findViewById(R.id.text4);
            holder.labelText = (TextView)view.findViewById(R.id.text5);
            holder.contentLayout = (LinearLayout)view.findViewById(R.id.container);
            holder.iconView = (ImageView)view.findViewById(R.id.image1);
        } else if (layoutId == R.layout.klient_einsatz_list_section_item) {
            holder.rootView = view.findViewById(R.id.listitem);
            holder.titleText = (TextView)view.findViewById(R.id.text1);
        }

    }

    @Override
    public final void bindItem(Object item, ListItemHolder holder, int layoutId, int position, View view) {
        Einsatz einsatz = (Einsatz)item;
        if (einsatz != null) {
            if (layoutId == R.layout.klient_einsatz_liste_item) {
                // When showUnassigned is true, every record shows full details. Otherwise
                // canSeeEinsatz decides, and a false result dims the row and hides the service
                // items.
                boolean showDetails = this.showUnassigned || AppContext.employeeModule.canSeeEinsatz(einsatz);

                String title;
                String subtitle;
                // Each mode shows in the row the two values its header does not. Under -3, headers
                // are dates and rows show tour and Mitarbeiter name. Under -2, headers are
                // Mitarbeiter names and rows show date and tour. Under -1, headers are tours and
                // rows show date and Mitarbeiter name. Any other mode leaves both texts empty,
                // which hides the title.
                int sortMode = this.sortMode;
                if (sortMode == -3) {
                    title = AppServices.tourListFilter.describeRecord(einsatz.TourId);
                    if (showDetails) {
                        subtitle = AppServices.mitarbeiterFilter.getName(einsatz.MitarbeiterId);
                        if (TextUtils.isEmpty(subtitle)) {
                            subtitle = "";
                        }
                    } else {
                        subtitle = "";
                    }
                } else if (sortMode == -2) {
                    title = TextFormatUtils.formatDate(einsatz.Datum);
                    subtitle = AppServices.tourListFilter.describeRecord(einsatz.TourId);
                } else if (sortMode == -1) {
                    title = TextFormatUtils.formatDate(einsatz.Datum);
                    if (showDetails) {
                        subtitle = AppServices.mitarbeiterFilter.getName(einsatz.MitarbeiterId);
                    } else {
                        subtitle = "";
                    }
                } else {
                    title = "";
                    subtitle = "";
                }

                String time = einsatz.hasValidTime() ? TextFormatUtils.formatTime(einsatz.AbDatum) : "";

                // The placeholder from loadEinsatze is recognised by externalId -1000; its
                // subtitle becomes the tour and its time text the default-tour string. externalId
                // is unboxed here, so every bound record needs a non-null externalId.
                if (einsatz.externalId.intValue() == -1000) {
                    subtitle = AppServices.tourListFilter.describeRecord(einsatz.TourId);
                    time = this.getContext().getString(R.string.klient_einsatz_default_tour);
                }

                holder.titleText.setText(title);
                holder.subtitleText.setText(subtitle);
                holder.detailText.setText(time);
                holder.labelText.setText(AppServices.ownerFilter.describeRecord(Integer.valueOf(einsatz.ZeitraumNG)));
                if (TextUtils.isEmpty(title)) {
                    holder.titleText.setVisibility(View.GONE);
                } else {
                    holder.titleText.setVisibility(View.VISIBLE);
                }

                // The first match wins: placeholder, then abgesagt, durchgefuehrt, verschoben,
                // otherwise unchecked. A record that is both abgesagt and durchgefuehrt therefore
                // gets the abgesagt icon.
                if (einsatz.externalId.intValue() == -1000) {
                    int iconId = R.id.icon_info;
                    ImageView iconView = holder.iconView;
                    Context context = this.getContext();
                    ViewUtils2.setIcon(context, iconView, iconId);
                } else if (einsatz.isAbgesagt()) {
                    int iconId = R.id.icon_einsatz_abgesagt;
                    ImageView iconView = holder.iconView;
                    Context context = this.getContext();
                    ViewUtils2.setIcon(context, iconView, iconId);
                } else if (einsatz.isDurchgefuehrt()) {
                    int iconId = R.id.icon_checked;
                    ImageView iconView = holder.iconView;
                    Context context = this.getContext();
                    ViewUtils2.setIcon(context, iconView, iconId);
                } else if (einsatz.isVerschoben()) {
                    int iconId = R.id.icon_massnahme_verschieben_checked;
                    ImageView iconView = holder.iconView;
                    Context context = this.getContext();
                    ViewUtils2.setIcon(context, iconView, iconId);
                } else {
                    int iconId = R.id.icon_unchecked;
                    ImageView iconView = holder.iconView;
                    Context context = this.getContext();
                    ViewUtils2.setIcon(context, iconView, iconId);
                }

                LayoutInflater inflater = (LayoutInflater)this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // Service rows from an earlier bind of this holder are removed first; otherwise a
                // reused holder would keep adding item views on top of the old ones.
                holder.contentLayout.removeAllViews();
                if (!showDetails) {
                    holder.contentLayout.setVisibility(View.GONE);
                } else {
                    EinsatzFormatter formatter = new EinsatzFormatter(this.getContext(), einsatz);
                    if (einsatz.getItems().size() > 0) {
                        for (EinsatzItem einsatzItem : einsatz.Items) {
                            View itemView = inflater.inflate(R.layout.klient_einsatz_liste_item_leistung_item, null);
                            ((TextView)itemView.findViewById(R.id.text)).setText(formatter.getItemName(einsatzItem, false));
                            holder.contentLayout.addView(itemView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                        }
                    }

                    // A visible record with no Items ends with the container hidden, because no
                    // child was added.
                    if (holder.contentLayout.getChildCount() > 0) {
                        holder.contentLayout.setVisibility(View.VISIBLE);
                    } else {
                        holder.contentLayout.setVisibility(View.GONE);
                    }
                }

                // Rows without details swap detailText and
                // labelText for valueText and draw at half alpha.
                if (!showDetails) {
                    holder.titleText.setTypeface(null, Typeface.ITALIC);
                    holder.subtitleText.setTypeface(null, Typeface.ITALIC);
                    holder.detailText.setVisibility(View.GONE);
                    holder.valueText.setTypeface(null, Typeface.ITALIC);
                    holder.valueText.setVisibility(View.VISIBLE);
                    holder.labelText.setVisibility(View.GONE);
                    holder.rootView.setAlpha(0.5F);
                } else {
                    holder.titleText.setTypeface(null, Typeface.BOLD);
                    holder.subtitleText.setTypeface(null, Typeface.BOLD);
                    holder.detailText.setVisibility(View.VISIBLE);
                    holder.valueText.setVisibility(View.GONE);
                    holder.labelText.setVisibility(View.VISIBLE);
                    holder.rootView.setAlpha(1.0F);
                }
            } else if (layoutId == R.layout.klient_einsatz_list_section_item) {
                // Headers are bare Einsatz objects created by sortAndAddSections that carry only
                // SortText.
                holder.titleText.setText(einsatz.SortText);
            }
        }

    }

    /**
     * klientId must resolve to a Klient through contactFilter.dao, because StandardTourId is read
     * from the result directly. The placeholder is inserted after sorting, so it stays first
     * whatever order the comparator produces.
     */
    public final void loadEinsatze(int klientId, Zeitraum zeitraum, int sortMode) {
        ArrayList items = this.items;
        items.clear();
        ArrayList list = AppServices.kostentraegerFilter.getEinsaetzeForKlient(klientId, zeitraum, null);
        list.removeIf(new DispatchPredicate(18));

        for (Einsatz einsatz : (ArrayList<Einsatz>) list) {
            // SortText becomes the section key. Under -2, a record that fails both visibility
            // checks is not assigned a key here; if its SortText is empty, sortAndAddSections
            // files it under the not-assigned header.
            if (sortMode == -3) {
                einsatz.SortText = TextFormatUtils.formatDate(einsatz.Datum);
            } else if (sortMode == -1) {
                einsatz.SortText = AppServices.tourListFilter.describeRecord(einsatz.TourId);
            } else if (sortMode == -2 && (this.showUnassigned || AppContext.employeeModule.canSeeEinsatz(einsatz))) {
                einsatz.SortText = AppServices.mitarbeiterFilter.getName(einsatz.MitarbeiterId);
            }
        }

        Collections.sort(list, new Einsatz(6));
        Integer standardTourId = ((Klient)AppServices.contactFilter.dao.findById(Integer.valueOf(klientId))).StandardTourId;
        // A placeholder is added only for a StandardTourId above 0; a null, zero or negative id
        // adds none.
        if (standardTourId != null && standardTourId.intValue() > 0) {
            Einsatz defaultTourEinsatz = new Einsatz();
            defaultTourEinsatz.TourId = standardTourId;
            defaultTourEinsatz.KlientId = klientId;
            defaultTourEinsatz.externalId = -1000;
            defaultTourEinsatz.SortText = this.getContext().getString(R.string.klient_einsatz_section_title_default_tour);
            list.add(0, defaultTourEinsatz);
        }

        items.addAll(list);
        this.sortAndAddSections(sortMode, items);
    }

    /**
     * Rebuilds the adapter from the list in its given order. The section layout is registered
     * before the row layout, and headers are added with type 0 and rows with type 1, which is the
     * type isSectionType treats as a header.
     */
    public final void sortAndAddSections(int sortMode, List<Einsatz> list) {
        this.clearItems();
        this.addLayout(R.layout.klient_einsatz_list_section_item);
        this.addLayout(R.layout.klient_einsatz_liste_item);
        this.refreshLayouts();
        // Stored for bindItem, which picks the row text from it.
        this.sortMode = sortMode;
        String notAssigned = this.getContext().getString(R.string.klient_einsatz_section_title_not_assigned);
        String currentSection = "";

        for (Einsatz einsatz : list) {
            // The replacement is written onto the record itself, so the not-assigned text stays in
            // that Einsatz's SortText.
            if (TextUtils.isEmpty(einsatz.SortText)) {
                einsatz.SortText = notAssigned;
            }

            // A header opens only when SortText differs from the previous record's, ignoring case.
            // For keys Mon, mon, Tue the adapter gets header Mon, two rows, header Tue, one row.
            // Equal keys that are not adjacent get a second header.
            if (!currentSection.equalsIgnoreCase(einsatz.SortText)) {
                Einsatz section = new Einsatz();
                section.SortText = einsatz.SortText;
                this.addItem(0, section, false, false);
                currentSection = section.SortText;
            }

            this.addItem(1, einsatz, false, false);
        }

    }

    public KlientEinsatzListAdapter(Context context, int resource) {
        super(context, resource);
    }

    /**
     * Cleared and refilled by loadEinsatze before being passed to sortAndAddSections.
     */
    public ArrayList items;
    public int sortMode;
    /**
     * When true, bindItem and the -2 grouping treat every record as visible.
     */
    public boolean showUnassigned;
}
