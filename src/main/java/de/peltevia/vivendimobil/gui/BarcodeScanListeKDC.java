/*
 * Shows the barcodes stored in the local database as a list and connects to a Bluetooth barcode
 * reader held in Global.kdcReader. The activity registers itself as the reader's data and
 * connection listener. Scans and state changes arrive through those callbacks and are passed to
 * the UI thread as BarcodeScanTask runnables, and the status text is shown the same way. A sync
 * reads the number of records stored on the reader, opens a progress dialog and asks the reader
 * for stored data. Selecting a row with a client id opens that client's details, either in the
 * side pane on tablets or in a separate activity. The last chosen barcode action filter is saved
 * in the settings and restored on create.
 */
package de.peltevia.vivendimobil.gui;

import android.app.ProgressDialog;
import unnamed.AppServices;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.util.SparseIntArray;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;

import de.peltevia.vivendimobil.common.Global;
import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.Barcode;
import de.peltevia.vivendimobil.datasource.DaoHolderMain;
import de.peltevia.vivendimobil.data.classes.BarcodeAktion;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.datasource.main.DaoListAdapter;
import de.peltevia.vivendimobil.gui.Fragments.PersonDetailFragment;
import de.peltevia.vivendimobil.gui.base.controls.LabelSpinner;
import de.peltevia.vivendimobil5.R;

import java.util.ArrayList;
import java.util.Collections;

import pelvatia.kdc.sdk.KDCBarcodeDataReceivedListener;
import pelvatia.kdc.sdk.KDCConnectionListener;
import pelvatia.kdc.sdk.KDCConstants;
import pelvatia.kdc.sdk.KDCData;
import pelvatia.kdc.sdk.KDCReader;

import unnamed.RunnableDialogClickListener;
import unnamed.CallbackHandler;
import unnamed.KdcConnectThread;
import unnamed.BarcodeScanTask;
import unnamed.BarcodeScanClickListener;
import unnamed.AppHelpers;
import unnamed.ScanTimeSetListener;
import unnamed.BluetoothConnectedNotifier;
import unnamed.DisconnectedToastRunnable;
import unnamed.PermissionUtil;
import unnamed.BarcodeScanAdapter;
import unnamed.SearchableListFragment;
import unnamed.MultiActionTask;
import unnamed.TextFormatUtils;
import unnamed.FilterDefaults;
import unnamed.SyncResult;
import unnamed.AppContext;

public class BarcodeScanListeKDC extends SearchableListFragment 
		   		               implements KDCBarcodeDataReceivedListener,
		   		               			  KDCConnectionListener {
	/**
	 * Fallback position used when the filter result intent carries no selected element.
	 */
	public static final int defaultValue = 0;
	public LabelSpinner filterSpinner;
	public BarcodeScanListeKDC activity;
	public BluetoothDevice connectedDevice;
	public BarcodeScanAdapter barcodeAdapter = null;
	public Barcode selectedBarcode = null;
	/**
	 * Set to true when startSync begins and back to false when the reader reports state 3.
	 */
	public boolean syncInProgress = false; 
	public int syncCounter = 0;
	public int syncTotal = 0;
	public int selectedDeviceIndex = 0;
	public String statusText = "";
	public ArrayList availableDevices = new ArrayList();
	public int retryCount = 0;
	public boolean syncEnabled = false;
	/**
	 * Created with the activity at volume 100 on the notification stream, and released in
	 * onDestroy.
	 */
	public final ToneGenerator toneGenerator = new ToneGenerator(AudioManager.STREAM_NOTIFICATION, 100);
	/**
	 * Filled once, when the activity is constructed, from klientDao.getIdMap(true).
	 */
	public final SparseIntArray indexMap = DaoHolderMain.klientDao.getIdMap(true);
    public final MyArrayList actionList = new MyArrayList<>();
    public final MultiActionTask handler = new MultiActionTask(this, 1);

	/*	***********************************************************************
	 * Scanner data format settings
	 ***********************************************************************/
	public static void configureKdc(BarcodeScanListeKDC parent) {
		// Among the optional fields only the timestamp is attached. Fields are separated by
		// semicolons and records by CR LF, and auto-erase is switched off.
		Global.kdcReader.EnableAttachType(false);
		Global.kdcReader.EnableAttachSerialNumber(false);
		Global.kdcReader.EnableAttachTimestamp(true);
		Global.kdcReader.EnableAttachLocation(false);
		Global.kdcReader.SetDataDelimiter(KDCConstants.DataDelimiter.SEMICOLON);
		Global.kdcReader.SetRecordDelimiter(KDCConstants.RecordDelimiter.CRnLF);          
		Global.kdcReader.EnableAutoErase(false);
	}
/*	************************************************************************
	 * Barcode scanned -> handle it on the UI thread
	 ************************************************************************/
	@Override
	public final void BarcodeDataReceived(final KDCData data) {
		// must be run on UI thread
		try {
			// The reader invokes this callback outside the UI thread, so the data is wrapped in a
			// mode 1 task and posted to the UI thread. If posting fails, only the data is logged.
			runOnUiThread(new BarcodeScanTask(this, data, 1));
		} catch (Exception e) {
			Log.d("MainFrmDashboard", "data = " + data);
		} 
	}
/*	***********************************************************************
	 * Connection state of the scanner changed, update the UI
	 ***********************************************************************/
	@Override
	public void ConnectionChanged(BluetoothDevice bluetoothDevice, int state) {
		updateConnectionState(bluetoothDevice, state, true);
	}

	/**
	 * Maps the reader's numeric state to a status string: 1 search, 2 connecting, 3 connected, 4
	 * disconnected, 5 failed, and anything else an empty string. The local statusText is separate
	 * from the field of the same name; only state 3 writes the field, as "name - address". The
	 * resulting string is always posted as a mode 2 task, whichever state came in.
	 */
	public void updateConnectionState(BluetoothDevice bluetoothDevice, int state, boolean fromListener) {
		String statusText;
		
        switch (state) {
        	case 3:
                syncInProgress = false;
        		statusText = getString(R.string.barcodelist_state_connected);
        		if (bluetoothDevice != null) {
        			this.statusText = bluetoothDevice.getName() + " - " + bluetoothDevice.getAddress();
        		}
    			// On connect, message 1001 is posted to the handler with a delay of one second,
    			// and a notifier is run that receives fromListener and the device.
    			handler.sendMessageDelayed(handler.obtainMessage(1001), 1000L);
        		runOnUiThread(new BluetoothConnectedNotifier(this, fromListener, bluetoothDevice));
                break;
        	case 2:
        		statusText = getString(R.string.barcodelist_state_connecting);
                break;
        	case 1:
        		statusText = getString(R.string.barcodelist_state_search);
                break;
        	case 4:
        		statusText = getString(R.string.barcodelist_state_disconnected);
        		runOnUiThread(new DisconnectedToastRunnable(this));
                break;
        	case 5:
        		statusText = getString(R.string.barcodelist_state_failed);
                break;
            default:
            	statusText = "";

        }
        
        // The text is cast to Object so the constructor overload that takes an Object is chosen.
        runOnUiThread(new BarcodeScanTask(this, (Object) statusText, 2));
	}
/*	************************************************************************
	 * Let the user choose a scanner
	 ************************************************************************/
	public void showDeviceChooser() {
		// retrieve list of available devices
		int idx;
		// The list is fetched again on every call, so it reflects the devices that are available
		// now.
		availableDevices = KDCReader.GetAvailableDeviceList();
		
    	// Item 0 is always the auto-search entry, and device i sits at index i+1. For example, two
    	// devices give three items, and the second device is at index 2.
    	CharSequence[] items = new CharSequence[availableDevices.size() + 1];
    	items[0] = getString(R.string.barcodelist_state_auto_search);
    	for (idx = 0; idx < availableDevices.size(); idx++) {
    		BluetoothDevice bluetoothDevice = (BluetoothDevice) availableDevices.get(idx);
    		items[idx + 1] = bluetoothDevice.getName() + " - " + bluetoothDevice.getAddress();
    	}
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(getString(R.string.barcodelist_scanner_connect));
        // selectedDeviceIndex marks the preselected row. It indexes items, so 0 means auto search.
        builder.setSingleChoiceItems(items, selectedDeviceIndex, new BarcodeScanClickListener(this, 0));
        builder.setPositiveButton(R.string.ok, new RunnableDialogClickListener(new BarcodeScanTask(this, (Object) items, 0),0));
        builder.setNeutralButton(R.string.cancel, new RunnableDialogClickListener(null,1));
        builder.create().show();				
	}

	@Override
	public boolean needsRefresh(SyncResult task) {
		return false;
	}
/*	************************************************************************
	 * Show the barcode detail info
	 ************************************************************************/
	public void showSelectedBarcodeDetail(int position) {
		// The selection and the activated position are reset first. If position is not below the
		// adapter count, they stay null and -1 and the detail pane is hidden.
		selectedBarcode = null;
        activatedPosition = -1;
     
		if (barcodeAdapter.getCount() > position) {
			selectedBarcode = (Barcode)barcodeAdapter.getItem(position);
            activatedPosition = position;
		}
		
		// Details are shown only when the barcode is linked to a client and the resident module
		// flag is set. In every other case the detail container is made invisible.
		if ((selectedBarcode != null) && 
			(selectedBarcode.KlientId != null) &&
			(AppContext.residentModule.isFlagSet())) {
			/*
			 * Two-pane layout
			 */	
			if (isTablet()) {
				setViewVisibility(R.id.item_detail_container, View.VISIBLE);
				
			    PersonDetailFragment personDetailFragment = 
			    		(PersonDetailFragment)getSupportFragmentManager().findFragmentById(R.id.item_detail_container);
			    // A fragment that already exists is reused by setting its klientId and calling
			    // onViewReady. A new fragment is created read-only with the client id as its
			    // argument.
			    if (personDetailFragment == null) {
			    	personDetailFragment = new PersonDetailFragment();
				    Bundle args = new Bundle();
				    args.putBoolean("IN_PARAM_READONLY", true);
				    args.putInt("IN_PARAM_KLIENT_ID", selectedBarcode.KlientId);
				    personDetailFragment.setArguments(args);
				    getSupportFragmentManager().beginTransaction()
				    .replace(R.id.item_detail_container, personDetailFragment)
				    .commit();
			    } else {
			    	personDetailFragment.klientId = selectedBarcode.KlientId;
			    	personDetailFragment.onViewReady();
			    }
			} else {
				/*
				 * Single pane: 1) show the list 
				 * 				2) open detail activity after click to item
				 */	
				
				Intent detailIntent = new Intent(this, PersonDetails.class);
				detailIntent.putExtra("IN_PARAM_KLIENT_ID", selectedBarcode.KlientId);
				startActivity(detailIntent);
			} 
		} else {
			setViewVisibility(R.id.item_detail_container, View.INVISIBLE);
		}
	}
/*	***********************************************************************
	 * Start reading the stored barcodes from the scanner
	 ***********************************************************************/
	public void startSync(int nrOfRecords) {
		// Nothing happens unless syncing is enabled and a reader exists and is connected. These
		// checks run before any state is changed.
		if (!syncEnabled) {
			return;
		}
		if(Global.kdcReader == null){
			return;
		}
		if (!Global.kdcReader.IsConnected()){
			return;
		}
		String title = "";
		boolean indeterminate = false;
		
		syncCounter = 0;
		syncTotal = nrOfRecords;
		// read the total no of records
		if (nrOfRecords == 0) {
			syncTotal = Global.kdcReader.GetNumberOfStoredBarcode();
		}
	
		if (syncTotal <= 0) {
			showToast(Toast.LENGTH_LONG, getString(R.string.pelvatia_no_data_to_sync)); 
			return;
		}
		
		syncInProgress = true;

		title = getString(R.string.barcodelist_sync_start);
		
      	// The screen is locked to its current orientation so that a rotation does not recreate the
      	// activity while the progress dialog is open.
      	setRequestedOrientation(getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE
      			? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);	
		/*
		 * Show the progress indicator
		 */	
 
    	if (progressDialog == null) {
			progressDialog = new ProgressDialog (this);
			progressDialog.setIndeterminate(true);	
			progressDialog.setCancelable(true);
    	}
    	
		progressDialog.setTitle(title);
        
     	if (syncTotal > 0) {
     		progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL );
			progressDialog.setMax(syncTotal);	        	
			progressDialog.setIndeterminate(indeterminate);
    	}
        
		progressDialog.show();	
		
		// Only a single stored-data request is sent to the reader here. syncCounter starts at 0
		// for tracking the records that come back.
		Global.kdcReader.GetStoredDataSingle();
		return;		
	}

	@Override
	public void onResumeList() {
		this.getListView().setOnItemClickListener(this);
		super.onResumeList();
	}
	/**
	 * Handle activity result from the filter dialog and the bluetooth enable request
	 */
	@Override
	public void onFlowResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == RESULT_OK) {
	    	// Request code 1000 is the dataType given to the filter spinner in onCreate. The
	    	// chosen position is saved under BARCODE_SCANNER_LAST_ACTION so that onCreate can
	    	// restore it.
	    	if (requestCode == filterSpinner.dataType) {
    			int position = data.getIntExtra("OUT_SELECTED_ELEMENT_INT", defaultValue);
    			String text = data.getStringExtra("OUT_SELECTED_ELEMENT_TEXT");
				filterSpinner.setSelectedValue(position, text);
	    		AppServices.settings.setValue("BARCODE_SCANNER_LAST_ACTION", position);		
			} else if (requestCode == 1001) {
		    	if ((Global.kdcReader != null) && (Global.kdcReader.IsConnected())) {
					Global.kdcReader.SetBarcodeDataReceivedListener(activity);
					Global.kdcReader.SetKDCConnectionListener(activity);

					int status = Global.kdcReader.IsConnected() ? 3 : 1;
					updateConnectionState(Global.kdcReader.GetBluetoothDevice(), status, false);
		    	} else {
		    		showDeviceChooser(); 
		    	}
			}
		}
		// Runs for every result, including cancelled ones and ones with unknown request codes.
		onActivityResult(requestCode, resultCode, data);
	}
/*	************************************************************************
	 * Delete the barcode at the given position
	 ************************************************************************/
	@Override
	public void onIdRemoved(Integer id) {
		// The id is used as a list position to find the item.
		ObjectDB item = (ObjectDB)this.getListView().getItemAtPosition(id);

		if(item != null){
			// The item is marked with ModFlag 3 and saved before it is removed from the adapter,
			// so the change reaches the database and not only the view.
			item.ModFlag = 3;
			AppServices.barcodeDao.saveRecord((Barcode)item, false);
			barcodeAdapter.remove((Barcode)item);
        	barcodeAdapter.notifyDataSetChanged();
		}
	}
/*	************************************************************************
	 * Ask whether to disconnect the device after back button pressed
	 ************************************************************************/
	@Override
	public boolean handleBackPress() {
		// The dialog cannot be cancelled, so the user must answer yes (listener mode 2) or no
		// (mode 3). The method itself returns false right after showing it.
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setCancelable(false);
        builder.setPositiveButton(R.string.yes, new BarcodeScanClickListener(this, 2));
        builder.setNegativeButton(R.string.no, new BarcodeScanClickListener(this, 3));
        builder.setTitle(getString(R.string.barcodelist_disconnect));
        builder.setMessage(getString(R.string.barcodelist_disconnect_question));
        builder.create().show();
        
        AppHelpers.logUserAction("Barcode");	        
		
		return false;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);	
		
		setContentLayout(R.layout.base_list_with_detail);
        
		setTitleOnly(statusText = getString(R.string.mainfrm_barcodelist));
		setEmptyText(R.string.empty_barcodelist);
		addButton(-1, R.string.barcodelist_erfassung_beenden);

		syncEnabled = AppContext.barcodeModule.isFlagSet();	
		
		// Set before any dialog is built, because showDeviceChooser and handleBackPress use it as
		// the dialog context.
		activity = this;
		
		// check if we have bluetooth permissions, else ask to enable bluetooth
		
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
			String[] perms = {"android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_CONNECT"};
			if (!PermissionUtil.hasPermissions(this, perms)) {
				ActivityCompat.requestPermissions(this, perms, 124);
			}
		} else {
			startActivityWithRequestCode(1001, new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE));
		}
		// load the barcode actions for the filter

		actionList.addAll(AppServices.barcodeAktionRepository.dao.findAll());
		
		filterSpinner = findViewById(R.id.filter_spinner);
		
		filterSpinner.setLabelText(getString(R.string.barcodelist_action));
		filterSpinner.setDataType(1000);
		filterSpinner.setOnShowChooseListActivity(new CallbackHandler(this, 10));
		
		// restore the last filter

		BarcodeAktion aktion = (BarcodeAktion)actionList.find(AppServices.settings.getIntValue("BARCODE_SCANNER_LAST_ACTION"));
		
		if (aktion != null) {
			filterSpinner.setSelectedValue(aktion.externalId, aktion.Bezeichnung);
		}
				
		setupLongClickListener();
	}
/*	************************************************************************
	 * Create the options menu
	 ************************************************************************/
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.barcode_liste_menu, menu); // Inflate the menu; this adds items to the action bar if it is present.
		return true;
	}
/*	************************************************************************
	 * Enable / disable options menu
	 ************************************************************************/
	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		// sync and info only while the scanner is connected
		if((Global.kdcReader != null) && (Global.kdcReader.IsConnected())) {
			// While connected, sync is offered only when the barcode module flag allows it. While
			// disconnected, sync and info are both removed.
			if (!syncEnabled) {
				menu.removeItem(R.id.barcode_menu_item_sync);
			}
		} else {
			menu.removeItem(R.id.barcode_menu_item_sync);
			menu.removeItem(R.id.barcode_menu_item_info);
		}
		return super.onPrepareOptionsMenu(menu);
	}
/*	***********************************************************************
	 * Start searching for the scanner when bluetooth is on
	 ***********************************************************************/
	@Override
	public void onStart() {
		super.onStart();
        final BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // A connect thread starts only when Bluetooth is on and no reader exists yet, so returning
        // to the activity with a reader already in place does not start a second search.
        if (mBluetoothAdapter != null && mBluetoothAdapter.isEnabled() && Global.kdcReader == null) {
            Thread thread = new KdcConnectThread(this, 1);
            thread.start();
        	setTitleOnly(statusText = getString(R.string.barcodelist_state_auto_search));
        }
	}

	@Override
	public void onDestroy() {
		toneGenerator.release();
		super.onDestroy();
	}
    /**
     * Fill the list with the stored barcodes.
	 */
	@Override
	public void restoreListState() {
    		// The adapter is created and attached only once. Its items are reloaded from the
    		// database on every call and sorted by the natural order of Barcode before
    		// commitNewItem is called.
    		if (barcodeAdapter==null) {
    			barcodeAdapter = new BarcodeScanAdapter(this, this, R.layout.tankbuch_list_item); 
    			setListAdapter(barcodeAdapter);
    		}
    		DaoListAdapter adapter = barcodeAdapter;
    		adapter.items.clear();
    		adapter.items.addAll(AppServices.barcodeDao.dao.findAll());
    		Collections.sort(adapter.items);
    		adapter.commitNewItem();
        	
            super.restoreListState();
            
            // On tablets, the first row is selected when nothing is active yet, so the detail pane
            // shows a record from the start.
            if (isTablet()) {
                if (activatedPosition == -1) {
                	activatedPosition = 0;
                }
                showSelectedBarcodeDetail(activatedPosition);
            }
    }    
    
	@Override
	public int getFilterBarLayout() {
		return R.layout.filterbar_single_spinner;
	}
/*	************************************************************************
	 * Handle options menu
	 ************************************************************************/
    @Override
    public boolean handleMenuItem(int id) {
		if (id == R.id.barcode_menu_item_connect) {
			showDeviceChooser();
			return true;
		} else if (id == R.id.barcode_menu_item_sync) {
			startSync(0);
			return true;
		} else if (id == R.id.barcode_menu_item_info) {
			String deviceInfo = "";

				// The info text lists model, serial number, firmware, Bluetooth data and the
				// reader's clock, plus one line each for imager or laser, GPS, MSR and NFC. Lines
				// end in CR LF.
				if (Global.kdcReader.IsConnected()) {
					deviceInfo =  "Model Name: " + Global.kdcReader.GetKDCModelName() + "\r\n";
					deviceInfo += "Serial Number: " + Global.kdcReader.GetKDCSerialNumber() + "\r\n";
					deviceInfo += "Firmware Version: " + Global.kdcReader.GetKDCFirmwareVersion() + "\r\n";
					deviceInfo += "Bluetooth Name: " + Global.kdcReader.GetBluetoothName() + "\r\n";
					deviceInfo += "Bluetooth Address: " + Global.kdcReader.GetBluetoothAddress() + "\r\n";
					deviceInfo += "Bluetooth Firmware: " + Global.kdcReader.GetBluetoothFirmwareVersion() + "\r\n";
					deviceInfo += "Uhrzeit: " + TextFormatUtils.formatDateTime(new MyDateTime(Global.kdcReader.GetTime()), true, true, false, false) + "\r\n";
					if(Global.kdcReader.IsModel2D()){
						deviceInfo += "Decoder: Imager\r\n";
					} else{
						deviceInfo += "Decoder: Laser\r\n";
					}
					if(Global.kdcReader.IsGPSSupported()){
						deviceInfo += "GPS\r\n";
					} else {
						deviceInfo += "No GPS\r\n";
					}
					if(Global.kdcReader.IsMSRSupported()){
						deviceInfo += "MSR\r\n";
					} else {
						deviceInfo += "No MSR\r\n";
					}
					if(Global.kdcReader.IsNFCSupported()){
						deviceInfo += "NFC\r\n";
					} else {
						deviceInfo += "No NFC\r\n";
					}
				} else {
					deviceInfo = "KDC is not connected\r\n";
				}
			
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
	        builder.setTitle(getString(R.string.barcodelist_scanner));
	        builder.setMessage(deviceInfo);
	        
	        // The OK button has its own listener, which receives this activity.
	        builder.setPositiveButton(getString(R.string.ok), new ScanTimeSetListener(this));
	        
	        builder.create().show();
			
			return true;
		} 
		
		return super.handleMenuItem(id);
	}
/*************************************************************************
*  List item click
*************************************************************************/
	@Override
	public void onSingleItemClick(View view, int position, long rowId) {
		// The position is marked as selected before the detail view is built for it.
		selectPosition(position, false);
	    showSelectedBarcodeDetail(position);
	}
}
