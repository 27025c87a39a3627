/*
 * Maps integer ids of vital-value kinds to enum constants that carry an icon resource. Static
 * helpers take a raw id and return a constant, a color resource, a decimal digit count or a
 * grouping answer. Lookups compare against each constant's Id, and Systole (0) and Diastole (-1)
 * are sub-ids that getByIdForZusatz folds into Blutdruck.
 */
package de.peltevia.vivendimobil.data.classes;

import de.peltevia.vivendimobil5.R;

public enum VitalwertArtTyp
{
	/**
	 * None (id -10) is what getById returns for an id that matches no constant, and it uses the
	 * generic vital icon.
	 */
	None(-10, false, R.id.icon_vitalwert),
	Blutdruck(1, true, R.id.icon_blutdruck),
	Blutzucker(2, true, R.id.icon_blutzucker),
	Temperatur(3, true, R.id.icon_temperatur),
	Puls(4, true, R.id.icon_puls),
	Gewicht(5, true, R.id.icon_gewicht),
	Atemfrequenz(6, true, R.id.icon_atemfrequenz),
	Groesse(7, true, R.id.icon_groesse),
	BMI(8, true, R.id.icon_bmi),
	Energiebedarf(9, false, R.id.icon_energy),
	Quick(10, false, R.id.icon_vitalwert),
	Systole(0, false, R.id.icon_vitalwert),
	Diastole(-1, false, R.id.icon_vitalwert),
	;

	int iconId;

	public int getIconId() {return iconId;}

	/**
	 * Scans values() and returns the first constant whose Id equals id, so it never returns null.
	 * The listed ids are distinct, so 5 gives Gewicht and 42 gives None.
	 */
	public static VitalwertArtTyp getById(int id)
	{
		for (VitalwertArtTyp val : VitalwertArtTyp.values())
		{
			if (val.Id == id)
			{
				return val;
			}
		}
		return None;
	}

	/**
	 * Returns an id, not a constant: 0 or -1 become Blutdruck's 1, and every other value, known or
	 * not, comes back unchanged.
	 */
	public static int getByIdForZusatz(int id)
	{
		if (Diastole.Id == id || Systole.Id == id)
		{
			return Blutdruck.Id;
		}

		return id;
	}


    /**
     * Blutdruck and any id not listed, such as Systole 0, Diastole -1 or None -10, all get the
     * systole color.
     */
    public static int getColorRes( int id )
    {
        if( id == VitalwertArtTyp.Blutdruck.getId() )
            return R.color.vital_blutdruck_systole;
        else if( id == VitalwertArtTyp.Blutzucker.getId() )
            return R.color.vital_blutzucker;
        else if( id == VitalwertArtTyp.Temperatur.getId() )
            return R.color.vital_temperatur;
        else if( id == VitalwertArtTyp.Puls.getId() )
            return R.color.vital_puls;
        else if( id == VitalwertArtTyp.Gewicht.getId() )
            return R.color.vital_gewicht;
        else if( id == VitalwertArtTyp.Atemfrequenz.getId() )
            return R.color.vital_atemfrequenz;
        else if( id == VitalwertArtTyp.Groesse.getId() )
            return R.color.vital_groesse;
        else if( id == VitalwertArtTyp.BMI.getId() )
            return R.color.vital_bmi;
        else if( id == VitalwertArtTyp.Energiebedarf.getId() )
            return R.color.vital_energiebedarf;
        else if( id == VitalwertArtTyp.Quick.getId() )
            return R.color.vital_quick;
        else
            return R.color.vital_blutdruck_systole;
    }

	/**
	 * Unknown ids become None through getById and fall to the default, so they, Systole and
	 * Diastole get 1 digit. Groesse (7) gives 2 and Puls (4) gives 0.
	 */
	public static int getDigitCountForFormatter( int artTypId )
	{
		switch (getById( artTypId ))
		{
			case Blutdruck:
				return 0;
			case Blutzucker:
				return 0;
			case Temperatur:
				return 1;
			case Puls:
				return 0;
			case Gewicht:
				return 1;
			case Atemfrequenz:
				return 0;
			case Groesse:
				return 2;
			case BMI:
				return 1;
			case Energiebedarf:
				return 0;
			case Quick:
				return 0;
			default:
				return 1;
		}
	}

    /**
     * Decides from ids alone: true for 1 to 7, Blutdruck through Groesse, and false for BMI,
     * Energiebedarf, Quick, Systole, Diastole and None.
     */
    public static boolean isSammelerfassung( int id )
    {
        return VitalwertArtTyp.Blutdruck.getId() == id ||
                VitalwertArtTyp.Blutzucker.getId() == id ||
                VitalwertArtTyp.Temperatur.getId() == id ||
                VitalwertArtTyp.Puls.getId() == id ||
                VitalwertArtTyp.Gewicht.getId() == id ||
                VitalwertArtTyp.Atemfrequenz.getId() == id ||
                VitalwertArtTyp.Groesse.getId() == id;
    }

    public int getId() { return Id; }

    /**
     * Public and read directly by the static lookups above, as well as through getId.
     */
    public int Id;

    boolean Sammelerfassung;

    VitalwertArtTyp( int id, boolean sammelerfassung, int iconId )
    {
        Id = id;
        Sammelerfassung = sammelerfassung;
        this.iconId = iconId;
    }
}
