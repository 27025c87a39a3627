/*
 * Lists the devices of the client given in the intent, optionally narrowed to one device type, and
 * returns the chosen device's external id. onCreate reads the parameters. restoreListState refills
 * the list from the device data each time it runs. The right bottom button checks the selection
 * before returning the result.
 */
package de.peltevia.vivendimobil.gui.Hausnotruf;

import android.content.Intent;
import unnamed.AppServices;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil5.R;

import java.util.Collection;

import unnamed.DeviceListAdapter;
import unnamed.FilterDefaults;
import unnamed.SearchableListFragment;

/**
 * Auswahl eines Gerätes und die Zuordnung zum Klienten
 */
public class HausnotrufZuordSelect extends SearchableListFragment
{
	public DeviceListAdapter adapter = null;

	public static final int defaultIndex = 0;
	/**
	 * Without extras the client id stays 0 and deviceType stays null, and both are passed to the
	 * device query as they are.
	 */
	public int klientId = 0;
	public Integer deviceType = null;

	@Override
	public final void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.base_list);
		setTitleAndSubtitleText(this.getString(R.string.hausnotruf_zuord_select),"");
		setEmptyText(this.getString(R.string.hausnotruf_device_search_empty));

		if(getIntent().hasExtra("IN_PARAM_KLIENT_ID")) {
			klientId = (Integer) getIntent().getSerializableExtra("IN_PARAM_KLIENT_ID");
		}
		if(getIntent().hasExtra("IN_PARAM_DEVICE_TYPE")) {
			Integer val = (Integer) getIntent().getSerializableExtra("IN_PARAM_DEVICE_TYPE");
			deviceType = val != null ? val : null;
		}
		setBottomButtons(R.string.cancel, R.string.choose); //leftText, rightText

	}

	@Override
	public final void restoreListState()
	{
		// The adapter is created once and reused. Its items are cleared and reloaded on every
		// restore, so the list shows the current devices without duplicates.
		if(adapter == null){
			adapter = new DeviceListAdapter(this, this, R.layout.hausnotruf_device_search_item);
			setListAdapter(adapter);
		}
		adapter.items.clear();

		Collection devices =
				AppServices.userFilter.getDevicesForKlient(klientId, true, deviceType, true);

		adapter.items.addAll(devices);
		adapter.commitNewItem();

		super.restoreListState();
	}

	@Override
	public final void onResumeList()
	{
		this.getListView().setOnItemClickListener(this);
		super.onResumeList();
	}

	@Override
	public void onClickBottomButtonRight(View bottomButton) {
		int deviceId = this.getSelectedId();
		// The selected id is checked against the device data. If no device is found, a warning
		// toast appears and the screen stays open.
		ObjectDB device = AppServices.userFilter.findByExtId(deviceId);
		if (device == null) {
			this.showToast(Toast.LENGTH_LONG, this.getString(R.string.warning_choose_hilfsmittel));
			return;
		}
		//send the id of the selected device as result parameter
		Intent result = new Intent();
		// The caller receives the device's external id under this key together with RESULT_OK.
		result.putExtra("OUT_PARAM_HNR_ZUORD_ID", device.externalId);
		setActivityResult(RESULT_OK, result);
		finish();
	}
}
