/*
 * Shows device positions on a Google map. onCreateView inflates the layout and, while no map is
 * held, requests it asynchronously from the child map fragment through a MapReadyForwarder.
 * updateMarkers reads the fragment's map, device list and selected index. It draws one marker per
 * located device, titled with the employee and snippeted with the patient, fits the camera around
 * them and opens the selected device's info window. The handler reruns updateMarkers on the main
 * thread whenever message 1001 arrives.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import de.peltevia.vivendimobil.data.classes.DeviceState;
import de.peltevia.vivendimobil.data.classes.Person;
import de.peltevia.vivendimobil5.R;

import java.util.ArrayList;
import java.util.List;

public class DeviceMapFragment extends BaseFormFragment {
    /**
     * Stays null until a map is stored, and updateMarkers does nothing while it is null.
     */
    public GoogleMap map = null;
    public List<DeviceState> devices = new ArrayList<>();
    /**
     * Compared against the count of located devices after each increment, so it is effectively
     * 1-based: 1 marks the first device with a position, and the default 0 never matches.
     */
    public int selectedIndex = 0;
    public final MultiActionTask mapReadyCallback = new MultiActionTask(this, 2);
    /**
     * The device list posts message 1001 here once it has loaded the devices; the markers are then
     * drawn again.
     */
    public final Handler handler = new Handler(Looper.getMainLooper(), message -> {
        if (message.what == 1001) {
            updateMarkers(this);
            return true;
        }
        return false;
    });

    public static void updateMarkers(DeviceMapFragment deviceMapFragment) {
        GoogleMap googleMap = deviceMapFragment.map;
        if (googleMap != null) {
            // Clearing first removes markers from an earlier run, so repeated calls do not stack
            // duplicates.
            googleMap.clear();
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            DeviceState markedDevice = null;
            int i = 0;
            for (DeviceState device : deviceMapFragment.devices) {
                // Devices without coordinates get no marker, stay out of the bounds and do not
                // advance the counter.
                if (device.latlong == null) {
                    continue;
                }
                // A missing patient or employee leaves an empty snippet or title instead of null.
                Person patient = AppServices.contactFilter.findByExtId(device.KlientId);
                Person employee = AppServices.mitarbeiterFilter.findById(device.MitarbeiterId);
                String patName = "";
                String empName = employee != null ? employee.toNameVorname() : "";
                if (patient != null) {
                    patName = patient.toNameVorname();
                }
                builder.include(device.latlong);
                // Hue 120 on the 0 to 360 default-marker scale gives a green pin.
                BitmapDescriptor marker = BitmapDescriptorFactory.defaultMarker(120.0F);
                // The marker is kept on the device so its info window can be opened below.
                device.mapMaker = deviceMapFragment.map.addMarker(new MarkerOptions().position(device.latlong).title(empName).snippet(patName).icon(marker));
                i++;
                // For example, with devices A (no position), B and C and selectedIndex 2: A is
                // skipped, B makes i 1, and C makes i 2, so C is marked.
                if (i == deviceMapFragment.selectedIndex) {
                    markedDevice = device;
                }
            }
            // 100 pixels of padding surround the bounds. If no device has a position, the camera
            // is left where it is.
            if (i > 0) {
                CameraUpdate update = CameraUpdateFactory.newLatLngBounds(builder.build(), 100);
                deviceMapFragment.map.moveCamera(update);
            }
            if (markedDevice != null) {
                Marker mapMaker = markedDevice.mapMaker;
                if (mapMaker != null) {
                    mapMaker.showInfoWindow();
                }
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        inflateRootView(inflater, container, savedInstanceState, R.layout.google_maps);
        // The map is requested only while none is held, so recreating the view after a map is set
        // sends no second request.
        if (this.map == null) {
            // If the child fragment is missing, the map stays null and no markers are ever drawn.
            SupportMapFragment mapFrag = (SupportMapFragment) findChildFragment(R.id.map2);
            if (mapFrag != null) {
                mapFrag.getMapAsync(new MapReadyForwarder(this));
            }
        }
        return getRoot();
    }

}
