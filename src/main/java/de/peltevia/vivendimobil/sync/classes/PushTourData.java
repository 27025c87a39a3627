/*
 * Tour push entry with device and tour ids, a date, tour name and message; ids and date start
 * null, texts empty.
 */
package de.peltevia.vivendimobil.sync.classes;

import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.ObjectDB;

public class PushTourData extends ObjectDB {
	public Integer DeviceId = null;
	public Integer TourId = null;
	public MyDateTime Date = null;
	public String Tour = "";
	public String Message = "";
}
