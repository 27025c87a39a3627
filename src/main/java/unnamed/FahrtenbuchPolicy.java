package unnamed;

import de.peltevia.vivendimobil.data.classes.BenutzerRecht;
import de.peltevia.vivendimobil.data.classes.DeviceConfig;
import de.peltevia.vivendimobil.data.classes.Fahrtenbuch;
import de.peltevia.vivendimobil.data.classes.ObjectDB;

public final class FahrtenbuchPolicy extends ObjectPermissionChecker
{
	/**
	 * Maps the value `41`/`42`/`43` of the automatic logbook option to a mode.
	 *
	 * @return Fahrtenbuch mode, -1 for any other value
	 */
	public static int getFahrtenbuchMode()
	{
		int mode = -1;
		// An unset option defaults to 43, which gives mode 0; any value other than 41, 42 or 43
		// leaves -1.
		int id = AppServices.katalogFilter.getNum1(DeviceConfig.Option_AutomatischesFahrtenbuch, 43);
		if (id == 41)
			mode = 3;
		else if (id == 42)
			mode = 2;
		else if (id == 43)
			mode = 0;
		return mode;
	}

	@Override
	public final boolean isExistingObject(ObjectDB obj)
	{
		// Any object that is not a Fahrtenbuch fails with a ClassCastException.
		return isReleasable((Fahrtenbuch) obj);
	}

	/**
	 * Not supported for this checker.
	 */
	@Override
	public final boolean isNewObject(ObjectDB obj)
	{
		// Throwing null raises a NullPointerException, so this checker must not be asked about new
		// objects.
		throw null;
	}

	// -------------------------------------------------------------------------

	/**
	 * Constructor.
	 *
	 * @param auftraggeberId AuftraggeberId
	 * @param action         Action enum value
	 */
	public FahrtenbuchPolicy(Integer auftraggeberId, BenutzerRecht.ActionEnum action)
	{
		super(auftraggeberId, action);
	}

	/**
	 * Check if the trip item is missing, allowed by the base check or freigegeben.
	 *
	 * @param ft Trip item
	 * @return Result of the check
	 */
	public final boolean isReleasable(Fahrtenbuch ft)
	{
		// A missing trip item counts as releasable.
		if (ft == null)
			return true;
		// Freigegeben is read only when the base check refuses.
		return super.isExistingObject(ft) || ft.isFreigegeben();
	}
}
