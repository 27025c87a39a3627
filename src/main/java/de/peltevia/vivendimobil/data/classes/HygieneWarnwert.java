/*
 * A warning threshold for one hygiene category and kind, for a client, with the expected and
 * actual day counts, the warning type, the text and the last occurrence.
 */
package de.peltevia.vivendimobil.data.classes;

public class HygieneWarnwert extends ObjectDB {
	private static final long serialVersionUID = -8387111313441387981L;

	public Integer HygieneKategorieId = null;
	public Integer KlientId = null;
	public Integer HygieneArtId = null;
	public Integer Tage = null;
	public Integer IstTage = null;
	public String Text = "";
	public Boolean IsIndividuell = false;
	public HygieneWarnTypEnum WarnTyp = HygieneWarnTypEnum.Unbekannt;
	public MyDateTime Letztmalig = null;

	/**
	 * Stores each argument as given; letzmalig may be null.
	 */
	public HygieneWarnwert(Integer hygieneKategorieId, Integer klientId, Integer hygieneArtId, Integer tage, Integer istTage, HygieneWarnTypEnum warnTyp, String text, boolean isIndividuell, MyDateTime letzmalig)
	{
		HygieneKategorieId = hygieneKategorieId;
		KlientId = klientId;
		HygieneArtId = hygieneArtId;
		Tage = tage;
		IstTage = istTage;
		WarnTyp = warnTyp;
		Text = text;
		IsIndividuell = isIndividuell;
		Letztmalig = letzmalig;
	}

	/**
	 * Two warnings are equal when their category id and kind id match; the client, day counts and
	 * text are ignored. A null HygieneKategorieId or HygieneArtId on this object throws
	 * NullPointerException.
	 */
	@Override public boolean equals(Object o) {
		if (!(o instanceof HygieneWarnwert))
			return false;

		HygieneWarnwert other = (HygieneWarnwert)o;
		return HygieneKategorieId.equals(other.HygieneKategorieId) && HygieneArtId.equals(other.HygieneArtId);
	}

	/**
	 * Leaves WarnTyp as Unbekannt, Text empty and every id null.
	 */
	public HygieneWarnwert() {}
}
