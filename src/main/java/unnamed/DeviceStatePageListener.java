/*
 * Listens to a ViewPager for a DeviceStateListe and acts only when page index 1 is selected. It
 * then copies the list adapter's items and the activated position into the list's map fragment and
 * posts a delayed message to that fragment's handler. Nothing happens while the map fragment or
 * the adapter is still null.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import androidx.viewpager.widget.ViewPager;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.datasource.main.DaoListAdapter;
import de.peltevia.vivendimobil.gui.DeviceStateListe;

public final class DeviceStatePageListener implements ViewPager.OnPageChangeListener {

    public final DeviceStateListe deviceStateListe;

    /**
     * Left empty because scroll state plays no part here; the interface still requires the method.
     */
    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public final void onPageScrollStateChanged(int i) {
    }

    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public final void onPageScrolled(int i, float f, int i2) {
    }

    public DeviceStatePageListener(DeviceStateListe deviceStateListe) {
        this.deviceStateListe = deviceStateListe;
    }

    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public final void onPageSelected(int i) {
        // On the second page, hand the current list and selection to the map and post a delayed update.
        if (i == 1) {
            DeviceStateListe deviceStateListe = this.deviceStateListe;
            DeviceMapFragment deviceMapFragment = deviceStateListe.mapFragment;
            if (deviceMapFragment != null) {
                DaoListAdapter daoListAdapter = deviceStateListe.adapter;
                if (daoListAdapter != null) {
                    MyArrayList myArrayList = daoListAdapter.items;
                    int i2 = deviceStateListe.activatedPosition;
                    // Both fields are set before the message is posted, so the handler sees this
                    // list and position when the message arrives.
                    deviceMapFragment.devices = myArrayList;
                    deviceMapFragment.selectedIndex = i2;
                    Handler handler = deviceMapFragment.mapReadyCallback;
                    Message obtainMessage = handler.obtainMessage();
                    obtainMessage.what = 1001;
                    // The message with code 1001 reaches the fragment's handler about 500 ms after
                    // the page is selected.
                    handler.sendMessageDelayed(obtainMessage, 500L);
                }
            }
        }
    }
}
