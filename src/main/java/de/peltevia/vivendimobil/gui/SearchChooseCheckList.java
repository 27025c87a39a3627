/*
 * Provides a searchable pick list of contacts, employees or cost bearers (Kostentraeger), searched
 * either on the server or against local records. The mode comes from a stored user string and can
 * be switched from the options popup. onQueryTextSubmit either sends a SearchSyncRequest or calls
 * restoreListState. restoreListState turns searchResponse into list rows in online mode; offline
 * it builds searchResponse from local data and caches it under the key "SearchChooseCheckList". A
 * second path handles card scans: the scanner result (request 1001) is matched to a local cost
 * bearer or searched online, and a detail screen is opened with request 1002. An OK result from
 * that screen closes this list as well.
 */
package de.peltevia.vivendimobil.gui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.SearchView;
import androidx.core.view.MenuItemCompat;

import de.peltevia.vivendimobil.common.Global;
import de.peltevia.vivendimobil.common.ScannerActivity;
import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.DialogWhenLargeMode;
import de.peltevia.vivendimobil.data.classes.Kontakt;
import de.peltevia.vivendimobil.data.classes.Kostentraeger;
import de.peltevia.vivendimobil.data.classes.LoggingEntry.SyncLogTrigger;
import de.peltevia.vivendimobil.data.classes.Mitarbeiter;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.SucheKostentraeger;
import de.peltevia.vivendimobil.gui.base.activities.MyActivityUIHelper;
import de.peltevia.vivendimobil.sync.classes.GenericResponse;
import de.peltevia.vivendimobil.sync.classes.OcrType;
import de.peltevia.vivendimobil.sync.classes.SearchType;
import de.peltevia.vivendimobil.sync.classes.SucheKontaktResponse;
import de.peltevia.vivendimobil.sync.classes.SucheKostentraegerResponse;
import de.peltevia.vivendimobil5.R;

import java.io.Serializable;
import java.util.ArrayList;

import unnamed.AppHelpers;
import unnamed.AppServices;
import unnamed.ClickHandler;
import unnamed.EinsatzResponseCallback;
import unnamed.IdArgFiller;
import unnamed.KostentraegerSearchCallback;
import unnamed.AppContext;
import unnamed.ParcelableDbObject;
import unnamed.SearchCheckMenuListener;
import unnamed.SearchSyncRequest;
import unnamed.VolltextSearchController;

/**
 * Its public fields are the state shared between the query callbacks, the menu handlers and
 * restoreListState.
 */
public class SearchChooseCheckList extends ChooseCheckList {

    public static final int DEFAULT_INDEX = 0;
    /**
     * Last result set: online it comes from the server search, offline restoreListState builds it
     * from local records. Null or a non-matching type yields an empty online list.
     */
    public GenericResponse searchResponse;
    /**
     * Stays UNBEKANNT unless the intent supplies a SearchType. It controls speed dial support and
     * the employee filtering, and it is sent with every server request.
     */
    public SearchType searchType = SearchType.UNBEKANNT;
    public boolean searchOnline = false;
    public TextView searchOptionsView;
    /**
     * Lowercased query used for offline substring matching; empty means every local record
     * matches.
     */
    public String searchText = "";

    @Override
    public final int getFabIconRes() {
        return R.drawable.vc_camera;
    }

    @Override
    public final DialogWhenLargeMode getDialogMode() {
        return DialogWhenLargeMode.Dialog;
    }

    @Override
    public final boolean supportsSpeedDial() {
        // Only cost bearer searches offer speed dial, whose detach starts the card scanner in
        // onSpeedDialDetached.
        return this.searchType == SearchType.KOSTENTRAEGER;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Defaults to 15 (contacts); the offline branch of restoreListState only builds lists for
        // 15 and 16.
        listType = getIntent().getIntExtra("CHOOSE_LIST_TYPE", 15);

        // A missing extra is null and fails the instanceof test, so searchType keeps its UNBEKANNT
        // default.
        if(getIntent().getSerializableExtra("IN_PARAM_SEARCH_TYPE") instanceof SearchType) {
            searchType = (SearchType) getIntent().getSerializableExtra("IN_PARAM_SEARCH_TYPE");
        }

        if(getIntent().hasExtra("IN_PARAM_SEARCH_EMPTY_TEXT")) {
            setEmptyText(getIntent().getStringExtra("IN_PARAM_SEARCH_EMPTY_TEXT"));
        }

        String searchHint = getString(R.string.type_to_search);
        VolltextSearchController controller = searchState;
        // The hint is kept on the controller and only pushed to the SearchView if that view
        // already exists.
        controller.queryText = searchHint;
        SearchView searchView = controller.searchView;
        if(searchView != null) {
            searchView.setQueryHint(searchHint);
        }

        // Drops any response cached by an earlier search so it is not reused by this screen.
        AppServices.hashFilter.removeValue("SearchChooseCheckList");

        // no stored mode means online search
        String savedSearchMode = Global.analyticsHelper.getUserString(this, "SearchChooseCheckList");
        // No stored value, or a value equal to the online label, selects online; any other stored
        // value selects offline.
        if(TextUtils.isEmpty(savedSearchMode) || savedSearchMode.equals(getString(R.string.search_online)))
        {
            searchOnline = true;
        } else {
            searchOnline = false;
        }

        searchEnabled = true;
    }

    @SuppressWarnings("SameReturnValue")
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);

        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.search_option, menu);

        //get the container from the searchitem, add a new button and set the click listener:
        MenuItem searchItem = menu.findItem(R.id.menu_item_search);
        // Only when the search item has an action view is the mode label found, wired and set to
        // the current mode.
        View actionView = MenuItemCompat.getActionView(searchItem);
        if(actionView!=null) {
            searchOptionsView = (TextView) actionView.findViewById(R.id.search_options);
            searchOptionsView.setOnClickListener(new ClickHandler(this, 26));
            if(searchOnline) {
                searchOptionsView.setText(getString(R.string.search_online));
            }
            else {
                searchOptionsView.setText(getString(R.string.search_offline));
            }
        }

        return true;
    }

    @Override
    public final boolean onQueryTextChange(String newText) {
        // Offline only: clearing the field resets searchText to "" and rebuilds the full local
        // list. In online mode the last server result stays on screen.
        if(!searchOnline && TextUtils.isEmpty(newText))
        {
            searchText = newText.toLowerCase();
            restoreListState();
        }
        super.onQueryTextChange(newText);
        // Always reports the change as unhandled after the base class has seen it.
        return false;
    }

    @Override
    public final boolean onQueryTextSubmit(String query) {
        boolean returnVal = true;
        // Stored lowercased before branching, because the offline filters compare it with
        // lowercased record text.
        searchText = query.toLowerCase();

        if(searchOnline && !TextUtils.isEmpty(query))
        {
            // Online searches need at least 3 characters, e.g. "ab" only shows a toast and returns
            // false without a request.
            if(query.length() < 3)
            {
                Toast.makeText(this, getString(R.string.search_min_length), Toast.LENGTH_LONG).show();
                returnVal = false;
            }
            else
            {
                SearchSyncRequest request = new SearchSyncRequest(SyncLogTrigger.AD_HOC_GET, searchType, query);
                // The request is resumed with a callback built from this activity; results are
                // handled there, not here.
                request.resumeWith(new EinsatzResponseCallback(this, 5));
            }

        }
        else if(!searchOnline && !TextUtils.isEmpty(query))
        {
            // Offline: rebuilds the list from local records filtered by the new searchText.
            restoreListState();
        } else {
            // An empty query in either mode does nothing and reports false.
            returnVal = false;
        }
        return returnVal;
    }

    @Override
    public final void onSpeedDialDetached() {
        Intent scanIntent = new Intent(this, ScannerActivity.class);
        scanIntent.putExtra("IN_PARAM_OCR_TYPE", OcrType.KOSTENTRAEGER);
        // Request code 1001 routes the scanner's result to the card-scan branch of
        // handleActivityResult.
        startActivityWithRequestCode(1001, scanIntent);
    }

    @Override
    public final void restoreListState() {
        // Rows are rebuilt from scratch on every call; the base class restoreListState runs at the
        // end on the new items.
        this.items.clear();

        if(searchOnline) {
            // Server contacts are deduplicated by display name plus address text, not by PersonId.
            // Two entries with the same name and address but different ids therefore appear once.
            if(this.searchResponse instanceof SucheKontaktResponse) {
                for (Kontakt mKontakt : ((SucheKontaktResponse) this.searchResponse).Entries) {
                    boolean alreadyInList = false;
                    String mitarbeiterName = mKontakt.toString();
                    String mitarbeiterAdresse = mKontakt.toAdresse2Line();

                    for (ParcelableDbObject listItem : this.items) {
                        if (mitarbeiterName.equals(listItem.name)
                                && mitarbeiterAdresse.equals(listItem.description)) {
                            alreadyInList = true;
                        }
                    }

                    if(!alreadyInList) {
                        // Check ob der neue Kontakt ein Mitarbeiter ist
                        Mitarbeiter tempMitarbeiter = AppServices.mitarbeiterFilter.findByPersonId(mKontakt.PersonId);
                        // Skips contacts that are employees when searching KONTAKE, and every
                        // contact when searching MITARBEITER without employee view rights.
                        // Employee rows get empty address and phone text.
                        if (!((this.searchType == SearchType.KONTAKE && tempMitarbeiter != null)
                                || (!AppContext.employeeModule.canView() && this.searchType == SearchType.MITARBEITER))) {
                            if (this.searchType == SearchType.MITARBEITER) {
                                this.items.add(new ParcelableDbObject(mKontakt.PersonId, mKontakt.toString(), "", ""));
                            } else {
                                this.items.add(new ParcelableDbObject(mKontakt.PersonId, mKontakt.toString(), mKontakt.toAdresse2Line(), mKontakt.toTelefon()));
                            }
                        }
                    }
                }
            }
            else if(this.searchResponse instanceof SucheKostentraegerResponse) {
                for (SucheKostentraeger mOrganisation : ((SucheKostentraegerResponse)this.searchResponse).Entries) {
                    // Server cost bearers are added without deduplication; each row's id is the
                    // hashCode of its result object, and ext id, kind, order and kind id are
                    // copied for the selection.
                    ParcelableDbObject helpDbObject = new ParcelableDbObject(mOrganisation.toString(),mOrganisation.getKennzeichenMitAdresse(),mOrganisation.hashCode());
                    helpDbObject.code = mOrganisation.Traegerart;
                    helpDbObject.level = mOrganisation.Reihenfolge;
                    helpDbObject.setExtId(mOrganisation.getExtId());
                    helpDbObject.typeId = mOrganisation.TraegerartId;
                    this.items.add(helpDbObject);
                }
            }
        } else {
            // Kontakte
            if(listType == 15) {
                // Offline contacts are wrapped in a SucheKontaktResponse, giving the same result
                // shape as an online search before it is cached.
                this.searchResponse = new SucheKontaktResponse();
                ArrayList<Kontakt> kontakte = new MyArrayList<>();
                if(this.searchType == SearchType.MITARBEITER) {
                    // Employees are converted into Kontakt objects so both sources go through the
                    // same filter loop below.
                    ArrayList<Mitarbeiter> mitarbeiterList = (ArrayList<Mitarbeiter>) AppServices.mitarbeiterFilter.getAllRecords();
                    for(Mitarbeiter tempMitarbeiter : mitarbeiterList) {
                        kontakte.add(new Kontakt(tempMitarbeiter));
                    }
                } else {
                    kontakte.addAll(AppServices.kontaktFilter.getAddressBookContacts(true, false));
                }

                ArrayList<Kontakt> entries = new ArrayList<>();

                Mitarbeiter tempMitarbeiter;
                for(Kontakt tempKontakt : kontakte) {
                    // Check ob der neue Kontakt ein Mitarbeiter ist
                    tempMitarbeiter = AppServices.mitarbeiterFilter.findByPersonId(tempKontakt.PersonId);
                    if((this.searchType == SearchType.KONTAKE && tempMitarbeiter != null)
                            || (!AppContext.employeeModule.canView() && this.searchType == SearchType.MITARBEITER)) {
                        continue;
                    }

                    // Contacts without a PersonId are never listed; an empty searchText matches
                    // every other contact by its display name.
                    if (tempKontakt.PersonId != null &&
                            (TextUtils.isEmpty(searchText)
                            || tempKontakt.toString().toLowerCase().contains(searchText))) {

                        boolean alreadyInList = false;
                        for (ParcelableDbObject listItem : this.items) {
                            // Offline deduplication is by PersonId, unlike the name and address
                            // comparison used for server results.
                            if (listItem.externalId.equals(tempKontakt.PersonId)) {
                                alreadyInList = true;
                                break;
                            }
                        }
                        if (!alreadyInList) {
                            if (this.searchType == SearchType.MITARBEITER) {
                                this.items.add(new ParcelableDbObject(tempKontakt.PersonId, tempKontakt.toString(), "", ""));
                            } else {
                                this.items.add(new ParcelableDbObject(tempKontakt.PersonId, tempKontakt.toString(), tempKontakt.toAdresse2Line(), tempKontakt.toTelefon()));
                            }
                            entries.add(tempKontakt);
                        }
                    }
                }

                // Only the contacts that made it into the list become the cached response entries.
                this.searchResponse.Entries = entries.toArray(new Kontakt[entries.size()]);
                AppServices.hashFilter.setValue("SearchChooseCheckList", this.searchResponse);
            }
            // Kostentraeger
            else if(listType == 16) {
                // Loads all local cost bearers; a bearer matches when its name, InstKnz or Debitor
                // contains searchText.
                ArrayList<Kostentraeger> list = AppServices.kostentraegerListFilter.dao.findAll();
                ArrayList<SucheKostentraeger> entries = new ArrayList<>();
                this.searchResponse = new SucheKostentraegerResponse();
                sucheKostentraegerLoop:
                for (Kostentraeger tempKostentraeger : list) {
                    if( TextUtils.isEmpty(searchText)
                            || tempKostentraeger.getBezeichnung(true).toLowerCase().contains(searchText)
                            || tempKostentraeger.InstKnz.toLowerCase().contains(searchText)
                            || tempKostentraeger.Debitor.toLowerCase().contains(searchText)
                            ) {
                        // The labelled continue skips a bearer whose KostentraegerId is already
                        // among the collected entries, so each id is listed once.
                        for (ObjectDB tempItem : entries) {
                            if (tempKostentraeger.KostentraegerId.equals(tempItem.getExtId())) {
                                continue sucheKostentraegerLoop;
                            }
                        }

                        // A SucheKostentraeger copy is built so the cached offline response has
                        // the same entry type as a server response.
                        SucheKostentraeger sucheKostentraeger = new SucheKostentraeger();
                        Kostentraeger mKostentraeger = tempKostentraeger;
                        sucheKostentraeger.setExtId(mKostentraeger.KostentraegerId);
                        sucheKostentraeger.Bezeichnung = mKostentraeger.Bezeichnung;
                        sucheKostentraeger.Traegerart = mKostentraeger.Traegerart;
                        sucheKostentraeger.Zusatz = mKostentraeger.Zusatz;
                        sucheKostentraeger.InstKnz = mKostentraeger.InstKnz;
                        sucheKostentraeger.Reihenfolge = mKostentraeger.ReihenfolgeTraegerArt;
                        sucheKostentraeger.TraegerartId = mKostentraeger.TraegerartId;
                        sucheKostentraeger.Debitor = mKostentraeger.Debitor;
                        entries.add(sucheKostentraeger);

                        // Uses the same row id scheme as the online branch, the hashCode of the
                        // SucheKostentraeger entry.
                        ParcelableDbObject helpDbObject = new ParcelableDbObject(tempKostentraeger.getBezeichnung(true), tempKostentraeger.getKennzeichenMitAdresse(), sucheKostentraeger.hashCode());
                        helpDbObject.code = mKostentraeger.Traegerart;
                        helpDbObject.level = mKostentraeger.ReihenfolgeTraegerArt;
                        helpDbObject.setExtId(mKostentraeger.KostentraegerId);
                        helpDbObject.typeId = mKostentraeger.TraegerartId;
                        this.items.add(helpDbObject);
                    }
                }

                this.searchResponse.Entries = entries.toArray(new SucheKostentraeger[entries.size()]);
                AppServices.hashFilter.setValue("SearchChooseCheckList", this.searchResponse);
            }
        }

        super.restoreListState();
    }

    @Override
    public final void handleActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Cancelled or failed results skip both branches and are only forwarded to
        // onActivityResult.
        if(resultCode == Activity.RESULT_OK) {
            String barcode = "";
            String inst_knz = "";

            if (requestCode == 1001) {
                String scanString = data.getStringExtra("OUT_PARAM_SCAN");
                // The scanner output is read as "barcode;institution code", e.g. "X;123" gives
                // barcode "X" and inst_knz "123".
                String[] scanParts = scanString.split(";");
                barcode = scanParts[0];
                inst_knz = scanParts[1];
                AppHelpers.logUserAction("Versichertenkartescan: Success");
                this.searchResponse = new SucheKostentraegerResponse();
                Integer instKnz = Integer.parseInt(inst_knz);
                ArrayList<String> queryArgs = new ArrayList<>();
                IdArgFiller.addConcatenated(instKnz, "", queryArgs);
                // Looks up the single local cost bearer whose InstKnz matches the scanned code.
                Kostentraeger mOrganisation = (Kostentraeger) AppServices.kostentraegerListFilter.dao.findUnique("InstKnz=?",
                        queryArgs.toArray(new String[queryArgs.size()]));
                if(mOrganisation != null) {
                    SucheKostentraeger searchResult = new SucheKostentraeger();

                    searchResult.setExtId(mOrganisation.KostentraegerId);
                    searchResult.Bezeichnung = mOrganisation.Bezeichnung;
                    searchResult.Traegerart = mOrganisation.Traegerart;
                    searchResult.Zusatz = mOrganisation.Zusatz;
                    searchResult.InstKnz = mOrganisation.InstKnz;
                    searchResult.Reihenfolge = mOrganisation.ReihenfolgeTraegerArt;
                    searchResult.TraegerartId = mOrganisation.TraegerartId;
                    searchResult.Debitor = mOrganisation.Debitor;
                    searchResult.Adresse = mOrganisation.Adresse;
                    // The scanned barcode goes into VersNummer, and the filled result is cached
                    // under "KOSTENTRAEGER_SUCHE_RESULT" before the detail screen opens.
                    searchResult.VersNummer = barcode;

                    AppServices.hashFilter.setValue("KOSTENTRAEGER_SUCHE_RESULT", searchResult);

                    startKostentraegerDetails();
                }
                else {
                    // Without a local match a server search by institution code runs, but only if
                    // the connection check passes; the callback receives barcode and code.
                    if (MyActivityUIHelper.checkConnection(SearchChooseCheckList.this, true)) {
                        SearchSyncRequest request = new SearchSyncRequest(SyncLogTrigger.AD_HOC_GET, searchType, inst_knz);
                        request.resumeWith(new KostentraegerSearchCallback(SearchChooseCheckList.this, barcode, inst_knz));
                    }
                }
                // Returns early, so scanner results are never forwarded to onActivityResult.
                return;
            } else if(requestCode == 1002) {
                // An OK result from the detail screen ends this list too, reporting OUT_PARAM_SCAN
                // true to its own caller.
                Intent outIntent = new Intent().putExtra("OUT_PARAM_SCAN", true);
                setResultWithRequestCode(Activity.RESULT_OK, outIntent);
                finish();
            }
        }

        this.onActivityResult(requestCode, resultCode, data);
    }

    public final void startKostentraegerDetails() {
        Intent detailIntent = new Intent(this, KostentraegerDetails.class);
        // The client id from this intent is passed on as the index extra (0 when absent); the
        // detail screen is read-only without institution edit rights.
        detailIntent.putExtra("IN_PARAM_KLIENT_INDEX", getIntent().getIntExtra("IN_PARAM_KLIENT_ID", 0));
        detailIntent.putExtra("IN_PARAM_KOSTENTRAEGER_INDEX", (Serializable) null);
        detailIntent.putExtra("IN_PARAM_READONLY", !AppContext.institutionModule.canEdit());
        detailIntent.putExtra("IN_PARAM_FROM_OCRSUCHE", true);

        // Request code 1002 makes the detail screen's OK result close this list in
        // handleActivityResult.
        this.startActivityWithRequestCode(1002, detailIntent);
    }

    @Override
    public final boolean handleMenuItem(int itemId) {
        // The mode label opens a popup with the online and offline choices.
        if (itemId == R.id.search_options) {
            PopupMenu popupMenu = new PopupMenu(this, findViewById(R.id.search_options));
            popupMenu.setOnMenuItemClickListener(new SearchCheckMenuListener(this));
            MenuInflater menuInflater = popupMenu.getMenuInflater();
            menuInflater.inflate(R.menu.search_options_menu, popupMenu.getMenu());
            popupMenu.show();
            return true;
        }

        if(itemId == R.id.menu_item_search_online)
        {
            searchOptionsView.setText(getString(R.string.search_online));
            // The choice is stored under the class's simple name, which for this class is the key
            // onCreate reads.
            Global.analyticsHelper.putUserString(this,getClass().getSimpleName(),getString(R.string.search_online));

            searchOnline = true;
            // Clearing the response and cache makes online mode show an empty list until a new
            // search, while offline mode rebuilds the full local list.
            searchResponse = null;
            AppServices.hashFilter.removeValue("SearchChooseCheckList");
            restoreListState();

            return true;
        }
        else if(itemId == R.id.menu_item_search_offline)
        {
            searchOptionsView.setText(getString(R.string.search_offline));
            Global.analyticsHelper.putUserString(this,getClass().getSimpleName(),getString(R.string.search_offline));
            searchOnline = false;
            searchResponse = null;
            AppServices.hashFilter.removeValue("SearchChooseCheckList");
            restoreListState();

            return true;
        }
        return super.handleMenuItem(itemId);
    }

}
