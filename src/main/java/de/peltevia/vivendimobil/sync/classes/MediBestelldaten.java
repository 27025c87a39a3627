/*
 * Holds the medication orders for one client, identified by KlientId.
 */
package de.peltevia.vivendimobil.sync.classes;

import de.peltevia.vivendimobil.data.classes.Medikament.MedikamentBestellung;

public class MediBestelldaten
{
	public int KlientId;

	public MedikamentBestellung[] Bestellungen;
}
