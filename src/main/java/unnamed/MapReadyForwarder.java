/*
 * Stores the GoogleMap delivered by the ready callback into the owning DeviceMapFragment's map
 * field, so code in that fragment can use it.
 */
package unnamed;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;

public final class MapReadyForwarder implements OnMapReadyCallback {
	public final DeviceMapFragment owner;
	
	public MapReadyForwarder(DeviceMapFragment owner) {
		this.owner = owner;
	}

	@Override
	public final void onMapReady(GoogleMap googleMap) {
		this.owner.map = googleMap;
	}

}
