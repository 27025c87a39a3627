/*
 * Vaccination entry for a client over a Zeitraum, with lists of vaccination kinds and vaccines,
 * ordered chronologically by compareTo.
 */
package de.peltevia.vivendimobil.data.classes;

import de.peltevia.vivendimobil.data.MyArrayList;

public class KlientImpfung extends Zeitraum
{
	public Integer KlientId = null;
	public MyDateTime Datum = new MyDateTime();
	public Integer ArztId = null;
	public String ArztName = "";
	public MyDateTime Systemzeit = new MyDateTime();
	public String Hdz = "";
	public String Bemerkung = "";
	public MyArrayList<ImpfungKlientArt> ImpfungArten = new MyArrayList<ImpfungKlientArt>();
	public MyArrayList<ImpfungKlientImpfstoff> ImpfungStoffe = new MyArrayList<ImpfungKlientImpfstoff>();

	private static final long serialVersionUID = 7861044134285596720L;

	@Override
	public int compareTo(ObjectDB another)
	{
		if(!(another instanceof KlientImpfung))
		{
			return super.compareTo(another);
		}

		KlientImpfung other = (KlientImpfung)another;

		// An earlier Datum sorts first; on equal times the larger externalId comes first, so ids 5
		// and 9 on the same date order as 9, then 5.
		if(other.Datum.afterTime(this.Datum)) return -1;
		else if(other.Datum.beforeTime(this.Datum)) return 1;
		else return other.externalId.compareTo(this.externalId);
	}
}
