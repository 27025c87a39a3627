/*
 * Binds Einsatz rows of the planning list into a RecyclerView. getItemCount reports the itemCount
 * field, not the size of einsaetze, so positions outside the list get a null Einsatz and are drawn
 * as blank rows. Each bind picks a status icon from the Einsatz's own state and lets
 * planState.deviceState override it when that state belongs to the row. It then dims or colors the
 * row from planState.expandedMap and from whether listView's search is expanded.
 * ListItemViewHolder caches the last icon id and the dim and selection flags, so views are only
 * touched when those change.
 */
package unnamed;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.DeviceState;
import de.peltevia.vivendimobil.data.classes.Einsatz;
import de.peltevia.vivendimobil.data.classes.EinsatzStatus;
import de.peltevia.vivendimobil.data.classes.Person;
import de.peltevia.vivendimobil.gui.einsatz.einsatzplanung.EinsatzPlanungListe;
import de.peltevia.vivendimobil5.R;

import java.util.ArrayList;

public final class EinsatzPlanAdapter extends RecyclerView.Adapter {
    public EinsatzPlanungListe listView;
    public MyArrayList einsaetze;
    /**
     * Row count given to RecyclerView, kept apart from einsaetze; positions from einsaetze.size()
     * up to this count bind as blank rows.
     */
    public int itemCount;
    public TourSchedule planState;
    /**
     * When non-empty, onCreateViewHolder returns its first element instead of inflating a new row.
     */
    public ArrayList recycledHolders;

    /**
     * Returns null instead of throwing for out-of-range positions, e.g. -1 or einsaetze.size();
     * onBindViewHolder treats null as a blank row.
     */
    public final Einsatz getEinsatz(int i) {
        ArrayList arrayList = this.einsaetze;
        if (i <= -1 || i >= arrayList.size()) {
            return null;
        }
        return (Einsatz) arrayList.get(i);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.itemCount;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ListItemViewHolder listItemViewHolder = (ListItemViewHolder) viewHolder;
        Einsatz einsatz = getEinsatz(i);
        // Icon rules run in order, each later one overriding the earlier: unchecked by default,
        // then done or postponed, then a started capture, then the live device state.
        int iconId = R.id.icon_unchecked;
        if (einsatz == null) {
            listItemViewHolder.titleView.setText("");
            listItemViewHolder.subtitleView.setText("");
            listItemViewHolder.titleView.setBackgroundColor(Color.TRANSPARENT);
            listItemViewHolder.itemView.setBackgroundColor(Color.TRANSPARENT);
            // The holder's position field holds the id of the icon last shown, with 0 meaning the
            // icon is hidden; blank rows reset it so the next real bind sets the icon again.
            if (listItemViewHolder.position != 0) {
                listItemViewHolder.position = 0;
                listItemViewHolder.iconView.setVisibility(View.GONE);
                return;
            }
            return;
        }
        // -986 marks a separator row that only shows the period number
        if (einsatz.externalId.intValue() == -986) {
            listItemViewHolder.subtitleView.setVisibility(View.GONE);
            listItemViewHolder.titleView.setText(einsatz.ZeitraumNG + ".");
            listItemViewHolder.titleView.setBackgroundColor(Color.TRANSPARENT);
            listItemViewHolder.itemView.setBackgroundColor(Color.TRANSPARENT);
            if (listItemViewHolder.position != 0) {
                listItemViewHolder.position = 0;
                listItemViewHolder.iconView.setVisibility(View.GONE);
                return;
            }
            return;
        }
        // Separator rows hide the subtitle, so a reused holder must show it again.
        listItemViewHolder.subtitleView.setVisibility(View.VISIBLE);
        if (einsatz.AufgabeId == 0) {
            listItemViewHolder.titleView.setText(einsatz.SortText);
            listItemViewHolder.subtitleView.setText(TextFormatUtils.formatPeriodWithTime(einsatz, false, true));
        } else {
            listItemViewHolder.titleView.setText(einsatz.SortText);
            listItemViewHolder.subtitleView.setText(TextFormatUtils.formatPeriodWithTime(einsatz, false, true));
        }
        if (einsatz.isDurchgefuehrt()) {
            iconId = R.id.icon_checked;
        } else if (einsatz.isVerschoben()) {
            iconId = R.id.icon_massnahme_verschieben_checked;
        }
        // Checked after the first two, so an Einsatz that is both done and has capture started
        // shows the clock.
        if (einsatz.isErfassungGestartet()) {
            iconId = R.id.icon_clock;
        }
        DeviceState deviceState = this.planState.deviceState;
        // The device state applies only when its Einsatz equals this row's ZeitraumNG and it
        // matches the row by a non-zero KlientId or else by a non-zero AufgabeId; a zero id on the
        // row never matches.
        if (deviceState != null && deviceState.Einsatz != null && this.planState.deviceState.Einsatz.equals(einsatz.ZeitraumNG) && ((einsatz.KlientId != 0 && this.planState.deviceState.KlientId != null && this.planState.deviceState.KlientId.equals(einsatz.KlientId)) || (einsatz.AufgabeId != 0 && this.planState.deviceState.AufgabeId != null && this.planState.deviceState.AufgabeId.equals(einsatz.AufgabeId)))) {
            // The live status overrides the icon, with separate icons for done, driving and begun;
            // any other status keeps the icon chosen above.
            if (this.planState.deviceState.EinsatzStatus.intValue() == EinsatzStatus.DURCHGEFUEHRT.Id) {
                iconId = R.id.icon_checked;
            } else if (this.planState.deviceState.EinsatzStatus.intValue() == EinsatzStatus.ANFAHRT.Id) {
                iconId = R.id.icon_fahrtenbuch;
            } else if (this.planState.deviceState.EinsatzStatus.intValue() == EinsatzStatus.BEGONNEN.Id) {
                iconId = R.id.icon_bereichzuordnung;
            }
            // Adds a second subtitle line with the device state's start time and the employee's
            // name, or only the time when no person is found for MitarbeiterId.
            String string = listItemViewHolder.subtitleView.getText().toString();
            Person person = AppServices.mitarbeiterFilter.findById(this.planState.deviceState.MitarbeiterId);
            listItemViewHolder.subtitleView.setText(string + "\r\n" + TextFormatUtils.formatTimeOnly(this.planState.deviceState.EinsatzBeginn, false) + " " + (person != null ? person.Name : ""));
        }
        // Setting the icon is skipped when the cached id already matches; visibility is forced on
        // because blank or separator rows may have hidden it.
        if (listItemViewHolder.position != iconId) {
            listItemViewHolder.position = iconId;
            ViewUtils2.setIcon(this.listView, listItemViewHolder.iconView, iconId);
            listItemViewHolder.iconView.setVisibility(View.VISIBLE);
        }
        // isSelected is the expandedMap entry for this position.
        boolean isSelected = this.planState.expandedMap.get(i);
        VolltextSearchController volltextSearchController = this.listView.searchState;
        boolean searchActive = volltextSearchController != null ? volltextSearchController.expanded : false;
        // A row is dimmed to half opacity only while search is expanded and the row is not
        // selected.
        boolean dimmed = searchActive && !isSelected;
        if (dimmed != listItemViewHolder.expanded) {
            listItemViewHolder.expanded = dimmed;
            if (dimmed) {
                listItemViewHolder.itemView.setAlpha(0.5f);
                listItemViewHolder.titleView.setBackgroundColor(Color.TRANSPARENT);
            } else {
                listItemViewHolder.itemView.setAlpha(1.0f);
            }
        } else if (dimmed && listItemViewHolder.itemView.getAlpha() != 0.5f) {
            listItemViewHolder.itemView.setAlpha(0.5f);
            listItemViewHolder.titleView.setBackgroundColor(Color.TRANSPARENT);
        }
        // Without search, a selected row gets selection styling on its title only when the flag
        // changes, and unselected rows show EinsatzColor; during search only selected rows show
        // EinsatzColor.
        if (!searchActive) {
            if (isSelected) {
                if (isSelected != listItemViewHolder.selected) {
                    ViewUtils2.applySelection(listItemViewHolder.titleView, true, this.listView);
                }
            } else {
                listItemViewHolder.titleView.setBackgroundColor(einsatz.EinsatzColor);
            }
        } else if (isSelected) {
            listItemViewHolder.titleView.setBackgroundColor(einsatz.EinsatzColor);
        }
        // A color of 0 is transparent and uses the theme text color. Any other color gets opaque
        // black text.
        if (einsatz.EinsatzColor == 0) {
            listItemViewHolder.titleView.setTextColor(ContextCompat.getColor(this.listView.getBaseContext(), R.color.textColor));
        } else {
            listItemViewHolder.titleView.setTextColor(Color.BLACK);
        }
        // During search the item view is always styled as unselected, even for a selected row,
        // while the flag still records isSelected.
        if (isSelected != listItemViewHolder.selected) {
            listItemViewHolder.selected = isSelected;
            View view = listItemViewHolder.itemView;
            EinsatzPlanungListe einsatzPlanungListe = this.listView;
            if (!searchActive) {
                ViewUtils2.applySelection(view, isSelected, einsatzPlanungListe);
            } else {
                ViewUtils2.applySelection(view, false, einsatzPlanungListe);
            }
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        if (this.recycledHolders.size() <= 0) {
            View viewInflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.einsatzplan_liste_item, viewGroup, false);
            ListItemViewHolder listItemViewHolder = new ListItemViewHolder(viewInflate);
            // Starting with icon id 0 and both flags false makes the first bind set the icon and
            // apply dimming or selection whenever they differ from that state.
            listItemViewHolder.position = 0;
            listItemViewHolder.selected = false;
            listItemViewHolder.expanded = false;
            listItemViewHolder.titleView = (TextView) viewInflate.findViewById(R.id.text1);
            listItemViewHolder.subtitleView = (TextView) viewInflate.findViewById(R.id.text2);
            listItemViewHolder.iconView = (ImageView) viewInflate.findViewById(R.id.status);
            return listItemViewHolder;
        }
        return (RecyclerView.ViewHolder) this.recycledHolders.get(0);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onViewAttachedToWindow(RecyclerView.ViewHolder viewHolder) {
        // Only casts the holder; attaching and recycling need no further work here.
        ListItemViewHolder listItemViewHolder = (ListItemViewHolder) viewHolder;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onViewRecycled(RecyclerView.ViewHolder viewHolder) {
        ListItemViewHolder listItemViewHolder = (ListItemViewHolder) viewHolder;
    }
}
