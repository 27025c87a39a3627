package de.peltevia.vivendimobil.data.classes;

public enum BLZLengthTypes {
	/** Österreich (5-stellig) */
	AT("AT", 5),

	/** Schweiz (5-stellig) */
	CH("CH", 5),

	/** Tschechien (4-stellig) */
	CZ("CZ", 4),

	/** Deutschland (8-stellig) */
	DE("DE", 8),

	/** Frankreich (5-stellig) */
	FR("FR", 5),

	/** Litauen (5-stellig) */
	LT("LT", 5),

	/** Luxemburg (3-stellig) */
	LU("LU", 3),

	/** Niederlande (4-stellig) */
	NL("NL", 4),

	/** Polen (3-stellig) */
	PL("PL", 3),

	/**
	 * Catch-all with length -1, so callers must treat a negative length as unknown, not as a digit
	 * count.
	 */
	UNKNOWN("-", -1);

	public String CountryCode;
	public int Length;

	BLZLengthTypes(String code, int length){
		CountryCode = code;
		Length = length;
	}

	/**
	 * @param cc Zweistellige Länderabkürzung, z.B. DE
	 */
	public static BLZLengthTypes getLengthType(String cc){
		// The input is upper-cased first, so "de" matches DE. A null cc throws.
		for(BLZLengthTypes type : BLZLengthTypes.values()){
			if(type.CountryCode.equals(cc.toUpperCase())){
				return type;
			}
		}
		return UNKNOWN;
	}
}
