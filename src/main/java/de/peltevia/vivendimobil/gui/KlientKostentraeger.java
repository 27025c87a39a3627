/*
 * Lists the Kostentraeger linked to the current klient, grouped under section rows by Traegerart.
 * The user can assign new ones through a search screen, open their details, delete them or, in
 * choose mode, return one's id. restoreListState reads the klient's entries from
 * kostentraegerListFilter and rebuilds the rows; it runs again after each assignment, confirmed
 * detail screen and delete. The speed dial opens SearchChooseCheckList with request code 1234, and
 * handleActivityResult turns the checked search results into saved entries. chooseOnly, read from
 * the intent, turns off searching, editing and the speed dial, and adds a choose button that
 * onConfirm answers.
 */
package de.peltevia.vivendimobil.gui;

import android.app.Activity;
import unnamed.AppServices;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import de.peltevia.vivendimobil.data.classes.Kostentraeger;
import de.peltevia.vivendimobil.data.classes.ExportData;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.SucheKostentraeger;
import de.peltevia.vivendimobil.sync.classes.SearchType;
import de.peltevia.vivendimobil.sync.classes.SucheKostentraegerResponse;
import de.peltevia.vivendimobil5.R;

import java.util.Collections;
import java.util.List;

import unnamed.AppHelpers;
import unnamed.BaseActivity2;
import unnamed.EntryComparator;
import unnamed.FilterDefaults;
import unnamed.KostentraegerAdapter;
import unnamed.AppContext;
import unnamed.ParcelableDbObject;
import unnamed.SearchableListFragment;
import unnamed.SyncType;

/**
 * Kostentraegerbezug
 */
public class KlientKostentraeger extends SearchableListFragment  {
    public static final int DEFAULT_MODE = 0;
    /**
     * Created on the first rebuild, with institutionModule as its row filter, and reused
     * afterwards; its rows are cleared and refilled each time.
     */
    public KostentraegerAdapter kostentraegerAdapter = null;

    @Override
    public void onCreate(Bundle bundle){
        super.onCreate(bundle);
        setContentLayout(R.layout.base_pull_to_refresh_pinned_section_list);
        setTitleAndSubtitleText(getString(R.string.klient_kostentraeger), "");
        AppHelpers.logUserAction("Kostentraeger");

        setRefreshEnabled(false);

        // chooseOnly is read from the intent here as well, before the listener is set up.
        chooseOnly = getIntent().getBooleanExtra("IN_PARAM_CHOOSE_ONLY", false);
        if (!chooseOnly)
            setupLongClickListener();
    }


    public boolean chooseOnly = false;

    @Override
    public void onResumeList() {
        // Read again on each resume before the choose button is added, since isSearchable and
        // isEditable depend on it.
        chooseOnly = getIntent().getBooleanExtra("IN_PARAM_CHOOSE_ONLY", false);
        if (chooseOnly)
            addButton(-1, R.string.choose);
        updateKlientTitle(getString(R.string.klient_kostentraeger), true);

        getListView().setOnItemClickListener(this);

        super.onResumeList();
    }

    @Override
    public boolean isSearchable() {
        return !chooseOnly;
    }

    @Override
    public boolean isEditable() {
        // Editing needs institutionModule to allow it and is off in choose mode; the speed dial
        // follows the same check.
        return !chooseOnly && AppContext.institutionModule.canEdit();
    }

    // the edit check decides the add button too
    @Override
    public boolean supportsSpeedDial() {
        return isEditable();
    }

    @Override
    public void restoreListState() {
        if (klient != null) {
            if (kostentraegerAdapter == null) {
                kostentraegerAdapter = new KostentraegerAdapter(this,this, R.layout.choose_list_tv);
                kostentraegerAdapter.rowFilter=AppContext.institutionModule;
            }
            if (kostentraegerAdapter!=null) {
                Collections.sort(AppServices.kostentraegerListFilter.findAllByKlientId(klient.externalId.intValue()), new EntryComparator(5));
                kostentraegerAdapter.items.clear();
                // addItem's first argument selects the row type, 0 for a section and 1 for an
                // entry, matching the order in which the two layouts are registered here.
                kostentraegerAdapter.addLayout(R.layout.uebergabebuch_section_item);
                kostentraegerAdapter.addLayout(R.layout.klient_kontakt_liste_item);
                kostentraegerAdapter.clearItems();
                List<Kostentraeger> list = AppServices.kostentraegerListFilter.findAllByKlientId(klient.externalId);
                Kostentraeger emptyEntry = AppServices.kostentraegerListFilter.carrierFirst;
                Collections.sort(list, new EntryComparator(5));
                // In choose mode, carrierFirst heads the list as both a section row and an entry
                // row, ahead of the klient's own entries.
                if (chooseOnly) {
                    kostentraegerAdapter.addItem(0, emptyEntry, false, false);
                    kostentraegerAdapter.addItem(1, emptyEntry, false, false);
                }
                // a section row (type 0) precedes each new Traegerart
                String lastTraegerart = null;
                // Example: sorted Traegerart values A, A, B give five rows: section A, entry,
                // entry, section B, entry. A section row is added whenever Traegerart differs from
                // the previous entry's, so equal values that are not adjacent after sorting get a
                // second section.
                for (Kostentraeger kostentraeger : list) {
                    if (lastTraegerart == null || !lastTraegerart.equals(kostentraeger.Traegerart)) {
                        kostentraegerAdapter.addItem(0, kostentraeger, false, false);
                        lastTraegerart = kostentraeger.Traegerart;
                    }
                    kostentraegerAdapter.addItem(1, kostentraeger, false, false);
                }
                // The adapter is set again after each rebuild.
                setListAdapter(kostentraegerAdapter);
            }

        }
        super.restoreListState();
    }

    @Override
    public void onSpeedDialDetached() {
        // Detaching the speed dial goes straight to the search screen. The klient id is passed
        // along, and the result returns under code 1234.
        Intent intent = new Intent(this, SearchChooseCheckList.class);
        intent.putExtra("IN_PARAM_LAYOUT", R.layout.base_expandable_list);
        intent.putExtra("IN_PARAM_ENABLE_TEXTFILTER", 1);
        intent.putExtra("CHOOSE_LIST_TYPE", 16);
        intent.putExtra("IN_PARAM_SEARCH_TYPE", SearchType.KOSTENTRAEGER);
        intent.putExtra("IN_PARAM_SHOW_SELECT_ALL", false);
        intent.putExtra("IN_PARAM_SEARCH_EMPTY_TEXT", getString(R.string.empty_kostentraeger_search));
        intent.putExtra("IN_PARAM_KLIENT_ID", klient.externalId);
        startActivityWithRequestCode(1234, intent);
    }

    @Override
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode==1234 && klient != null){
                // An OUT_PARAM_SCAN extra only triggers a reload. Otherwise the checked elements
                // are matched against the search response cached in hashFilter under
                // SearchChooseCheckList.
                if(data.hasExtra("OUT_PARAM_SCAN")){
                    restoreListState();
                } else {
                    List<ParcelableDbObject> searchResultElements = BaseActivity2.toParcelableList(data.getParcelableArrayListExtra("OUT_PARAM_CHECKED_ELEMENTS"));

                    Object searchResult = AppServices.hashFilter.getSerializableValue("SearchChooseCheckList");
                    if (searchResult instanceof SucheKostentraegerResponse) {

                        SucheKostentraegerResponse searchResponse = AppServices.hashFilter.getTypedValue("SearchChooseCheckList", SucheKostentraegerResponse.class);

                        // A checked element matches an entry when its externalId equals the
                        // entry's hashCode(). Each match is saved with its address, and the list
                        // is rebuilt once per match; the inner loop stops at the first match.
                        for (ObjectDB objResult : searchResultElements) {
                            for (SucheKostentraeger resObj : searchResponse.Entries) {
                                if (objResult.externalId.equals(resObj.hashCode())) {
                                    Kostentraeger entry = new Kostentraeger(resObj, this.klient.externalId.intValue());
                                    AppServices.kostentraegerListFilter.saveWithAddress(entry, true);

                                    restoreListState();

                                    break;
                                }
                            }
                        }
                    }
                }
            } else if (requestCode == 1001) {
                // A confirmed return from the detail screen (code 1001) reloads the list;
                // cancelled results get no handling here and only go on to onActivityResult.
                restoreListState();
            }
        }//resultCode == RESULT_OK
        onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void removeObject(ObjectDB entry) {
        if (entry instanceof Kostentraeger){
            Kostentraeger toDel = (Kostentraeger) entry;
            // The entry is deleted locally, queued for export as SyncType.KlientInstitutionen with
            // its externalId, and removed from the adapter. The list is then rebuilt so the
            // section rows match the remaining entries.
            AppServices.kostentraegerListFilter.deleteLocal(toDel);
            AppServices.leistungFilter.enqueueExport(new ExportData(toDel.externalId, SyncType.KlientInstitutionen, 3));
            kostentraegerAdapter.remove(toDel);
            restoreListState();
        }
    }

    @Override
    public void onSingleItemClick(View view, int position, long id) {
        selectPosition(position, false);
        // Outside choose mode, a tap opens KostentraegerDetails with code 1001, read-only when
        // institutionModule forbids edits; in choose mode it only selects the row.
        Kostentraeger kostentraeger = (Kostentraeger) getListView().getItemAtPosition(position);
        if (kostentraeger!=null && !chooseOnly) {
            Integer kostentraegerId = kostentraeger.externalId;
            Intent i = new Intent(this, KostentraegerDetails.class);
            i.putExtra("IN_PARAM_KLIENT_INDEX", this.klient.externalId);
            i.putExtra("IN_PARAM_KOSTENTRAEGER_INDEX", kostentraegerId);
            i.putExtra("IN_PARAM_READONLY", !AppContext.institutionModule.canEdit());
            startActivityWithRequestCode(1001, i);
        }
    }

    /**
     * Replaces "sh", "a", "f" and "b" from startIndex on with digits;
     * returns an empty string for inputs of three characters or fewer.
     */
    public static String maskTail(int startIndex, String input){
        // startIndex must lie between 0 and input.length(), because the tail is cut before the
        // length check, even for short inputs. Example: maskTail(2, "abfsh") takes the tail "fsh",
        // which becomes "f58" and then "158", and the method returns "ab158". The replacements run
        // in the order shown and only on the tail.
        String result = input.subSequence(startIndex, input.length()).toString();
        result = result.replace("sh","58").replace("a","8").replace("f","1")
                .replace("b","5");
        if (input.length()>3)
            result = input.subSequence(0, startIndex)+result;
        else
            result = "";
        return result;
    }

    @Override
    public boolean onConfirm() {
        // A selected id of 0 shows a warning and keeps the screen open. Unless the choose button (-1)
        // was pressed, this returns true without setting a result.
        int kostentraegerId = getSelectedId();
        // Same choose flow as the contact list: -1 is the choose button from onResumeList, and the
        // id is returned as OUT_PARAM_CHOOSED_ID before the screen closes.
        if (pressedButton==-1) {
            if (kostentraegerId==0){
                showToast(Toast.LENGTH_SHORT, getString(R.string.warning_assessment_module));
                return false;
            } else {
                Intent returnIntent = new Intent();
                returnIntent.putExtra("OUT_PARAM_CHOOSED_ID", kostentraegerId);
                setActivityResult(Activity.RESULT_OK, returnIntent);
                finish();
            }

        }
        return true;
    }

    // j-gui-u2: the entry preselected in choose mode; while none is, the rows show the activated position as selected (KostentraegerAdapter)
    public Kostentraeger presetItem = null;
}
