/*
 * Lists a client's traits and manages the filters that narrow the list. The filters are an
 * active-only flag, a risk value and a set of selected trait ids. loadFilterSettings fills the id
 * set from user settings or from a permission-based default, and saveFilterSettings writes it
 * back. createFilterConfig builds the filter UI from the current state, and onFilterResult writes
 * the user's choices back into the same fields. restoreListState creates the adapter on first use
 * and refreshes it afterwards. Tapping an item or the speed-dial opens KlientMerkmaleEdit with
 * request code 5004, and the list is refreshed when it returns. The speech-assistant observer is
 * registered in onCreate and removed in onDestroy.
 */
package de.peltevia.vivendimobil.gui.merkmal;

import android.content.Intent;
import unnamed.SyncItemState;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import de.peltevia.vivendimobil.common.Global;
import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.GlobalInit;
import de.peltevia.vivendimobil.data.classes.KlientMerkmal;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.UserSetting;
import de.peltevia.vivendimobil.datasource.DaoHolderMain;
import de.peltevia.vivendimobil5.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppContext;
import unnamed.AssessmentAnswerTask;
import unnamed.ComposeSwitchAdapter;
import unnamed.FilterTree;
import unnamed.KlientMerkmaleListAdapter;
import unnamed.ResourceFilterOptions;
import unnamed.SearchableListFragment;
import unnamed.SpeechAssistantResultObserver;
import unnamed.AppServices;

/**
 * Liste der Merkmale eines Klienten.
 */
public class KlientMerkmale extends SearchableListFragment {

    /**
     * Id placed first in the default trait selection built by loadFilterSettings.
     */
    public static final int DEFAULT_INDEX = 0;
    
    public KlientMerkmaleListAdapter adapter;
    
    // Speichern welche Filter selektiert sind
    public boolean filterActiveOnly = true;
    /**
     * Trait ids the list is filtered by; the "Merkmale" filter item holds this same list instance
     * as its owner.
     */
    public final MyArrayList selectedMerkmalIds = new MyArrayList();
    /**
     * Risk filter value; 0 is both the start value and the value after an empty filter choice.
     */
    public int riskFilter = 0;
    
    // Lokaler EventReceiver
    public final SpeechAssistantResultObserver dataObserver = new SpeechAssistantResultObserver(this, 9);
    
    /**
     * Passing null opens the editor for a new trait, since no IN_PARAM_MERKMAL_INDEX extra is
     * added. The editor opens read-only when the traits module does not allow editing.
     */
    public final void openEditor(KlientMerkmal merkmal) {
        Intent intent = new Intent(this, KlientMerkmaleEdit.class);

        intent.putExtra("IN_PARAM_READONLY", !AppContext.clientTraitsModule.canEdit());
        intent.putExtra("IN_PARAM_KLIENT_ID", klient.externalId);

        if (merkmal != null)
            intent.putExtra("IN_PARAM_MERKMAL_INDEX", merkmal.externalId);

        startActivityWithRequestCode(5004, intent);
    }


    @Override
    public final void initContent() {
        updateKlientTitle(getString(R.string.klient_merkmale), true);
        getListView().setOnItemClickListener(this);
        super.initContent();
    }

    @Override
    public final void removeObject(ObjectDB objectDB) {
        // Null is ignored; otherwise the record is saved with ModFlag 3 and dropped from the
        // adapter, not deleted outright.
        if (objectDB != null) {
            // diesen Datensatz als gelöscht markieren
            objectDB.ModFlag = 3;
            AppServices.klientMerkmalDao.saveMerkmal((KlientMerkmal) objectDB);
            adapter.remove((KlientMerkmal) objectDB);
        }
    }

    @Override
    public final void onActivityResultReceived(int requestCode, int resultCodeChildActivity, Intent data) {
        // The list is refreshed after an OK from the editor (5004) and after any cancelled child;
        // other result codes leave it as is.
        if (resultCodeChildActivity == RESULT_OK) {
            if (requestCode == 5004)
                restoreListState();


        } else if (resultCodeChildActivity == RESULT_CANCELED) {
            restoreListState();
        }

        onActivityResult(requestCode, resultCodeChildActivity, data);
    }
    
    /**
     * Filterauswahl aus den Benutzereinstellungen laden; ohne gespeicherte
     * Auswahl werden alle erlaubten Merkmale gewählt.
     * @param shouldSaveFilters
     */    
    @Override
    public final void loadFilterSettings(boolean shouldSaveFilters) {
        selectedMerkmalIds.clear();

        List configuredMerkmale = AppServices.userSettings.getListSetting(UserSetting.UserSettingType.KlientMerkmaleMerkmalArt);

        // With no saved selection, a default is built from id 0 plus every trait whose group the
        // user may at least read, or which has no group. For example, if group 1 is readable and
        // group 2 is not, and traits 10 (group 1), 11 (group 2) and 12 (no group) exist, the
        // selection becomes [0, 10, 12].
        if (configuredMerkmale.size() == 0) {

            selectedMerkmalIds.add(DEFAULT_INDEX);

            ArrayList<Integer> availableGroupIds = new MyArrayList();

            for (GlobalInit globalInit : (ArrayList<GlobalInit>) DaoHolderMain.globalInitKlientMerkmalgruppeDao.findAll()) {
                if (AppContext.clientTraitsModule.hasReadAtLeast(globalInit)) {
                    availableGroupIds.add(globalInit.externalId);
                }
            }

            for (GlobalInit globalInit : (ArrayList<GlobalInit>) DaoHolderMain.globalInitKlientMerkmalDao.findAll()) {
                if (availableGroupIds.contains(globalInit.Bereich) || globalInit.Bereich == null) {
                    selectedMerkmalIds.add(globalInit.externalId); 
                }
            }
        } else {
            // A saved selection is used as stored, without rechecking read permissions.
            selectedMerkmalIds.addAll(configuredMerkmale);
        }
    }

    /**
     * Filterauswahl in den Benutzereinstellungen speichern.
     */
    @Override
    public final void saveFilterSettings() {
        AppServices.userSettings.saveListSetting(UserSetting.UserSettingType.KlientMerkmaleMerkmalArt, selectedMerkmalIds);
    }
    
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.base_list);
        
        // Search is switched off and the filters are set up before the fragment is shown.
        searchEnabled = false;
        setupLongClickListener();

        initFilters();

        // Registration is paired with removal in onDestroy so the global manager keeps no
        // reference to a destroyed fragment.
        Global.speechAssistantManager.addObserver(dataObserver);
    }

    @Override
    public final void onDestroy() {
        Global.speechAssistantManager.removeObserver(dataObserver);
        super.onDestroy();
    }

    @Override
    public final void onSpeedDialDetached() {
        openEditor(null);
    }

    @Override
    public final void restoreListState() {
        // The first call creates and attaches the adapter; later calls only re-filter its items.
        if (adapter == null) {
            adapter = new KlientMerkmaleListAdapter(this, this, R.layout.klient_merkmale_list_item);
            adapter.refreshFilteredItems();
            setListAdapter(adapter);
        } else {
            adapter.refreshFilteredItems();
        }
        
        ArrayList newItems = new ArrayList<>();
        newItems.addAll(adapter.items);
        adapter.notifyDataSetChanged();
        
        super.restoreListState();
    }

    @Override
    public final int getFilterBarLayout() {
        return R.layout.filterbar_chips_single;
    }

    @Override
    public final FilterTree createFilterConfig() {
        FilterTree filtertree = new FilterTree();
                
        // Filter ids 0, 1 and 2 are the cases handled in onFilterResult. The context carries the
        // current state, 1 for active-only and 0 otherwise.
        AssessmentAnswerTask filterItemActive = new AssessmentAnswerTask(0, 0, getString(R.string.filter_view_nach_gueltigkeit), true);
        filterItemActive.context = filterActiveOnly ? 1 : 0;
        filtertree.addFilter(filterItemActive, new ResourceFilterOptions(5), this);
   
        AssessmentAnswerTask filterItemRisiko = new AssessmentAnswerTask(1, 0, getString(R.string.filter_view_nach_risiko), true);
        filterItemRisiko.context = riskFilter;
        filtertree.addFilter(filterItemRisiko, new ResourceFilterOptions(6), this);
                
        AssessmentAnswerTask filterItemMerkmale = new AssessmentAnswerTask(2, 0, getString(R.string.filter_view_merkmale), false);
        ((SyncItemState) filterItemMerkmale.payload).description = getString(R.string.filter_view_merkmale);
        // Giving the filter the live id list lets it show the current selection without copying.
        filterItemMerkmale.owner = selectedMerkmalIds;
        
        filtertree.addFilter(filterItemMerkmale, new ComposeSwitchAdapter(13), this);
            
        return filtertree;
        
    }

    /**
     * Flips the active-only filter, swaps the menu icon to match, and redisplays the list.
     */
    public void toggleFilter(MenuItem item) {
        filterActiveOnly = !filterActiveOnly;
        if (filterActiveOnly)
            item.setIcon(R.drawable.vc_filter);

        else
            item.setIcon(R.drawable.vc_filter_disabled);

        restoreListState();
    }

    @Override
    public final boolean isEditable() { 
        return AppContext.clientTraitsModule.canEdit();
    }

    // the edit check decides the add button too
    @Override
    public final boolean supportsSpeedDial() {
        return isEditable();
    }

    @Override
    public final void onFilterResult(int filterItemId, MyArrayList selectedItems) {

        switch (filterItemId) {

            // An empty choice turns active-only off; otherwise only a first value of 1 turns it
            // on.
            case 0:
                filterActiveOnly = false;
                if (selectedItems.size() > 0) {
                    int filterData = (Integer) selectedItems.get(0);
                    
                    filterActiveOnly = filterData == 1;

                }
                break;

            case 1:
                riskFilter = 0;
                if (selectedItems.size() > 0) {
                    riskFilter = (Integer) selectedItems.get(0);
                }
                break;

            case 2:
                // The selection is replaced as a whole; an empty choice leaves no trait ids
                // selected. This method only updates state and does not refresh the list itself.
                selectedMerkmalIds.clear();

                if (selectedItems.size() > 0) {
                    selectedMerkmalIds.addAll(selectedItems);
                }

                break;
            default:

                break;
        }
    }

    @Override
    public final void onSingleItemClick(View v, int position, long id) {
        // Clicks at positions beyond the adapter's item count are ignored.
        if (adapter.getCount() > position) {
            KlientMerkmal merkmal = (KlientMerkmal) getListView().getItemAtPosition(position);

            if (merkmal != null) {
                openEditor(merkmal);
            }
        }
    }

}
