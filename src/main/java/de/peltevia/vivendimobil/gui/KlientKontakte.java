/*
 * Shows the contacts of the current klient in a list and lets the user add, assign, delete or
 * reorder them, or pick one in choose mode. restoreListState rebuilds the adapter from
 * kontaktFilter, and handleActivityResult calls it again after each save. The intent flags
 * IN_PARAM_CHOOSE_ONLY and IN_PARAM_SORT_ONLY are read into chooseOnly and sortOnly in onCreate
 * and onResumeList; either one turns off searching, editing and the speed dial. Menu and
 * speed-dial actions start other screens with request codes 1001, 1002, 1234 and 1235, and
 * handleActivityResult branches on those codes to save records and reselect the new row. On
 * tablets the selected contact is shown in an embedded PersonDetailFragment; on phones, outside
 * choose mode, a separate PersonDetails screen is started.
 */
package de.peltevia.vivendimobil.gui;

import android.app.Activity;
import unnamed.AppServices;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import com.leinardi.android.speeddial.SpeedDialView;

import de.peltevia.vivendimobil.common.Global;
import de.peltevia.vivendimobil.data.classes.Kontakt;
import de.peltevia.vivendimobil.data.classes.ExportData;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.Person;
import de.peltevia.vivendimobil.gui.Fragments.PersonDetailFragment;
import de.peltevia.vivendimobil.gui.base.controls.MyListView;
import de.peltevia.vivendimobil.sync.classes.SearchType;
import de.peltevia.vivendimobil.sync.classes.SucheKontaktResponse;
import de.peltevia.vivendimobil5.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseActivity2;
import unnamed.ContactDao;
import unnamed.FilterDefaults;
import unnamed.KontaktListAdapter;
import unnamed.AppContext;
import unnamed.ParcelableDbObject;
import unnamed.SearchableListFragment;
import unnamed.SyncType;

public class KlientKontakte extends SearchableListFragment {
    public static final int DEFAULT_MODE = 0;
    /**
     * Created once by restoreListState and reused. Its items list is cleared and refilled on each
     * rebuild, and its selection keys are read as row indexes by the delete action and by
     * onPrepareOptionsMenu.
     */
    public KontaktListAdapter contactAdapter = null;
    /**
     * Set only on tablets by showPersonDetail, either to the fragment found in
     * item_detail_container or to a new one; initContent and isDetailEditable use it when it is
     * non-null.
     */
    public PersonDetailFragment detailFragment = null;
    /**
     * Read from the intent in onCreate and onResumeList; while either flag is true, isSearchable
     * and isEditable return false.
     */
    public boolean chooseOnly = false;
    public boolean sortOnly = false;


    @Override
    public void onCreate(Bundle bundle){
        super.onCreate(bundle);
        setContentLayout(R.layout.klient_kontakte);
        setTitleAndSubtitleText(getString(R.string.klient_kontakte_header), "");

        // The flags must be read before isEditable below, which returns false while either is set,
        // so choose and sort screens get no long-click listener.
        sortOnly = getIntent().getBooleanExtra("IN_PARAM_SORT_ONLY", false);
        chooseOnly = getIntent().getBooleanExtra("IN_PARAM_CHOOSE_ONLY", false);
        if (isEditable()){
            setupLongClickListener();
        }
        int emptyTextStyle = MyListView.DEFAULT_STATE;
        setEmptyText(R.string.empty_klient_kontakt);
    }

    @Override
    public void onResumeList() {
        updateKlientTitle(getString(R.string.klient_kontakte_header), true);

        // savedState holds what onSaveInstanceState stored under activated_bezug_position, which
        // is activatedPosition2, not activatedPosition. After a row tap that value is -1, and
        // restoreListState turns it into 0 on tablets.
        if (savedState != null){
            if (savedState.containsKey("activated_bezug_position")) {
                activatedPosition = savedState.getInt("activated_bezug_position");
            }
        }

        // The flags are read again on each resume because the choose button below depends on
        // chooseOnly.
        sortOnly = getIntent().getBooleanExtra("IN_PARAM_SORT_ONLY", false);
        chooseOnly = getIntent().getBooleanExtra("IN_PARAM_CHOOSE_ONLY", false);
        // onConfirm only returns a result after the choose button (-1, RESULT_OK) was pressed.
        if (chooseOnly)
            addButton(-1, R.string.choose);

        getListView().setOnItemClickListener(this);

        super.onResumeList();
    }

    @Override
    public void restoreListState() {
        if (klient != null) {
            // The adapter is built and attached only once; later calls replace only its rows, so
            // the row filter set here stays in effect.
            if (contactAdapter == null) {
                contactAdapter = new KontaktListAdapter(this, this, R.layout.choose_list_img_tv);
                contactAdapter.rowFilter=AppContext.contactAssignmentModule;
                setListAdapter(contactAdapter);
            }//if

            // rebuild the list from the client's contacts; in choose mode the empty entry comes first
            contactAdapter.items.clear();
            // In choose mode, contacts for which isNew() is true are left out and
            // kontaktFilter.contact is inserted at index 0. For example, contacts A and B become
            // the rows [contact, A, B], so every row index is one higher than in normal mode.
            for (Kontakt kontakt : (ArrayList<Kontakt>) AppServices.kontaktFilter.getContactsForKlient(klient.externalId)) {
                if (chooseOnly && kontakt.isNew())
                    continue;
                contactAdapter.items.add(kontakt);
            }
            if (chooseOnly)
                contactAdapter.items.add(0, AppServices.kontaktFilter.contact);
            contactAdapter.commitNewItem();

            // A sort-only screen opens in selection mode on the first row; an empty list skips
            // this because there is no row 0.
            if (sortOnly && contactAdapter.getCount()>0)
                startSelectionMode(0);

            if (isTablet()) {
                // A negative or INVALID_POSITION value falls back to row 0, so the tablet pane
                // shows the first contact when no row was activated.
                if (activatedPosition < 0 || activatedPosition == ListView.INVALID_POSITION)
                    activatedPosition = 0;
                showPersonDetail(activatedPosition);
            }
        }
        super.restoreListState();
    }

    @Override
    public void removeObject(ObjectDB entry) {
        // Contacts for which contactAssignmentModule.isExistingObject returns true are left
        // untouched. Any other contact is deleted locally, then queued for export as a
        // SyncType.Kontakt record with its externalId, then removed from the adapter without a
        // full rebuild.
        if (entry instanceof Kontakt){
            Kontakt toDel = (Kontakt) entry;
            if (!AppContext.contactAssignmentModule.isExistingObject(toDel)) {
                AppServices.kontaktFilter.deleteContacts(new ArrayList<>(List.of(toDel)));
                AppServices.leistungFilter.enqueueExport(new ExportData(toDel.externalId, SyncType.Kontakt, 3));
                contactAdapter.remove(toDel);
            }
        }
    }

    @Override
    public void initContent() {
        // On tablets the embedded detail fragment refreshes once the content is ready; on phones
        // detailFragment stays null and nothing happens.
        if (detailFragment != null)
            detailFragment.onViewReady();
    }

    @Override
    public int getContextMenuId() {
        return R.menu.kontakt_liste_context_menu;
    }


    @Override
    public void onSingleItemClick(View view, int position, long id) {
        // A tap selects the row without activating it and resets activatedPosition2, so -1 is what
        // gets saved; it then opens the detail view for that row.
        selectPosition(position, false);
        activatedPosition2 = -1;
        showPersonDetail(position);

    }

    public int activatedPosition2 = -1;


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Stored under the key that onResumeList reads back into activatedPosition.
        outState.putInt("activated_bezug_position", activatedPosition2);
    }

    public void showPersonDetail(int position) {
        // Returns without action on an empty list or when the row yields no Person.
        if (getListView().getCount()>0) {
            Person selectedUser = (Person) getListView().getItemAtPosition(position);
            if (selectedUser!=null) {
                if (isTablet()) {
                    // An existing fragment in item_detail_container is reused by setting its
                    // kontaktId and calling onViewReady. A new fragment is created, with the id as
                    // its IN_PARAM_KONTAKT_ID argument, only when none is found.
                    detailFragment = ((PersonDetailFragment) getSupportFragmentManager().findFragmentById(R.id.item_detail_container));

                    if (detailFragment == null) {
                        detailFragment = new PersonDetailFragment();
                        Bundle arguments = new Bundle();
                        arguments.putSerializable("IN_PARAM_KONTAKT_ID", selectedUser.externalId);
                        detailFragment.setArguments(arguments);

                        getSupportFragmentManager().beginTransaction()
                                .replace(R.id.item_detail_container, detailFragment)
                                .commit();
                    } else {
                        detailFragment.kontaktId = selectedUser.externalId;
                        detailFragment.onViewReady();
                    }
                    // Rebuilds the options menu so its items reflect the contact now shown.
                    invalidateOptionsMenu();
                } else if (!chooseOnly) {
                    // On phones the detail screen starts with request code 1002; a cancelled
                    // return from it makes handleActivityResult rebuild the list. In choose mode a
                    // tap only selects the row.
                    Intent i = new Intent(this, PersonDetails.class);
                    i.putExtra("IN_PARAM_KONTAKT_ID", selectedUser.externalId);
                    startActivityWithRequestCode(1002, i);
                }

            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);

        // The ranking menu is added only while contact ranking is active; returning true keeps the
        // menu shown either way.
        if (AppContext.contactsModule.isContactRankingActive()){
            getMenuInflater().inflate(R.menu.klient_neuanlage_menu, menu);
        }

        return true;
    }

    @Override
    public boolean handleMenuItem(int id) {
        // Add starts KontaktEdit with code 1001 only when a klient is loaded. The edited contact
        // comes back in handleActivityResult, which links it to the klient and saves it.
        if (id==R.id.menu_item_add){
            if (klient != null) {
                Intent i = new Intent(this, KontaktEdit.class);
                startActivityWithRequestCode(1001, i);
            }
            return true;
        } else if (id==R.id.menu_item_assign || id==R.id.menu_item_assign_bezugsmitarbeiter){
            Intent intent = new Intent(this, SearchChooseCheckList.class);
            intent.putExtra("IN_PARAM_ENABLE_TEXTFILTER", 1);
            intent.putExtra("CHOOSE_LIST_TYPE", 15);
            intent.putExtra("IN_PARAM_SEARCH_EMPTY_TEXT", getString(R.string.empty_kostentraeger_search));
            intent.putExtra("IN_PARAM_SHOW_SELECT_ALL", false);
            int range;
            if (id==R.id.menu_item_assign) {
                intent.putExtra("IN_PARAM_SEARCH_TYPE", SearchType.KONTAKE);
                range = 1234;
            } else {
                intent.putExtra("IN_PARAM_SEARCH_TYPE", SearchType.MITARBEITER);
                intent.putExtra("IN_PARAM_ONLY_SINGLE", true);
                range = 1235;
            }
            startActivityWithRequestCode(range, intent);
            return true;
        } else if (id==R.id.massnahmen_list_up) {
            // Moves the selected contact by -1 (up) or +1 (down) within the adapter; saveSortOrder
            // writes the resulting order back.
            contactAdapter.moveContact(-1);
            return true;
        } else if (id==R.id.massnahmen_list_down) {
            contactAdapter.moveContact(1);
            return true;
        } else if (id==R.id.menu_delete) {
            Kontakt toDel;
            // Only the first key of the adapter's selection is used, as the row index into items. With
            // nothing checked, or with a locked contact, a toast is shown instead.
            if (contactAdapter.selection.size() > 0) {
                int keyAt = contactAdapter.selection.keyAt(0);
                toDel = (Kontakt) contactAdapter.items.get(keyAt);
            } else {
                toDel = null;
            }
            if (toDel == null || AppContext.contactAssignmentModule.isExistingObject(toDel)){
                Toast.makeText(Global.appContext, getString(R.string.klient_kontakte_error_loeschen), Toast.LENGTH_LONG).show();
            } else {
                // The placeholder is filled with the literal count 1, since this action deletes
                // one contact at a time.
                String message = getString(R.string.liste_delete_msg).replace("%1$s", "1");
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                // Deletion runs only on the yes button, through removeObject, which checks
                // isExistingObject again.
                builder.setTitle(R.string.delete_entry).setMessage(message)
                        .setPositiveButton(R.string.yes, (dialog, which) -> removeObject(toDel))
                        .setNegativeButton(R.string.no, null);
                builder.create().show();
            }
            return true;
        } else if (id==R.id.klient_neuanlage_kontakt_sort){
            // Enters selection mode on row 0, the same entry point that sort-only screens use in
            // restoreListState.
            startSelectionMode(0);
            return true;
        }
        return super.handleMenuItem(id);
    }

    @Override
    public boolean isSearchable(){
        return !chooseOnly && !sortOnly;
    }

    @Override
    public boolean isEditable() {
        // Editing needs either assignment module to allow it. Choose and sort modes turn it off
        // regardless, which also hides the speed dial and skips the long-click listener.
        return (AppContext.contactAssignmentModule.canEdit() || AppContext.staffAssignmentModule.canEdit()) && !chooseOnly && !sortOnly;
    }

    // the edit check decides the add button too
    @Override
    public boolean supportsSpeedDial() {
        return isEditable();
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Uses the same first-selection-key lookup as the delete action. The delete item shows
        // when nothing is selected or when the selected contact is not an existing object, and is
        // hidden otherwise.
        View delMenu = findViewById(R.id.menu_delete);
        if (delMenu!=null){
            Kontakt selected;
            if (contactAdapter.selection.size() > 0) {
                int keyAt = contactAdapter.selection.keyAt(0);
                selected = (Kontakt) contactAdapter.items.get(keyAt);
            } else {
                selected = null;
            }
            if (selected==null || !AppContext.contactAssignmentModule.isExistingObject(selected)){
                delMenu.setVisibility(View.VISIBLE);
            } else {
                delMenu.setVisibility(View.GONE);
            }
        }
        View upMenu = findViewById(R.id.massnahmen_list_up);
        if (upMenu!=null){
            // The up and down items are visible only while contact ranking is active, matching the
            // ranking menu in onCreateOptionsMenu.
            if (!AppContext.contactsModule.isContactRankingActive()){
                upMenu.setVisibility(View.GONE);
            } else {
                upMenu.setVisibility(View.VISIBLE);
            }
        }
        View downMenu = findViewById(R.id.massnahmen_list_down);
        if (downMenu!=null){
            if (!AppContext.contactsModule.isContactRankingActive()){
                downMenu.setVisibility(View.GONE);
            } else {
                downMenu.setVisibility(View.VISIBLE);
            }
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onConfirm() {
        // A selected id of 0 shows a warning and keeps the screen open. Unless the choose button (-1)
        // was pressed, this returns true without setting a result.
        int kontaktId = getSelectedId();
        // -1 is the choose button added in onResumeList; the chosen id is returned as
        // OUT_PARAM_CHOOSED_ID before the screen closes.
        if (pressedButton==-1) {
            if (kontaktId==0){
                showToast(Toast.LENGTH_SHORT, getString(R.string.warning_assessment_module));
                return false;
            } else {
                Intent returnIntent = new Intent();
                returnIntent.putExtra("OUT_PARAM_CHOOSED_ID", kontaktId);
                setActivityResult(Activity.RESULT_OK, returnIntent);
                finish();
            }

        }
        return true;
    }

    @Override
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // The progress indicator is hidden before any branch runs, whatever the result.
        hideProgress();
        if (resultCode != Activity.RESULT_OK) {
            // Of the cancelled results, only code 1002 (the phone detail screen) reloads the list.
            if (requestCode==1002) {
                restoreListState();
            }
        } else if (requestCode==1001){
            // A contact from KontaktEdit gets the klient's id and, with ranking active, the next
            // RangId from ContactDao before it is saved. After the rebuild it is found by
            // externalId and selected, and activatedPosition takes that row.
            Kontakt entry = (Kontakt) data.getSerializableExtra("IN_PARAM_KONTAKT");
            if (entry != null && klient != null){
                if (AppContext.contactsModule.isContactRankingActive()){
                    entry.RangId = ContactDao.nextRangId(klient.externalId);
                }
                entry.KlientId = klient.externalId;
                AppServices.kontaktFilter.saveRecord(entry, true);

                restoreListState();
                selectPosition(activatedPosition = contactAdapter.positionOfId(entry.externalId), true);
            }
        } else if ((requestCode==1234 || requestCode==1235) && klient != null){
            // The checked ids come back in the intent, while the full search results are read from
            // hashFilter under SearchChooseCheckList. Nothing further happens unless that cached
            // value is a SucheKontaktResponse.
            List<ParcelableDbObject> searchResultElements = BaseActivity2.toParcelableList(data.getParcelableArrayListExtra("OUT_PARAM_CHECKED_ELEMENTS"));

            Object searchResult = AppServices.hashFilter.getSerializableValue("SearchChooseCheckList");
            if (searchResult instanceof SucheKontaktResponse) {
                SucheKontaktResponse searchResponse = AppServices.hashFilter.getTypedValue("SearchChooseCheckList", SucheKontaktResponse.class);

                Kontakt newEntry = null;
                // A checked element matches the search entry whose PersonId equals its externalId,
                // and newEntry keeps the last match. With several checked elements, each match is
                // saved right here. With exactly one, nothing is saved yet: the contact goes to
                // KontaktEdit, and its return under code 1001 does the save. Example: checking
                // persons 7 and 9 saves two contacts, while checking only 7 opens the editor for
                // it.
                for (ObjectDB objResult : searchResultElements){
                    for (Kontakt resObj : searchResponse.Entries){
                        if (objResult.externalId.equals(resObj.PersonId)){
                            newEntry = new Kontakt(resObj, klient.externalId.intValue());
                            if (searchResultElements.size()>1){
                                AppServices.kontaktFilter.saveRecord(newEntry, true);
                            }
                            break;
                        }
                    }
                }
                restoreListState();
                if (newEntry!= null) {
                    selectPosition(activatedPosition = contactAdapter.positionOfId(newEntry.externalId), true);
                }

                // The edit screen is flagged as a staff entry for code 1235, or when
                // mitarbeiterFilter knows the person. IN_PARAM_IS_ADD_BEZUGSMITARBERITER is true
                // only for 1235.
                if (searchResultElements.size() == 1){
                    Intent i = new Intent(this, KontaktEdit.class);
                    i.putExtra("IN_PARAM_READONLY", false);
                    i.putExtra("IN_PARAM_KONTAKT", newEntry);
                    if (requestCode==1235 || AppServices.mitarbeiterFilter.findByPersonId(newEntry.PersonId) != null){
                        i.putExtra("IN_PARAM_IS_MITARBEITER", true);
                        i.putExtra("IN_PARAM_IS_ADD_BEZUGSMITARBERITER", requestCode==1235);
                    }
                    startActivityWithRequestCode(1001, i);
                }
            }
        }
        // Every request code, OK or not, is passed on to onActivityResult after the handling
        // above.
        onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onSpeedDialDetached() {
        // Resets the speed-dial action items when the speed dial is detached.
        resetActionItems(true);
    }

    @Override
    public void saveSortOrder(){
        // Saves each contact in its current adapter order, one saveRecord call per row, before the
        // base class handles the sort order.
        for (Kontakt rang : (List<Kontakt>) contactAdapter.items) {
            AppServices.kontaktFilter.saveRecord(rang, true);
        }
        super.saveSortOrder();
        // In sort-only mode, the screen leaves sorting by ending the selection (action) mode it
        // started for it.
        if (sortOnly){
            if (actionMode != null)
                actionMode.finish();
        }
    }

    @Override
    public void onItemActivated(int position) {
        // On tablets, activating a row also swaps the detail pane. The menu is rebuilt on every
        // activation so the delete item's visibility follows the new selection.
        if (isTablet())
            showPersonDetail(position);

        invalidateOptionsMenu();
        super.onItemActivated(position);
    }

    @Override
    public void onItemsCleared(SpeedDialView view) {
        // Adding and assigning contacts need contactAssignmentModule, while assigning
        // Bezugsmitarbeiter needs staffAssignmentModule. A user with only one of these modules
        // sees only that module's actions.
        if (AppContext.contactAssignmentModule.canEdit()) {
            addLabelledActionFromRes(view, R.id.menu_item_add, R.string.menu_item_add, R.id.icon_floating_action_kontakt_anlegen);
            addLabelledActionFromRes(view, R.id.menu_item_assign, R.string.menu_item_assign, R.id.icon_floating_action_kontakt_zuordnen);
        }
        if (AppContext.staffAssignmentModule.canEdit()) {
            addLabelledActionFromRes(view, R.id.menu_item_assign_bezugsmitarbeiter, R.string.menu_item_assign_bezugsmitarbeiter, R.id.icon_floating_action_bezugsmitarbeiter_zuordnen);
        }
    }

    @Override
    public boolean isDetailEditable() {
        // Detail editing exists only in the tablet pane, and never in choose or sort mode.
        if (!isTablet() || chooseOnly || sortOnly)
            return false;

        if (detailFragment != null){
            // A fragment with no contact, or one whose contact has relation type 119, blocks
            // editing. Without a fragment, the module checks below decide alone.
            Integer kontaktId = detailFragment.kontaktId;
            // no edit action without a contact or for contacts with role 119
            if (kontaktId == null || ContactDao.hasBeziehungTyp(AppServices.kontaktFilter.findByExtId(kontaktId), 119))
                return false;
        }

        // Any one of the three modules allowing edits is enough.
        return AppContext.contactAssignmentModule.canEdit() || AppContext.contactsModule.canEdit() || AppContext.staffAssignmentModule.canEdit();
    }

}
