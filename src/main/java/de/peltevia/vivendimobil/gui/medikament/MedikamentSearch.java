/*
 * Searches medications by text or scanned code and returns the chosen one's id to the caller. In
 * offline mode, restoreListState filters the local database by the search text. In online mode,
 * startSearch runs a PnwSearchSyncTask, needsRefresh collects its results into onlineResults, and
 * restoreListState copies them into the adapter. The mode is read from and saved to a user setting
 * and is switched through the options menu. onConfirm makes sure the chosen record exists locally,
 * matching by PZN, before returning its id and application form.
 */
package de.peltevia.vivendimobil.gui.medikament;

import android.content.Intent;
import unnamed.AppServices;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;
import androidx.core.view.MenuItemCompat;

import de.peltevia.vivendimobil.common.Global;
import de.peltevia.vivendimobil.data.classes.DialogWhenLargeMode;
import de.peltevia.vivendimobil.data.classes.LoggingEntry.SyncLogTrigger;
import de.peltevia.vivendimobil.data.classes.Medikament.Medikament;
import de.peltevia.vivendimobil.data.classes.UserSetting;
import de.peltevia.vivendimobil.gui.WebViewBrowser;
import de.peltevia.vivendimobil.gui.base.controls.LabelTextPicker;
import de.peltevia.vivendimobil.gui.base.controls.MyImageButton;
import de.peltevia.vivendimobil5.R;

import java.util.ArrayList;
import java.util.Arrays;

import unnamed.ClickHandler;
import unnamed.ContextMenuBuilder;
import unnamed.DeferredCallRunnable2;
import unnamed.FilterDefaults;
import unnamed.MedicationOrderMenu;
import unnamed.MedikamentListAdapter;
import unnamed.MedikamentMenuListener;
import unnamed.PnwSearchSyncTask;
import unnamed.SearchableListFragment;
import unnamed.SyncResult;
import unnamed.TextFormatUtils;
import unnamed.ViewBinder;
import unnamed.ViewClickDispatcher;

public class MedikamentSearch extends SearchableListFragment implements ViewBinder {

	public MedikamentListAdapter resultAdapter = null;
	/**
	 * Hits of the last finished online search; needsRefresh refills this list, and it is shown
	 * only while onlineSearch is true.
	 */
	public final ArrayList onlineResults = new ArrayList();
	public LabelTextPicker searchField = null;
	/**
	 * true searches online and false searches the local database; onCreateOptionsMenu forces false
	 * outside the countries it checks.
	 */
	public boolean onlineSearch = false;

	public final static int NO_FLAGS = 0;

	public TextView searchOptionsView;

	@Override
	public final DialogWhenLargeMode getDialogWhenLargeMode(){
		return DialogWhenLargeMode.Dialog;
	}

	@Override
	public final void handleActivityResult(int requestCode, int resultCode, Intent data){
		if (resultCode == RESULT_OK){
			// Result of the scan screen: the list is emptied, the code is normalised and searched,
			// and the list is rebuilt even when no code came back.
			if (requestCode == 9876){
				resultAdapter.clear();

				String barcode = data.getStringExtra("OUT_PARAM_SCAN");
				if (barcode != null && !TextUtils.isEmpty(barcode)){
					//8stellig suchen
					barcode = barcode.trim().replace("-", "");
					
					// Hyphens and surrounding spaces are dropped and the code is left-padded with
					// zeros to eight characters, e.g. "1234-567" becomes "01234567".
					String pzn = TextFormatUtils.padStart(8, barcode, "0");
					if (!TextUtils.isEmpty(pzn)){
						searchField.setText(pzn);
						startSearch();
					}
				}
				this.restoreListState();
			}
		}
		onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public final void loadFilterSettings(boolean first){
		onlineSearch = AppServices.userSettings.getBoolSetting(UserSetting.UserSettingType.MedikamentIsamSearch, false);
	}

	@Override
	public final void saveFilterSettings(){
		// The mode is kept as 1 or 0 under the same setting that loadFilterSettings reads.
		AppServices.userSettings.saveIntSetting(onlineSearch ? 1 : 0, UserSetting.UserSettingType.MedikamentIsamSearch);
	}

	@Override
	public final boolean onConfirm(){
		Intent output = new Intent();
		if (resultCode == RESULT_OK){
			int index = activatedPosition;
			// Positions outside the list, such as -1 when nothing is activated, count as no
			// selection; then a toast is shown and returning false keeps the screen open.
			Medikament selected = index >= 0 && index < getListView().getCount()
					? (Medikament) getListView().getItemAtPosition(activatedPosition) : null;
			if (selected == null){
				showToast(Toast.LENGTH_LONG, getString(R.string.warning_choose_medikament));
				return false;
			}
			if (selected.externalId == null){
				// noch nicht lokal gespeichert: über die PZN abgleichen
				ArrayList stored = AppServices.medikamentDao.searchMedikamente(selected.PZN, false);
				if (stored.size() == 0){
					AppServices.medikamentDao.dao.insert(selected);
				}else{
					Medikament existing = (Medikament) stored.get(0);
					selected.externalId = existing.externalId;
					// A stored record with no positive external reference (null or -1) is
					// overwritten by the chosen one when that one has a positive reference, and
					// the chosen one then supplies the application form.
					if (selected.getExtId() != null && selected.getExtId().intValue() > 0
							&& (existing.getExtId() == null || existing.getExtId().intValue() == -1)){
						AppServices.medikamentDao.dao.update(selected);
						existing = selected;
					}
					if (existing.ApplikationFormId != null){
						output.putExtra("OUT_PARAM_APPLIKATION_ID", existing.ApplikationFormId);
					}
				}
			}else{
				if (selected.ApplikationFormId != null){
					output.putExtra("OUT_PARAM_APPLIKATION_ID", selected.ApplikationFormId);
				}
			}
			output.putExtra("OUT_PARAM_MEDIKAMENT_ID", selected.externalId);
			finishWithResult(RESULT_OK, output);
			return true;
		}
        // Cancelling returns RESULT_CANCELED with an empty intent.
        finishWithResult(RESULT_CANCELED, output);
		return true;
	}

    @Override
	public final void onContextAction(int id, Object clickedItem){
		Medikament med = (Medikament)clickedItem;
		// Both actions pass the PZN: the info action opens the web view with service 1, and the
		// picture action opens MedikamentMediBild.
		if (id == R.id.medikamente_search_context_menu_info){
			Intent information = new Intent(this, WebViewBrowser.class);
			information.putExtra("IN_PARAM_WEB_SERVICE", 1);
			information.putExtra("IN_PARAM_CONTENT", med.PZN);
			startActivity(information);
		}else if (id == R.id.medikamente_search_context_menu_medibild){
			Intent information = new Intent(this, MedikamentMediBild.class);
			information.putExtra("IN_PARAM_CONTENT", med.PZN);
			startActivity(information);
		}		
 	}

    /** {@inheritDoc} */
	@Override 
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

        setContentLayout(R.layout.base_list);
        
		setTitleAndSubtitleText(getString(R.string.medikament_search), "");
		setEmptyText(getString(R.string.medikament_search_empty));
		
		setBottomButtons(R.string.medikament_search_cancel, R.string.choose);
		
		searchField = (LabelTextPicker) findViewById(R.id.medikament_search_value);
	    searchField.setEndIconAction(R.id.icon_diagnoseCodeSearch, new DeferredCallRunnable2(this, 18));
		
		MyImageButton image = (MyImageButton) findViewById(R.id.barcode_scan);
        image.setOnClickListener(new ViewClickDispatcher(this, 19));
        image.setVisibility(View.VISIBLE);

        createCompleted = true;
	}

    @Override
    public final boolean onCreateOptionsMenu(Menu menu){
        super.onCreateOptionsMenu(menu);
        
        // Outside the countries this check accepts, online search is turned off and no search
        // option menu is added.
        if (!MedicationOrderMenu.isCountryDEorLX()){
        	onlineSearch = false;
            return true;
         }
        getMenuInflater().inflate(R.menu.search_option, menu);
	    
        final MenuItem item = menu.findItem(R.id.menu_item_search);
        final View actionView = MenuItemCompat.getActionView(item);
				
        if (actionView != null){
        	searchOptionsView = (TextView)actionView.findViewById(R.id.search_options);
        	searchOptionsView.setOnClickListener(new ClickHandler(this, 18));
        	
        	// The label shows the current mode; restoreListState and handleMenuItem keep it in
        	// step afterwards.
        	if (searchOptionsView != null){
        		if (onlineSearch){
        			searchOptionsView.setText(getString(R.string.search_online));
        		}
        		else
        			searchOptionsView.setText(getString(R.string.search_offline));
        	}
        }
        
        return true;
    }	
    
    @Override
	public final int getFilterBarLayout(){
		return R.layout.filterbar_medikament_search;
	}
    
    @Override 
	public final void onResumeList(){
		getListView().setOnItemClickListener(this);
		super.onResumeList();
	}

    @Override
	public final void onSingleItemClick(View view, int position, long id){
		selectPosition(position, false);
	}

    @Override
	public final void restoreListState(){
		// The adapter is created once and reused; later calls only refill it.
		if (resultAdapter == null){
			resultAdapter = new MedikamentListAdapter(this, this, R.layout.medikament_search_item);
	        resultAdapter.actionListener = this;
	        setListAdapter(resultAdapter);
		}
		
        if (searchOptionsView != null){
    		if (onlineSearch){
    			searchOptionsView.setText(getString(R.string.search_online));
    		}
    		else
    			searchOptionsView.setText(getString(R.string.search_offline));
    	}

		// Online mode shows the last online hits without querying again.
		if (onlineSearch){
			resultAdapter.clear();
			resultAdapter.addAll(onlineResults);
		}else{
			String value = searchField.getText();
	        //filtermäßig in den adapter setzen
			resultAdapter.items.clear();
	        // An empty search text leaves the list empty; otherwise only local hits with a
	        // positive external reference are listed.
	        if (!TextUtils.isEmpty(value)){
	        	ArrayList filtered = new ArrayList();
		        ArrayList hits = AppServices.medikamentDao.searchMedikamente(value, true);
		        for(Object hit : hits){
		        	Medikament db = (Medikament) hit;
		        	if (db.getExtId() != null && db.getExtId() > 0){
		        		filtered.add(db);
		        	}
		        }
	        	resultAdapter.items.addAll(filtered);
	        }
            resultAdapter.commitNewItem();
		}
		
		super.restoreListState();
	}

	public final void startSearch(){
		resultAdapter.clear();
		
		if (onlineSearch){
			// Online searches need at least five characters; shorter input only shows a warning
			// and leaves the list cleared.
			if (!TextUtils.isEmpty(searchField.getText()) && searchField.getText().length() >= 5){
		        PnwSearchSyncTask task = new PnwSearchSyncTask(SyncLogTrigger.AD_HOC_GET);
		        task.query = searchField.getText();
		        startSync(task);
			}else{
				Toast.makeText(this, R.string.isam_search_name_length_warning, Toast.LENGTH_LONG).show();
			}
		}else{
			// Offline searching is the local filtering done in restoreListState.
			restoreListState();
		}
	}

	@Override
	public final boolean handleMenuItem(int pos){
		// The options label opens a popup whose choices come back here as the online and offline
		// items.
		if (pos == R.id.search_options){
			PopupMenu popup = new PopupMenu(this, findViewById(R.id.search_options));
			popup.setOnMenuItemClickListener(new MedikamentMenuListener(this));
			MenuInflater inflater = popup.getMenuInflater();
			inflater.inflate(R.menu.search_options_menu, popup.getMenu());
			popup.show();
			return true;
		}else if (pos == R.id.menu_item_search_online){
			this.searchOptionsView.setText(this.getString(R.string.search_online));
			Global.analyticsHelper.putUserString(this, getClass().getSimpleName(), this.getString(R.string.search_online));
			// Switching mode only updates the label, the analytics entry and the flag; results
			// change with the next search.
			onlineSearch = true;
			return true;
		}else if (pos == R.id.menu_item_search_offline){
			this.searchOptionsView.setText(this.getString(R.string.search_offline));
			Global.analyticsHelper.putUserString(this, getClass().getSimpleName(), this.getString(R.string.search_offline));
			onlineSearch = false;
			return true;
		}else{
			return super.handleMenuItem(pos);
		}
	}
	
	@Override 
	public final boolean needsRefresh(SyncResult task){
		// Cleared before the type check, so any finished task removes the previous online hits.
		// storedObject is cast as a Medikament array.
		onlineResults.clear();
		if (task instanceof PnwSearchSyncTask){
			PnwSearchSyncTask search = (PnwSearchSyncTask)task;
			onlineResults.addAll(Arrays.asList((Medikament[]) search.storedObject));
		}
		
		// Any non-null task asks for a refresh, whether or not it was a search.
		if (task != null){
			return true;
		}else
			return false;
	}

    @Override
	public final void bind(View view, Object value){
		
		Medikament med = (Medikament)value;
		// For a medication, shows a popup at the view with the info and picture entries that
		// onContextAction handles.
		if (med != null){
			ContextMenuBuilder builder = new ContextMenuBuilder(this, value);
    		builder.addItemWithIcon(R.id.medikamente_search_context_menu_info, R.string.medikament_search_info, R.id.icon_info);
			builder.addItemWithIcon(R.id.medikamente_search_context_menu_medibild, R.string.medikament_search_medibild, R.id.icon_medi);
			builder.showPopup(view);
		}
	}

}
