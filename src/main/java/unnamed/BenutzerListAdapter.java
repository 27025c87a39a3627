/*
 * Builds the list of users shown by a chooser screen. loadUsers picks the eligible users from the
 * chooser's allUsers flag, the device lock state and a configured user id. It then calls
 * populateList, which rebuilds the adapter as section labels and person rows.
 * extractRecentSelections moves recently selected users out of the full list, so nobody appears
 * twice. initViewHolder and bindItem fill the two row layouts from the PersonLabel that each item
 * carries.
 */
package unnamed;

import android.view.View;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.TextView;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.Benutzer;
import de.peltevia.vivendimobil.data.classes.DeviceConfig;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.Person;
import de.peltevia.vivendimobil.data.classes.SelectionHistory;
import de.peltevia.vivendimobil.data.classes.helper.PersonComparator;
import de.peltevia.vivendimobil.gui.ChooseBenutzer;
import de.peltevia.vivendimobil5.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class BenutzerListAdapter extends BaseListAdapter implements SelectableListAdapter {
    public String filterText;
    public final ChooseBenutzer chooser;

    /**
     * The stored chooser supplies the section labels and the allUsers flag. The second chooser and
     * the int go only to the base adapter.
     */
    public BenutzerListAdapter(ChooseBenutzer chooseBenutzer, ChooseBenutzer chooseBenutzer2, int i) {
        super(chooseBenutzer2, i);
        this.chooser = chooseBenutzer;
    }

    /**
     * Collects the users whose externalId matches an ItemId in the selection history, in history
     * order, and removes them from the caller's list. Example: users A("1"), B("2") and C("3")
     * with history ["3","1"] return [C, A] and leave [B]. A history id that appears twice adds its
     * user twice. An empty history returns a new empty list and leaves the input unchanged.
     */
    public static ArrayList extractRecentSelections(ArrayList arrayList) {
        ArrayList<SelectionHistory> selections = AppServices.selectionHistoryRepository.getLoggedInBenutzer();
        ArrayList arrayList2 = new ArrayList();
        if (selections.isEmpty()) {
            return arrayList2;
        }
        for (SelectionHistory selectionHistory : selections) {
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                ObjectDB objectDB = (Benutzer) it.next();
                if (objectDB.externalId.equals(selectionHistory.ItemId)) {
                    arrayList2.add(objectDB);
                }
            }
        }
        arrayList.removeAll(arrayList2);
        return arrayList2;
    }

    @Override
    public final boolean isSectionType(int i) {
        return false;
    }

    @Override // android.widget.Filterable
    public final Filter getFilter() {
        return new SearchFilter(this, 0);
    }

    @Override
    public final void initViewHolder(View view, ListItemHolder listItemHolder, int i) {
        // Only the person-row layout has a root view and an icon, while section rows get just a
        // title. Any other layout id leaves the holder unset.
        if (i == R.layout.choose_list_img_tv) {
            listItemHolder.rootView = view.findViewById(R.id.listitem);
            listItemHolder.titleText = (TextView) view.findViewById(R.id.text1);
            listItemHolder.iconView = (ImageView) view.findViewById(android.R.id.icon);
        } else if (i == R.layout.benutzer_liste_item_section) {
            listItemHolder.titleText = (TextView) view.findViewById(R.id.text1);
        }
    }

    @Override
    public final void bindItem(Object obj, ListItemHolder listItemHolder, int i, int i2, View view) {
        PersonLabel personLabel = (PersonLabel) obj;
        if (personLabel != null) {
            Person person = personLabel.user;
            // A PersonLabel with no user, bound to the person-row layout, leaves the views as they
            // were.
            if (i == R.layout.choose_list_img_tv && person != null) {
                listItemHolder.titleText.setText(person.toNameVornameFormatted());
                ViewUtils2.loadPersonImage(person, listItemHolder.iconView, getContext());
            } else if (i == R.layout.benutzer_liste_item_section) {
                listItemHolder.titleText.setText(personLabel.fallbackName);
            }
        }
    }

    public final void loadUsers() {
        ArrayList arrayList = new MyArrayList();
        ArrayList arrayList2 = new MyArrayList();
        ChooseBenutzer chooseBenutzer = this.chooser;
        int i = ChooseBenutzer.DEFAULT_ID;
        // With allUsers set or the device locked, every user is loaded and the recent ones are
        // split off. Otherwise only the user found by the getUserLimit id is listed, with no
        // recent section.
        if (chooseBenutzer.allUsers) {
            AppServices.benutzerDao.getClass();
            arrayList = TypedDao.getLoggedInBenutzer();
            arrayList2 = extractRecentSelections(arrayList);
        } else {
            PflegeConfigHelper pflegeConfigHelper = AppContext.mobileDevicesModule;
            pflegeConfigHelper.getClass();
            if (PflegeConfigHelper.isDeviceLocked()) {
                AppServices.benutzerDao.getClass();
                arrayList = TypedDao.getLoggedInBenutzer();
                arrayList2 = extractRecentSelections(arrayList);
            } else {
                BaseDao syncRepository = AppServices.benutzerDao;
                pflegeConfigHelper.getClass();
                Benutzer benutzer = (Benutzer) syncRepository.dao.findById(PflegeConfigHelper.getUserLimit());
                if (benutzer != null) {
                    arrayList.add(benutzer);
                } else {
                    // No configured user was found, so the list stays empty. The empty-view text
                    // is replaced only when the GeraetBenutzer config exists, has Aktiv == 1 and
                    // has Num2 == 12.
                    DeviceConfig config = AppServices.deviceConfigRepository.getConfig(DeviceConfig.GeraetBenutzer);
                    if (config != null && config.Aktiv == 1 && config.Num2 == 12) {
                        chooseBenutzer.setTextById(R.id.empty_text, chooseBenutzer.getString(R.string.choose_benutzer_one_user_empty_list));
                    }
                }
            }
        }
        populateList(arrayList, arrayList2);
    }

    public final void populateList(List<Benutzer> list, List<Benutzer> list2) {
        // Both item stores are cleared before the layouts are registered and the rows are added
        // again, so repeated loads don't stack entries.
        clearItems();
        this.items.clear();
        addLayout(R.layout.benutzer_liste_item_section);
        addLayout(R.layout.choose_list_img_tv);
        // The caller's lists are sorted in place, so the history order from
        // extractRecentSelections is not the order shown.
        list.sort(new PersonComparator());
        list2.sort(new PersonComparator());
        boolean isEmpty = list2.isEmpty();
        ChooseBenutzer chooseBenutzer = this.chooser;
        // Type 0 items are labels and type 1 items are person rows. Headers appear only when there
        // are recent users. Example: one recent and three other users give header, 1 row, header,
        // 3 rows, while no recent users give just the rows.
        if (!isEmpty) {
            addItem(0, new PersonLabel(chooseBenutzer.lastUsersLabel), false, false);
            for (Benutzer benutzer : list2) {
                addItem(1, new PersonLabel(benutzer, chooseBenutzer.lastUsersLabel), false, false);
            }
            addItem(0, new PersonLabel(chooseBenutzer.allUsersLabel), false, false);
        }
        for (Benutzer benutzer2 : list) {
            addItem(1, new PersonLabel(benutzer2, chooseBenutzer.allUsersLabel), false, false);
        }
    }
}
