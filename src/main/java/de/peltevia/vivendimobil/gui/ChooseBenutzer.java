/*
 * Lists users to pick from and returns the chosen user's externalId as
 * OUT_PARAM_SELECTED_BENUTZER_ID. A user without a PIN who has a password, has PIN login not
 * turned off and has Status bit 3 set is first sent to MitarbeiterPinEdit (request 1011), and the
 * id is returned only when that screen ends with OK. Pull to refresh runs a sync, and
 * restoreListState reloads the adapter.
 */
package de.peltevia.vivendimobil.gui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import de.peltevia.vivendimobil.data.classes.LoggingEntry.SyncLogTrigger;
import de.peltevia.vivendimobil.gui.mitarbeiter.MitarbeiterPinEdit;
import de.peltevia.vivendimobil5.R;

import unnamed.AutoLogoutManager;
import unnamed.BenutzerListAdapter;
import unnamed.PflegeConfigHelper;
import unnamed.PersonLabel;
import unnamed.PictureSyncTask;
import unnamed.SwipeRefreshListFragment;
import unnamed.SyncItemProvider;
import unnamed.SyncResult;
import unnamed.TextFormatUtils;

public class ChooseBenutzer extends SwipeRefreshListFragment {	

	public final static int DEFAULT_ID = 0;

	public final static String IN_PARAM_ALLE_BENUTZER = "IN_PARAM_ALLE_BENUTZER";
	
	public BenutzerListAdapter userAdapter = null;
	public Integer selectedUserId = null;
	public boolean allUsers = false;
	public String allUsersLabel;
	public String lastUsersLabel;
	
	@Override
	public final boolean useDefaultMenu()
	{
		// This screen shows no default menu.
		return false;
	}
	
	@Override
	public final void initContent() {
		getItemListView().setOnItemClickListener(this);

		super.initContent(); 
}
	
	
	
	@Override
	public final void onActivityResultReceived(int requestCode, int resultCode, Intent data) {
    	// selectedUserId keeps the id set before the PIN screen opened, so it is the id returned
    	// here; a cancel resets it to DEFAULT_ID.
    	if(resultCode == Activity.RESULT_OK && requestCode == 1011){
    		Intent i = new Intent();
    		i.putExtra("OUT_PARAM_SELECTED_BENUTZER_ID", selectedUserId);
			setActivityResult(RESULT_OK, i);
			finish();
    		return;
    	}
    	else if(resultCode == Activity.RESULT_CANCELED){
    		selectedUserId = DEFAULT_ID ;
    	}
		
		
		
	}
	@Override
	  public final void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    onAttachedLayout(R.layout.base_pull_to_refresh_pinned_section_list);
	    
	    setTitleAndSubtitleText(getString(R.string.choose_user_title), "");
	    
		allUsersLabel = getString(R.string.choose_user_all_users);
		lastUsersLabel = getString(R.string.choose_user_last_users);
		
		setRefreshEnabled(true);
		
		allUsers = getIntent().getBooleanExtra(IN_PARAM_ALLE_BENUTZER, false);
		// A text filter is offered for the full user list or on a shared device.
		if (allUsers || PflegeConfigHelper.isDeviceLocked()) {
			enableTextFilter();
		}
	}
	@Override
	public final void onResume() {
		super.onResume();
		AutoLogoutManager.stopMonitoring();

	}
	@Override
	public final void onPullToRefresh(boolean pushToLeft) {
		SyncLogTrigger trigger = SyncLogTrigger.PULL_TO_REFRESH; 
		// The refresh sync is a PictureSyncTask with a SyncItemProvider child, both with the
		// pull-to-refresh trigger.
		SyncResult task = new PictureSyncTask(trigger, null, 3);
		task.addChild(new SyncItemProvider(trigger, 4));
		startSync(task);
	}
	
	@Override
	public final void restoreListState() {
		// The adapter is created once; later calls only reload its users before notifying the
		// list.
		if(userAdapter == null){
			userAdapter = new BenutzerListAdapter(this, ChooseBenutzer.this, R.layout.choose_list_img_tv);
			userAdapter.loadUsers();
			setListAdapter(userAdapter);	
		} else
			userAdapter.loadUsers();
		
		userAdapter.notifyDataSetChanged();
		super.restoreListState();
	}

	@Override
	public final void onSingleItemClick(
			View view, //A view identifying the item that was clicked
			int position, //The position of the item that was clicked
			long id) {  //The row id of the item that was clicked

		selectPosition(position, false);
	    // Clicks at or past the adapter count, or on rows with no user, do nothing beyond marking
	    // the position.
	    if(userAdapter.getCount() <= position)
	    	return;
	    PersonLabel item = (PersonLabel) getItemListView().getItemAtPosition(position);
	    if(item == null || item.user == null)
	    	return;
	    selectedUserId = item.user.externalId;   
		if(!item.user.HasPin && item.user.HasPwd && !item.user.IsPinAnmeldungDeaktiviert
				&& TextFormatUtils.isBitSet(item.user.Status, 3))
		{
			Intent intent = new Intent(ChooseBenutzer.this, MitarbeiterPinEdit.class);
			intent.putExtra("IN_PARAM_USER_ID", selectedUserId);
			intent.putExtra("IN_PARAM_NO_PIN", true);
			startActivityWithRequestCode(1011, intent);
		}
		else
		{
			Intent data = new Intent();
			data.putExtra("OUT_PARAM_SELECTED_BENUTZER_ID", selectedUserId);
			setActivityResult(RESULT_OK, data);
			finish();
		}
	}	
}
