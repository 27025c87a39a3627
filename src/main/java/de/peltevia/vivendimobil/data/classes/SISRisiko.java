/*
 * Holds one risk entry of a survey: a block code (matched against SISRisikoBlock values), plus an
 * answer code and an assessment code taken from SisRisikoAntwort, and a counselling flag. The
 * setters tie the assessment to the answer: setAntwort always resets the assessment, and
 * hasEinschaetzung reports one only while the answer is JA. The constructors default the block to
 * 0 and both codes to UNDEFINIERT.
 */
package de.peltevia.vivendimobil.data.classes;

public class SISRisiko extends ObjectDB 
{
	private static final long serialVersionUID = -4778084746604793059L;
	
	public enum SisRisikoAntwort
	{
	    /**
	     * Each constant carries the int code stored in AntwortType and EinschaetzungType; the
	     * codes run from -1 to 2.
	     */
	    UNGUELTIG(-1),
	    NEIN(0),
	    JA(1),
	    UNDEFINIERT(2);
	    
	    public int value;
	    
	    private SisRisikoAntwort(int value)
	    {
	    	this.value = value;
	    }
	};
	
	public enum RisikoCheckBox
	{
		ANTWORT_JA,
		ANTWORT_NEIN,
		EINSCHAETZUNG_JA,
		EINSCHAETZUNG_NEIN,
		BERATUNG;
		
		/**
		 * Maps a position to a constant by ordinal: positions 0 to 4 give ANTWORT_JA through
		 * BERATUNG, while -1 or 5 return null.
		 */
		public static RisikoCheckBox getByPos(int pos)
		{
			if (pos >= 0 && pos < RisikoCheckBox.values().length)
			{
				return RisikoCheckBox.values()[pos];
			}
			return null;
		}
	};

	public Integer ErhebungId = null;

	public Integer KonfigId = null;

	public Integer BlockType = null;

	public Integer AntwortType = null;

	public Integer EinschaetzungType = null;

	public boolean IsBeratung;

	public SISRisiko()
	{
		super();
		BlockType = 0;
		SisRisikoAntwort r = SisRisikoAntwort.UNDEFINIERT;
		AntwortType = r.value;
		EinschaetzungType = r.value;
		// ModFlag is inherited from ObjectDB and is set to 2 for every entry built through this
		// constructor.
		ModFlag = 2;
	}

	public SISRisiko(Integer erhebungId, Integer konfigId, Integer blockType)
	{
		// Runs the defaults first, so only the three ids passed in replace them.
		this();
		ErhebungId = erhebungId;
		KonfigId = konfigId;
		BlockType = blockType;
	}

	public SISRisiko(SISRisiko risiko)
	{
		// Copies five fields. ErhebungId stays null, and ModFlag is not set here because this() is
		// not called.
		KonfigId = risiko.KonfigId;
		IsBeratung = risiko.IsBeratung;
		BlockType = risiko.BlockType;
		AntwortType = risiko.AntwortType;
		EinschaetzungType = risiko.EinschaetzungType;
	}

	@Override
	public boolean equals(Object o)
	{
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;
		if (!super.equals(o))
			return false;

		SISRisiko risiko = (SISRisiko) o;

		if (IsBeratung != risiko.IsBeratung)
			return false;
		// Each Integer pair counts as equal when both are null or both hold the same value.
		if (ErhebungId != null ? !ErhebungId.equals(risiko.ErhebungId) : risiko.ErhebungId != null)
			return false;
		if (KonfigId != null ? !KonfigId.equals(risiko.KonfigId) : risiko.KonfigId != null)
			return false;
		if (BlockType != null ? !BlockType.equals(risiko.BlockType) : risiko.BlockType != null)
			return false;
		if (AntwortType != null ? !AntwortType.equals(risiko.AntwortType) : risiko.AntwortType != null)
			return false;
		return EinschaetzungType != null ? EinschaetzungType.equals(risiko.EinschaetzungType) : risiko.EinschaetzungType == null;
	}

	public boolean hasAntwort(SisRisikoAntwort test)
	{
		if (test != null && AntwortType != null)
		{
			// AntwortType unboxes here, so the codes compare by value, not by reference.
			return AntwortType == test.value;
		}
		return false;
	}

	public boolean hasEinschaetzung(SisRisikoAntwort test)
	{
		// An assessment counts only under answer JA: with Antwort NEIN and Einschaetzung JA,
		// hasEinschaetzung(JA) returns false.
		return test != null && EinschaetzungType != null && hasAntwort(SISRisiko.SisRisikoAntwort.JA) && EinschaetzungType == test.value;
	}

	public boolean isBlockType(SISRisikoBlock test)
	{
		if (test != null && BlockType != null)
		{
			return BlockType == test.value;
		}
		return false;
	}

	public void setAntwort(boolean check, SisRisikoAntwort antwort)
	{
		if (antwort == null)
			return;
		if (check)
		{
			// When check is false, the answer is cleared to UNDEFINIERT whatever constant is
			// passed; for example, setAntwort(false, JA) leaves code 2.
			AntwortType = antwort.value;
		}
		else
		{
			AntwortType = SisRisikoAntwort.UNDEFINIERT.value;
		}
		// Any answer change, whether set or cleared, drops the assessment back to UNDEFINIERT. A
		// null antwort changes nothing.
		EinschaetzungType = SisRisikoAntwort.UNDEFINIERT.value;
	}

	public void setEinschaetzung(boolean check, SisRisikoAntwort antwort)
	{
		if (antwort == null)
			return;

		if (check)
		{
			EinschaetzungType = antwort.value;
		}
		else
		{
			EinschaetzungType = SisRisikoAntwort.UNDEFINIERT.value;
		}
	}
}
