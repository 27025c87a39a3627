/*
 * Shows people from an address book as list rows or grid tiles. addPerson appends people to the
 * adapter's items; it can keep only contacts and drop repeated PersonIds. getView inflates one of
 * two layouts chosen by gridMode and caches the views in a ListItemHolder tag. It then re-reads
 * contacts and clients through AppServices lookups by externalId and writes name, address, phone
 * and image into the row.
 */
package unnamed;

import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.Klient;
import de.peltevia.vivendimobil.data.classes.Kontakt;
import de.peltevia.vivendimobil.data.classes.Person;
import de.peltevia.vivendimobil.datasource.main.DaoSectionListAdapter;
import de.peltevia.vivendimobil.gui.Adressbook;
import de.peltevia.vivendimobil5.R;

public final class PersonListAdapter extends DaoSectionListAdapter {
    public final Adressbook activity;
    /**
     * Read into a local at the start of each getView; it picks the layout for new views and which
     * fields are bound, while a reused view keeps the holder fields of the mode it was inflated
     * in.
     */
    public boolean gridMode = false;
    /**
     * Holds the PersonIds of contacts added through addPerson with onlyContacts set, so that duplicates can
     * be dropped.
     */
    public final MyArrayList selectedIds;

    /**
     * The first argument is kept for inflating and for setting the content background; the second
     * and the int go to the superclass, and z sets gridMode.
     */
    public PersonListAdapter(Adressbook adressbook, Adressbook adressbook2, int i, boolean z) {
        super(adressbook2, i);
        this.activity = adressbook;
        this.selectedIds = new MyArrayList();
        this.gridMode = z;
    }

    // When onlyContacts is set, only contacts are added, each person at most once.
    public final void addPerson(Person person, boolean onlyContacts) {
        if (onlyContacts) {
            if (!(person instanceof Kontakt)) {
                return;
            }
            Kontakt kontakt = (Kontakt) person;
            // Only the contact path records ids; without onlyContacts the same person can be added
            // any number of times and selectedIds is left unchanged.
            if (this.selectedIds.contains(kontakt.PersonId)) {
                return;
            }
            this.selectedIds.add(kontakt.PersonId);
        }
        this.items.add(person);
    }

    @Override
    public final Filter getFilter() {
        return personFilter;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        ListItemHolder listItemViewHolder;
        Person resolvedPerson;
        boolean gridMode = this.gridMode;
        Adressbook adressbook = this.activity;
        if (view == null) {
            listItemViewHolder = new ListItemHolder();
            LayoutInflater layoutInflater = (LayoutInflater) adressbook.getSystemService("layout_inflater");
            // The grid layout binds six views. The list layout binds only three, so detailText,
            // valueText and labelText stay null in list mode and are read only when gridMode is true.
            if (gridMode) {
                view = layoutInflater.inflate(R.layout.choose_klient_griditem, null);
                listItemViewHolder.titleText = (TextView) view.findViewById(R.id.text1);
                listItemViewHolder.subtitleText = (TextView) view.findViewById(R.id.text2);
                listItemViewHolder.detailText = (TextView) view.findViewById(R.id.text3);
                listItemViewHolder.valueText = (TextView) view.findViewById(R.id.text4);
                listItemViewHolder.labelText = (TextView) view.findViewById(R.id.text5);
                listItemViewHolder.iconView = (ImageView) view.findViewById(R.id.icon);
                // Runs for each newly inflated grid tile, not once per list, and sets the
                // activity's content background to the dashboard colour.
                adressbook._contentView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.dashboard_bg));
            } else {
                view = layoutInflater.inflate(R.layout.choose_list_img_tv, null);
                listItemViewHolder.titleText = (TextView) view.findViewById(R.id.text1);
                listItemViewHolder.subtitleText = (TextView) view.findViewById(R.id.text2);
                listItemViewHolder.iconView = (ImageView) view.findViewById(android.R.id.icon);
            }
            view.setTag(listItemViewHolder);
        } else {
            listItemViewHolder = (ListItemHolder) view.getTag();
        }
        Person person = (Person) getItem(i);
        // Reload contacts and clients to show their current data.
        if (person instanceof Kontakt) {
            // Contacts are re-read through kontaktFilter and clients through contactFilter, both
            // by externalId; any other Person subtype is used as listed.
            resolvedPerson = AppServices.kontaktFilter.findByExtId(person.externalId);
        } else {
            resolvedPerson = person instanceof Klient ? AppServices.contactFilter.findByExtId(person.externalId) : person;
        }
        // When the lookup finds nothing, the row is bound to the listed person itself.
        if (resolvedPerson == null) {
            resolvedPerson = person;
        }
        // After the fallback, this is false only for a null item, which leaves a reused view's old
        // content in place.
        if (resolvedPerson != null) {
            if (gridMode) {
                listItemViewHolder.titleText.setText(resolvedPerson.Name);
                listItemViewHolder.subtitleText.setText(resolvedPerson.Vorname);
                listItemViewHolder.valueText.setText(resolvedPerson.toStrasse(true));
                listItemViewHolder.labelText.setText(resolvedPerson.toOrt(true));
                String strTelefon = resolvedPerson.toTelefon();
                // An empty phone string clears detailText instead of leaving a reused tile's
                // previous number.
                if (strTelefon.length() > 0) {
                    IconTextBuilder iconTextBuilder = new IconTextBuilder();
                    iconTextBuilder.appendIcon(R.id.icon_telefon);
                    iconTextBuilder.append(" ");
                    iconTextBuilder.append(strTelefon);
                    // The phone icon and the number are combined into one spannable so they share
                    // a single TextView.
                    listItemViewHolder.detailText.setText(SpannableString.valueOf(iconTextBuilder));
                } else if (listItemViewHolder.detailText != null) {
                    listItemViewHolder.detailText.setText("");
                }
            } else {
                listItemViewHolder.titleText.setText(resolvedPerson.toNameVornameFormatted());
                View subtitleView = listItemViewHolder.subtitleText;
                // The null check lets a layout without text2 pass; when the view is present, it is
                // made visible and shows the two-line address.
                if (subtitleView != null) {
                    subtitleView.setVisibility(View.VISIBLE);
                    listItemViewHolder.subtitleText.setText(resolvedPerson.toAdresse2Line());
                }
            }
            // Runs for both layouts, loading into the icon found by R.id.icon in grid mode or
            // android.R.id.icon in list mode.
            ViewUtils2.loadPersonImage(resolvedPerson, listItemViewHolder.iconView, getContext());
        }
        return view;
    }
}
