/*
 * Defines a sync step that downloads driving-log records for an optional driver, vehicle and date
 * range. It builds its request from the fields set at construction and hands results to a
 * SyncSetHandler. It reports the Fahrtenbuch sync type through the three hooks it overrides from
 * SyncResult.
 */
package unnamed;

import de.peltevia.vivendimobil.data.classes.LoggingEntry.SyncLogTrigger;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.Zeitraum;

import io.reactivex.Observable;

public final class LogbookSyncTask extends SyncResult {

	public final Integer driverId;
	/**
	 * A null period means no date bounds; the constructor only overwrites this default when a
	 * range is given.
	 */
	public Zeitraum period = null;
	public final Integer vehicleId;

	public LogbookSyncTask(SyncLogTrigger syncLogTrigger, Integer vehicleId, Integer driverId, Zeitraum zeitraum) {
		super(syncLogTrigger);
		this.vehicleId = vehicleId;
		this.driverId = driverId;
		if (zeitraum != null) {
			this.period = zeitraum;
		}
	}

	@Override
	public final SyncImportHandler createResult() {
		// A new handler is created on every call, so no result state carries over between calls.
		return new SyncSetHandler(15);
	}

	@Override
	public final Observable createObservable() {
		final SyncApi api = ApiClientFactory.getSyncApi();
		final Integer driverID = this.driverId;
		final Integer vehicleId = this.vehicleId;
		final Zeitraum period = this.period;
		// Without a period, both start and end are sent as null. A period with only AbDatum set
		// yields a start bound and a null end.
		final MyDateTime startTime = period != null ? period.AbDatum : null;
		final MyDateTime endTime = period != null ? period.BisDatum : null;
		return api.getDrivingLogs(
				driverID,
				vehicleId,
				startTime,
				endTime);
	}

	@Override
	public final SyncType createMetadata() {
		return SyncType.Fahrtenbuch;
	}
}
