/*
 * Lists people for the address book according to one stored group filter. The filter bar built by
 * createFilterConfig reports the chosen group through onFilterResult, and the choice is persisted
 * through the user-settings writer. restoreListState then refills the single adapter from the data
 * source for that group and sorts it. Values 0 to 6 select clients, employees, doctors, contacts
 * without doctors, devices, external contacts or favourite clients. Tapping an entry opens
 * PersonDetails with the entry's id under a key chosen by its type, read-only for contacts.
 */
package de.peltevia.vivendimobil.gui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.Adresse;
import de.peltevia.vivendimobil.data.classes.BenutzerRecht;
import de.peltevia.vivendimobil.data.classes.DeviceInfo;
import de.peltevia.vivendimobil.data.classes.Klient;
import de.peltevia.vivendimobil.data.classes.Kontakt;
import de.peltevia.vivendimobil.data.classes.Mitarbeiter;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.Person;
import de.peltevia.vivendimobil.data.classes.UserSetting;
import de.peltevia.vivendimobil.data.classes.helper.PersonComparator;
import de.peltevia.vivendimobil.datasource.DaoHolderMain;
import de.peltevia.vivendimobil.gui.base.controls.ContentView;
import de.peltevia.vivendimobil5.R;

import java.util.ArrayList;
import java.util.Collections;

import unnamed.PersonListAdapter;
import unnamed.AccessRights;
import unnamed.FilterTree;
import unnamed.AssessmentAnswerTask;
import unnamed.SyncItemState;
import unnamed.SearchableListFragment;
import unnamed.KlientAccessManager;
import unnamed.AppServices;
import unnamed.AppContext;
import unnamed.ExhaustiveGuard;

/**
 * Shows the address book, filtered by the selected group
 */
public class Adressbook extends SearchableListFragment {
	public ContentView _contentView;
	public PersonListAdapter _adapter = null;
	/**
	 * Selected group, 0 to 6 as handled in restoreListState; any other value leaves the list empty
	 * after a refresh.
	 */
	public int _filterType = 0;

	@Override
	public final void onFlowResult(int requestCode, int resultCode, Intent data) {
        onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public final void loadFilterSettings(boolean fromInstanceState) {
		// Reads the group from the AdressbuchFilter user setting; saveFilterSettings writes the
		// same key, so the two must stay in step.
		_filterType = AppServices.userSettingsWriter.getIntSetting(0, UserSetting.UserSettingType.AdressbuchFilter);
	}

	@Override
	public final void saveFilterSettings() {
		AppServices.userSettingsWriter.saveIntSetting(_filterType, UserSetting.UserSettingType.AdressbuchFilter);
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		onAttachedLayout(R.layout.base_list);
		setTitleOnly(getString(R.string.adressbook));

		enableTextFilter();

		_contentView = (ContentView) findViewById(R.id.content_view);

		initFilters();

		getListView().setFastScrollEnabled(true);
		getListView().setFastScrollAlwaysVisible(false);
		getListView().setOnItemClickListener(this);
	}

    @Override
    public final void restoreListState() {
        // The adapter is created once and reused; each later refresh only clears and refills its
        // items and its selection.
        if (_adapter == null) {
            _adapter = new PersonListAdapter(Adressbook.this, this, R.layout.choose_list_img_tv, usesGridLayout());
            setListAdapter(_adapter);
        }
        PersonListAdapter adapter = _adapter;

        adapter.items.clear();
        adapter.selectedIds.clear();

        Adressbook activity = adapter.activity;
        switch(activity._filterType) {
            case 0: // Klienten
                // Users with read access on KlientenBezugMitarbeiter see every client; others see
                // only clients whose externalId is in the employee module's accessible-client map.
                boolean showAllKlients = AccessRights.canRead(BenutzerRecht.ActionEnum.KlientenBezugMitarbeiter);
                ObjectDB filter = AppServices.preferenceStore.getCurrentMitarbeiter();
                for(Klient k : (ArrayList<Klient>) AppServices.contactFilter.loadAllWithAddresses(false)) {
                    boolean accessible = showAllKlients;
                    if (!accessible) {
                        KlientAccessManager accessManager = AppContext.employeeModule;
                        accessManager.loadAccessibleKlients();
                        accessible = accessManager.accessibleKlients.containsKey(k.externalId);
                    }

                    if (accessible) {
                        // When the sessions module flag is set, a client stays only if it is
                        // assigned to the current employee, so with no current employee no client
                        // is listed.
                        if (AppContext.sessionsModule.isFlagSet()) {
                            accessible = filter != null ? AppServices.beratungRepository.isAssigned(k.externalId, filter.externalId) : false;
                        }
                    }
                    if (accessible)
                        adapter.addPerson(k, false);
                }
                break;
            case 1: // Mitarbeiter
                for(Person m: (ArrayList<Person>) AppServices.mitarbeiterFilter.dao.findAll()) {
                    adapter.addPerson(m, false);
                }
                break;
            case 2: // Ärzte
            case 3: // Kontakte ohne Ärzte
                for(Kontakt k : (ArrayList<Kontakt>) AppServices.kontaktFilter.getAddressBookContacts(false, false)) {
                    // Cases 2 and 3 share one query. Filter 2 skips non-doctors and filter 3 skips
                    // doctors: for example, a doctor under filter 3 passes the first test but hits
                    // the second and is skipped.
                    if (!k.isArzt() && activity._filterType != 3)
                        continue;
                    else if (k.isArzt() && activity._filterType != 2)
                        continue;

                    adapter.addPerson(k, true);
                }
                break;
            case 5: // externe Kontakte
                for(Kontakt k : (ArrayList<Kontakt>) AppServices.kontaktFilter.getAddressBookContacts(false, true)) {
                    adapter.addPerson(k, true);
                }
                break;
            case 4: // Geräte
                ArrayList<DeviceInfo> infos = (ArrayList<DeviceInfo>)(ArrayList<?>)AppServices.deviceInfoDao.getAllRecords();
                MyArrayList<Adresse> adrs = new MyArrayList<Adresse>();
                adrs.addAll(DaoHolderMain.deviceAdresseDao.findList(null, null, null));
                // Replaces a device's address with the full record from the device address table
                // when one with the same externalId exists. Devices with no match, or no address
                // id, keep their own address.
                for(DeviceInfo i: infos) {
                    if (i.Adresse1.externalId != null) {
                        Adresse a = adrs.find(i.Adresse1.externalId);
                        if (a != null) {
                            i.Adresse1 = a;
                        }
                    }
                }
                for(Person p: infos) {
                    adapter.addPerson(p, false);
                }
                break;
            case 6: // Klienten-Favoriten
                // Favourites need a current employee; ids that no longer resolve to a client are
                // skipped.
                if (AppServices.preferenceStore.getCurrentMitarbeiter() != null) {
                    for(Integer id : (ArrayList<Integer>) AppContext.employeeModule.getFavoriteKlientIds()) {
                        Klient k = AppServices.contactFilter.findByExtId(id);
                        if (k != null)
                            adapter.addPerson(k, false);
                    }
                }
                break;
        }
        // Sorting runs after every case, before commitNewItem publishes the items and the base
        // class refresh runs.
        Collections.sort(adapter.items, new PersonComparator());
        adapter.commitNewItem();
        super.restoreListState();
    }

	@Override
	public final int getFilterBarLayout() {
		return R.layout.filterbar_chips_single;        
	}

    @Override
    public final FilterTree createFilterConfig() {
        FilterTree repository = new FilterTree();
        AssessmentAnswerTask item = new AssessmentAnswerTask(0, 0, getString(R.string.filter_view_nach_gruppe), true);
        ((SyncItemState) item.payload).editable = true;
        // Carries the current group into the single filter item offered by the filter bar.
        item.context = _filterType;

        repository.addFilter(item, new ExhaustiveGuard(7), this);
        return repository;
    }
	
	@Override
	public final void onFilterResult(int filterGroupType, MyArrayList selectedItems) {
        // An empty selection leaves the group unchanged; otherwise the first selected value
        // becomes the new group.
        if (selectedItems.size() > 0) {
            _filterType = (Integer) selectedItems.get(0);
        }
	}

    @Override
    public final boolean usesGridLayout() {
        // The grid layout is used only on a large screen in landscape.
        return isLargeScreen() && isLandscape();
    }

    @Override
	public final void onSingleItemClick(View v, final int position, long id) {
		selectPosition(position, false);
		Person i = null;
		// Reads the clicked entry only when the adapter holds items.
		if (_adapter.getCount() > 0) {
			i = (Person)getListView().getItemAtPosition(position);
		}
		if (i != null) {
			String type = "";
			// Kontakt is tested first, so an entry matching several of these types gets the
			// contact key. An entry of none of these types is sent under an empty key.
			if (i instanceof Kontakt) {
				type = "IN_PARAM_KONTAKT_ID";
			} else if (i instanceof Klient) {
				type = "IN_PARAM_KLIENT_ID";
			} else if (i instanceof Mitarbeiter) {
				type = "IN_PARAM_MITARBEITER_ID";
			} else if (i instanceof DeviceInfo) {
				type = "IN_PARAM_DEVICE_ID";
			}

			Intent adresse = new Intent(this, PersonDetails.class);
			adresse.putExtra(type, i.externalId);
			// externe Kontakte und Kontakte nur lesend
			if (_filterType == 5 || type.equals("IN_PARAM_KONTAKT_ID"))
				adresse.putExtra("IN_PARAM_READONLY", true);
			startActivity(adresse);
		}
	}
}
