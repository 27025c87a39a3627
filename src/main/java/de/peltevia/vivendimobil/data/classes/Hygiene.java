/*
 * A hygiene entry recorded for a client, with type, kind, remark, date, system time and the staff
 * short sign (Hdz). Through UserReadStateInterface it exposes its date, Hdz, id and newness, so
 * read-state tracking can treat it like other readable items. Entries sort by Datum, earliest
 * first.
 */
package de.peltevia.vivendimobil.data.classes;

public class Hygiene extends ObjectDB implements UserReadStateInterface {
	private static final long serialVersionUID = -943413647383742165L;
	public Integer Typ = null;
	public Integer Art = null;
	public String Bemerkung = "";
	public Integer TerminPBId = null;
	public Integer KlientId = null;
	public int DetailTabellen = 0;
	public int Zeitraum = 0;
	public MyDateTime Datum = new MyDateTime();
	public MyDateTimeSeconds Systemzeit = new MyDateTimeSeconds();
	public String Hdz = "";
	public Integer BerichtId = null;

	@Override
	public int compareTo(ObjectDB another) {
		// Objects of another type are ordered by the base ObjectDB comparison.
		if (!(another instanceof Hygiene))
			return super.compareTo(another);

		Hygiene h = (Hygiene)another;
		// When the other entry's date is later, this entry sorts before it; equal times give 0.
		if (h.Datum.afterTime(Datum))
			return -1;
		if (h.Datum.beforeTime(Datum))
			return 1;
		return 0;
	}

	/**
	 * An entry counts as new to the database exactly when ObjectDB.isNew reports it as new.
	 */
	@Override
	public boolean isNewDBItem() { return isNew(); }

	@Override
	public ReadStateType getReadStateTyp( ) { return ReadStateType.KlientHygiene; }

	@Override
	public String getHDZ() { return Hdz; }

	@Override
	public MyDateTime getItemDate() { return Datum; }

	@Override
	public Integer getItemExternID() { return getExtId(); }

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		// The base class check runs first, so the ObjectDB fields must also match.
		if (!super.equals(o)) return false;

		Hygiene hygiene = (Hygiene) o;

		// The fields are compared null-safely: two nulls count as equal, and one null does not
		// equal a value. Zeitraum is not part of the comparison.
		if (DetailTabellen != hygiene.DetailTabellen) return false;
		if (Typ != null ? !Typ.equals(hygiene.Typ) : hygiene.Typ != null) return false;
		if (Art != null ? !Art.equals(hygiene.Art) : hygiene.Art != null) return false;
		if (Bemerkung != null ? !Bemerkung.equals(hygiene.Bemerkung) : hygiene.Bemerkung != null)
			return false;
		if (TerminPBId != null ? !TerminPBId.equals(hygiene.TerminPBId) : hygiene.TerminPBId != null)
			return false;
		if (KlientId != null ? !KlientId.equals(hygiene.KlientId) : hygiene.KlientId != null)
			return false;
		if (Datum != null ? !Datum.equals(hygiene.Datum) : hygiene.Datum != null) return false;
		if (Systemzeit != null ? !Systemzeit.equals(hygiene.Systemzeit) : hygiene.Systemzeit != null)
			return false;
		if (Hdz != null ? !Hdz.equals(hygiene.Hdz) : hygiene.Hdz != null) return false;
		return BerichtId != null ? BerichtId.equals(hygiene.BerichtId) : hygiene.BerichtId == null;

	}
}
