/*
 * A snapshot of what a device's employee is doing: the tour, vehicle, current assignment, client
 * and their start times. CreateState fills it from the shared AppServices state store and the
 * assignment found for an id. Instances sort by TourBeginn, earliest first. The map marker and
 * position are held alongside for display.
 */
package de.peltevia.vivendimobil.data.classes;

import android.util.SparseIntArray;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.gson.annotations.Expose;

import java.io.Serializable;

import unnamed.AppServices;
import unnamed.AppStateStore;

public class DeviceState extends ObjectDB implements Serializable
{
	private static final long serialVersionUID = -8915424466102458426L;
	/**
	 * Status codes 0 to 4; a new state starts with EinsatzStatus GEPLANT.
	 */
	public final static int GEPLANT = 0;
	public final static int ANFAHRT = 1;
	public final static int BEGONNEN = 2;
	public final static int DURCHGEFUEHRT = 3;
	public final static int NICHT_DURCHGEFUEHRT = 4;

	public Integer MitarbeiterId = null;
	public Integer DeviceId = null;
	public Integer TourId = null;
	public Integer FahrzeugId = null;
	public MyDateTime TourBeginn;
	public Integer TourStatus;
	public Integer KlientId;
	public Integer AufgabeId;
	public String EinsatzText;
	public Integer EinsatzStatus;
	public Integer Einsatz;
	public MyDateTime EinsatzBeginn;
	public Integer UserId;
	public String UserHdz;
	@Expose(deserialize = false, serialize = false)
	public Marker mapMaker;
	@Expose(deserialize = false, serialize = false)
	public LatLng latlong;

	/**
	 * Both date fields start as non-null MyDateTime objects, because CreateState copies values
	 * into them with setDateTime instead of replacing them.
	 */
	public DeviceState()
	{
		TourBeginn = new MyDateTime();
		TourStatus = 0;
		EinsatzText = "";
		KlientId = null;
		AufgabeId = null;
		EinsatzStatus = GEPLANT;
		Einsatz = null;
		EinsatzBeginn = new MyDateTime();
		UserId = null;
		UserHdz = "";
		mapMaker = null;
		latlong = null;
	}

	public static DeviceState CreateState(int aufgabeId)
	{
		DeviceState state = new DeviceState();
		AppStateStore stateStore = AppServices.hashFilter;
		// TourStatus becomes 3 when there is no current Az and 2 when there is one.
		if (stateStore.getCurrentAz() == null)
			state.TourStatus = 3;
		else
			state.TourStatus = 2;
		// Without a stored "Dienstbeginn", TourBeginn keeps the value set by the constructor.
		MyDateTime dt = stateStore.getTypedValue("Dienstbeginn", MyDateTime.class);
		if (dt != null)
		{
			state.TourBeginn.setDateTime(dt);
		}
		state.MitarbeiterId = stateStore.getMitarbeiterId();
		state.TourId = stateStore.getIntValue("CurrentTour");
		Benutzer mitarbeiter = stateStore.getTypedValue("CurrentMitarbeiter", Benutzer.class);
		if (mitarbeiter != null)
		{
			state.UserId = mitarbeiter.getExtId();
			state.UserHdz = mitarbeiter.Handzeichen;
		}
		// The true argument is passed as-is to getCurrentFahrzeug. FahrzeugId is set from the
		// vehicle's externalId only when a vehicle is returned.
		ObjectDB fahrzeug = stateStore.getCurrentFahrzeug(true);
		if (fahrzeug != null)
			state.FahrzeugId = fahrzeug.externalId;
		// The assignment is looked up by its external id. If none is found, the client, task,
		// status and assignment fields keep their constructor defaults.
		Einsatz einsatz = AppServices.kostentraegerFilter.findByExtId(aufgabeId);
		if (einsatz != null)
		{
			// The assignment's KlientId is translated through the contact id map. A key missing
			// from a SparseIntArray yields 0, and a KlientId of 0 is skipped, so KlientId stays
			// null.
			SparseIntArray lookup = AppServices.contactFilter.dao.getIdMap(false);
			if (einsatz.KlientId != 0)
				state.KlientId = lookup.get(einsatz.KlientId);
			// An AufgabeId of 0 leaves the field null instead of storing 0.
			if (einsatz.AufgabeId != 0)
				state.AufgabeId = einsatz.AufgabeId;
			state.EinsatzStatus = einsatz.Status;
			state.EinsatzBeginn.setDateTime(einsatz.AbDatum);
			state.Einsatz = einsatz.ZeitraumNG;
		}
		return state;
	}

	@Override
	public int compareTo(ObjectDB other)
	{
		// The argument must be a DeviceState, or the cast throws ClassCastException. A state whose
		// TourBeginn is earlier than the other's gives -1 and so sorts first; equal times give 0.
		DeviceState deviceState = (DeviceState) other;
		if (deviceState.TourBeginn.afterTime(TourBeginn))
			return -1;
		else if (deviceState.TourBeginn.beforeTime(TourBeginn))
			return 1;
		else
			return 0;
	}
}
