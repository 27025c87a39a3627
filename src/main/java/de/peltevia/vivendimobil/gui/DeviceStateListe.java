/*
 * Shows a list of device states filled by a sync, in a two-pane layout with phone-detail and map
 * tabs where a detail container exists, otherwise opening a separate detail screen. onCreate
 * builds or reuses the two tab fragments and, only when the device-state module flag is set,
 * enables pull-to-refresh and starts an initial sync. When a sync finishes, shouldRefreshAfter
 * replaces and sorts the adapter's items and hands the same list and the selected row to the map
 * fragment. Clicking a row or restoring the list state routes through showDeviceDetails, which
 * feeds the selected entry to the panes or to the started activity.
 */
package de.peltevia.vivendimobil.gui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;

import de.peltevia.vivendimobil.data.classes.DeviceState;
import de.peltevia.vivendimobil.data.classes.LoggingEntry.SyncLogTrigger;
import de.peltevia.vivendimobil.gui.Fragments.PersonDetailFragment;
import de.peltevia.vivendimobil.gui.base.controls.SlidingTabLayout;
import de.peltevia.vivendimobil5.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Vector;

import unnamed.DeviceMapFragment;
import unnamed.DeviceStateListAdapter;
import unnamed.DeviceStatePageListener;
import unnamed.AppContext;
import unnamed.SwipeRefreshListFragment;
import unnamed.DeviceStatusSyncRequest;
import unnamed.SyncResult;
import unnamed.FormTabPagerAdapter;

public class DeviceStateListe extends SwipeRefreshListFragment
{
	/**
	 * Row selected in the two-pane layout when no valid selection exists.
	 */
	public static final int DEFAULT_INDEX = 0;
	/**
	 * Created lazily by whichever of shouldRefreshAfter and restoreListState runs first.
	 */
	public DeviceStateListAdapter adapter = null;

	public DeviceMapFragment mapFragment = null;
	public PersonDetailFragment phoneFragment = null;

	public ViewPager viewPager = null;
	public SlidingTabLayout tabLayout = null;

	@Override
	public final void onPullToRefresh(boolean forced)
	{
		// A user pull is logged as PULL_TO_REFRESH, a programmatic call as AD_HOC_GET; the request
		// also records whether the two-pane layout is active.
		SyncLogTrigger mode = forced ? SyncLogTrigger.PULL_TO_REFRESH : SyncLogTrigger.AD_HOC_GET;
		startSync(new DeviceStatusSyncRequest(mode, hasDetailContainer()));
	}

	/**
	 *
	 * @param pos - die Zeile, zu der die Detaindaten angezeigt werden sollen (startet bei 0)
	 */
	public final void showDeviceDetails(int pos)
	{
		DeviceState deviceState = null;
		// Out-of-range rows give no entry, e.g. with 3 items pos 3 leaves deviceState null and the
		// method returns without effect.
		if (getListView().getCount() > 0 && pos < getListView().getCount()) {
			deviceState = (DeviceState) getListView().getItemAtPosition(pos);
		}

		if (deviceState == null) { // aktuelles item ist ungültig
			return;
		}

		if (hasDetailContainer())
		{
			if (phoneFragment != null) {
				// The phone pane receives the employee, device and tour ids, and onViewReady makes
				// it reload for them.
				phoneFragment.mitarbeiterId = deviceState.MitarbeiterId;
				phoneFragment.deviceId = deviceState.DeviceId;
				phoneFragment.tourId = deviceState.TourId;
				phoneFragment.onViewReady();
			}

			// The map only moves once the map, the device's position and its marker all exist; the
			// camera animates to the device and the marker's info window opens.
			if (mapFragment != null && mapFragment.map != null && deviceState.latlong != null && deviceState.mapMaker != null) {
				CameraUpdate cU = CameraUpdateFactory.newLatLng(deviceState.latlong);

				mapFragment.map.animateCamera(cU);
				deviceState.mapMaker.showInfoWindow();
			}
		}
		else
		{
			// Without a detail pane the same three ids are passed to a separate PersonDetails
			// screen.
			Intent detailDeviceState = new Intent(this, PersonDetails.class);
			detailDeviceState.putExtra("IN_PARAM_MITARBEITER_ID", deviceState.MitarbeiterId);
			detailDeviceState.putExtra("IN_PARAM_DEVICE_ID", deviceState.DeviceId);
			detailDeviceState.putExtra("IN_PARAM_TOUR_ID", deviceState.TourId);
			startActivity(detailDeviceState);
		}
	}

	@Override
	public final boolean shouldRefreshAfter(SyncResult mSyncTask)
    {
		if (adapter == null) {
			adapter = new DeviceStateListAdapter(this, this, R.layout.device_state_liste_item);
			setListAdapter(adapter);
		}

		// The list is only replaced when the sync returned an ArrayList payload; every element is
		// cast to DeviceState, so any other element type throws here.
		if ((mSyncTask != null) && (mSyncTask.resultData != null) && (mSyncTask.resultData.payload instanceof ArrayList<?>))
		{
			ArrayList<?> list = (ArrayList<?>) mSyncTask.resultData.payload;
			adapter.items.clear();
			for (Object o : list) {
				adapter.items.add((DeviceState) o);
			}
			// Sorted by DeviceState's natural ordering before the adapter is told of the change.
			Collections.sort(adapter.items);
			adapter.commitNewItem();
		}
		//map nach lade der liste initialisieren und im fragment speichern

	    if (mapFragment != null)
	    {
			// befüllt die map des detailfragments mit den geladenen daten
			mapFragment.devices = adapter.items;
			// The map gets the adapter's own list and the current selection, then message 1001 is
			// posted after 500 ms.
			mapFragment.selectedIndex = activatedPosition;
			Handler handler = mapFragment.handler;
			Message message = handler.obtainMessage();
			message.what = 1001;
			handler.sendMessageDelayed(message, 500L);
	    }
	    // Always true, whether or not new data arrived.
	    return true;
    }

	@Override
	public final void onResumeList()
	{
        // This screen handles row clicks itself, re-registered on every resume.
        getListView().setOnItemClickListener(this);
        super.onResumeList();
	}

	@Override
	public final void handleActivityResult(int requestCode, int responseCode, Intent data)
	{
		onActivityResult(requestCode, responseCode, data);
	}

	@Override
	public final void onSingleItemClick(View anchor, int position, long id)
	{
		// The row is marked first, then its details are shown.
		selectPosition(position, false);
		showDeviceDetails(position);
	}

	@Override
	public final void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		onAttachedLayout(R.layout.device_state_liste);
		setTitleOnly(getString(R.string.mainfrm_menu_device_state));

		if (hasDetailContainer()) // Falls zweispaltiges Layout verwendet wird, Fragments laden:
		{
			viewPager = super.findViewById(R.id.viewpager);
			if (viewPager != null)
			{
				// Fragments are looked up by the pager's tag first so that recreated screens reuse
				// existing instances; only when missing are new ones built, page 0 for phone
				// details and page 1 for the map.
				phoneFragment = (PersonDetailFragment) getSupportFragmentManager().findFragmentByTag(FormTabPagerAdapter.switcherTag(R.id.viewpager, 0));
				if (phoneFragment == null)
				{
					String sName = getString(R.string.device_state_liste_tel);
					PersonDetailFragment fragment = new PersonDetailFragment();
					Bundle args = new Bundle();
					args.putInt("IN_FRAGMENT_ID", 0);
					args.putString("IN_FRAGMENT_TEXT", sName);
					fragment.setArguments(args);
					phoneFragment = fragment;
				}

				mapFragment = (DeviceMapFragment) getSupportFragmentManager().findFragmentByTag(FormTabPagerAdapter.switcherTag(R.id.viewpager, 1));
				if (mapFragment == null)
				{
					String sName = getString(R.string.device_state_liste_map);
					DeviceMapFragment fragment = new DeviceMapFragment();
					Bundle args = new Bundle();
					args.putInt("IN_FRAGMENT_ID", 1);
					args.putString("IN_FRAGMENT_TEXT", sName);
					fragment.setArguments(args);
					mapFragment = fragment;
				}

				final Vector<Fragment> tFragments = new Vector<>();
				tFragments.add(phoneFragment);
				tFragments.add(mapFragment);

				final FormTabPagerAdapter tPagerAdapter = new FormTabPagerAdapter(getSupportFragmentManager(), tFragments);
				viewPager.setAdapter(tPagerAdapter);
				// With two pages the limit is 1, which keeps both fragments alive while the other
				// tab is visible.
				viewPager.setOffscreenPageLimit(tFragments.size() - 1);

				tabLayout = findViewById(R.id.sliding_tabs);
				tabLayout.setViewPager(viewPager);
				final DeviceStatePageListener tPageListener = new DeviceStatePageListener(this);
				tabLayout.setOnPageChangeListener(tPageListener);
			}
		}

  	  // Modul ist nicht aktiviert
  	  if (!AppContext.mobileDeviceStateModule.isFlagSet()) {
  		  // With the module off, pulling does nothing and no initial sync is started.
  		  setRefreshEnabled(false);
  	  }
  	  else // Modul ist für den Nutzer aktiviert
  	  {
  		  setRefreshEnabled(true);
  		  // Initial load, logged as AD_HOC_GET because forced is false.
  		  onPullToRefresh(false);
  	  }
	}

	@Override
	public final void restoreListState()
	{
		if (adapter == null) {
			adapter = new DeviceStateListAdapter(this, this, R.layout.device_state_liste_item);
			setListAdapter(adapter);
		}

		// In two-pane mode a missing selection (negative, including INVALID_POSITION) falls back
		// to row 0 so a detail is shown right away.
		if (hasDetailContainer() && ((activatedPosition < 0) || (activatedPosition == ListView.INVALID_POSITION)))
		{
			activatedPosition = DEFAULT_INDEX;
			showDeviceDetails(DEFAULT_INDEX);
		}
		else if (hasDetailContainer())
		{
			// With an empty list only the title is reset; otherwise the restored row's details are
			// shown again.
			if (getListView().getCount() == 0) {
				setTitleOnly(getString(R.string.mainfrm_menu_device_state));
			} else {
				showDeviceDetails(activatedPosition);
			}
		}
		super.restoreListState();
	}
}
