/*
 * Extends a GlobalInit entry with a time of day, taken from the text after the first '|' in
 * InitCont. The converting constructor copies the source entry's fields, then splits InitCont into
 * a label and a time. compareTo orders entries by that time, and equals adds the content, type and
 * time to the inherited comparison.
 */
package de.peltevia.vivendimobil.data.classes;

public class GlobalInitWithTime extends GlobalInit {

	public MyDateTime Uhrzeit = new MyDateTime();
	public boolean OhneZeitangabe = false;
	
	private static final long serialVersionUID = -5280011045943011933L;

	public GlobalInitWithTime(int hour, int minute) {
		Uhrzeit = new MyDateTime(hour, minute);
	}

	public GlobalInitWithTime() {
	}

	public GlobalInitWithTime(GlobalInit gi) {
		this(gi, true);
	}

	public GlobalInitWithTime(GlobalInit gi, boolean timeFlag) {
		externalId = gi.externalId;
		ext_id = gi.ext_id;
		InitCont = gi.InitCont;
		InitCont2 = gi.InitCont2;
		Type = gi.Type;
		iStringZahl = gi.iStringZahl;
		Reihenfolge = gi.Reihenfolge;
		Deaktiviert = gi.Deaktiviert;
		DBType = gi.DBType;
		Details = gi.Details;

		// Limit -1 keeps empty pieces: "Visit|08:30" gives the label "Visit" and the time 08:30,
		// while "Visit" alone leaves no time, sets OhneZeitangabe and falls back to 23:59.
		String[] parts = InitCont.split("\\|", -1);
		InitCont = (parts.length > 0) ? parts[0] : "";
		String s = (parts.length > 1) ? parts[1] : "";
		OhneZeitangabe = s.isEmpty();
		if (s.isEmpty())
			s = "23:59";
		if (timeFlag)
			Uhrzeit.parseTime(s);
		else
			Uhrzeit.parse(s);
	}

	/**
	 * Returns 1 when b is after a, so earlier times sort first.
	 */
	public int compareDateTime(MyDateTime a, MyDateTime b) {
		if (b.afterTime(a))
			return 1;
		else if (b.beforeTime(a))
			return -1;
		else
			return 0;
	}

	@Override
	public int compareTo(ObjectDB to) {
		checkCompareParameter(to, GlobalInitWithTime.class);
		GlobalInitWithTime other = (GlobalInitWithTime)to;
		return compareDateTime(Uhrzeit, other.Uhrzeit);
	}

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof GlobalInitWithTime))
			return false;
		GlobalInitWithTime other = (GlobalInitWithTime) o;
		return super.equals(other) && isFieldEqual(InitCont, other.InitCont)
				&& isFieldEqual(InitCont2, other.InitCont2)
				&& isFieldEqual(Type, other.Type)
				&& (Uhrzeit == null ? other.Uhrzeit == null : Uhrzeit.equals(other.Uhrzeit));
	}
}
