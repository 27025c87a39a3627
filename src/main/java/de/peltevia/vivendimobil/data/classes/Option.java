/*
 * Holds one configurable option: which OptionType it is, an enabled flag, an optional integer mode
 * and an optional string value. The no-argument constructor leaves the type UNKNOWN, the flag
 * false and both optional fields null. equals compares these four fields on top of the ObjectDB
 * comparison.
 */
package de.peltevia.vivendimobil.data.classes;

public class Option extends ObjectDB {
	private static final long serialVersionUID = -2267713194371231250L;

	/**
	 * Enumeration aller Optionen
	 */
	public enum OptionType {
		UNKNOWN,
		WUNDDOKU_COPY_FROM_LAST,
		WUNDDOKU_WIDTH_LENGTH,
		WUNDDOKU_DAYS_CHANGE,
		WUNDDOKU_UNIT,
		FB_OHNE_MITFAHRER,
		COUNTRY,
		WUNDDOKU_REQUIRED_FIELD_DEPTH,
		WUNDDOKU_REQUIRED_FIELD_AREA,
		WUNDDOKU_REQUIRED_FIELD_WIDTH_LENGTH,
		WUNDDOKU_REQUIRED_FIELD_COMMENT,
		WUNDDOKU_REQUIRED_FIELD_WOUNDDATA_COMMENT,
		WUNDDOKU_SCHMERZPROTOKOLL_ERFASSEN,
		WUNDDOKU_VORSCHAU_MOBIL,
		WUNDDOKU_AUTOMATISCHER_WUNDBERICHT,
		SCHMERZ_ERFASSEN,
		SCHMERZ_MASSNAHME,
		SCHMERZ_BERICHT,
		SCHMERZ_BERICHT_KENNZ,
		SCHMERZ_STANDARDPROFIL
	}

	/**
	 * UNKNOWN is the default, both here and in the no-argument constructor, so an option read
	 * without a type never holds a null type.
	 */
	public OptionType type = OptionType.UNKNOWN;
	public boolean enabled = false;
	/**
	 * The boxed mode and value stay null when unset, so callers must tell "not given" apart from 0
	 * or empty text.
	 */
	public Integer mode = null;
	public String value = null;

	public Option(boolean enabled, Integer mode, OptionType type, String value) {
		this.type = type;
		this.enabled = enabled;
		this.mode = mode;
		this.value = value;
	}

	public Option() {
		this.type = OptionType.UNKNOWN;
		this.value = null;
	}

	@Override
	public boolean equals(Object o) {
		if (o instanceof Option) {
			Option other = (Option) o;
			// Two options are equal only if ObjectDB's own comparison succeeds and type, mode,
			// enabled and value all match as judged by isFieldEqual.
			return super.equals(other) &&
					isFieldEqual(this.type, other.type) &&
					isFieldEqual(this.mode, other.mode) &&
					isFieldEqual(this.enabled, other.enabled) &&
					isFieldEqual(this.value, other.value);
		}
		return false;
	}
}
