/*
 * Bundles two Sign arrays, a date, a single client id and an array of client ids, with no logic.
 */
package de.peltevia.vivendimobil.sync.classes;

import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.Sign;

public class Signdaten {
	public Sign[] Signs;
	public Sign[] NeededSigns;
	public MyDateTime Date;
	public int KlientId;
	public Integer[] KlientenIds;
}
