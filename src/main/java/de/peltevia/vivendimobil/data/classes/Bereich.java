/*
 * Describes an area record: name, suffix, sort order, address, program and country settings, a
 * parent area link and care-type data. The PFLEGEART constants name the numeric care-type values
 * 1, 2, 3 and 6.
 */
package de.peltevia.vivendimobil.data.classes;

public class Bereich extends ObjectDB
{
	public static final int PFLEGEART_VOLLSTATIONAER 	= 1;
    public static final int PFLEGEART_KURZZEITPFLEGE 	= 2;
    public static final int PFLEGEART_AMBULANT 			= 3;
    public static final int PFLEGEART_OFFENE_HILFEN 	= 6;
    
    
	private static final long	serialVersionUID	= 8531518451035725290L;
	
	public String				Bezeichnung;				// Bereichsname/-bezeichnung
	public boolean				IsAbrechenbar;
	public String				Zusatz;						// Zusatz zum Bereich
	public int					Reihenfolge;
	public Adresse				Adresse				= new Adresse();
	/**
	 * Program configuration and country are stored as their int values, with eKombi and eDE as
	 * defaults.
	 */
	public int					mProgrammKonfig		= ProgrammKonfig.eKombi.getValue();
	public int					mLaenderKennung 	= Country.eDE.getValue();
	public Integer				ParentId;											// Verweis auf den uebergeordneten Bereich
	
	public Integer				ParentPflegeartId;  								// Die uebergeordnete Pflegeart
	public Integer				iPflegeArt;											//Pflegeart(Vollstationär/Ambulant etc.)
	public boolean 				IsPflegeArt;										// True = Bereich ist eine Pflegeart
	public int 					iPflegezeit;
	public String				IKNummer;
	
	@Override
	public String toString()
	{
		// Joins name and suffix with a space; because Java string concatenation turns null into
		// "null", a null Zusatz ends the text with "null".
		return Bezeichnung + " " + Zusatz;
	}
	
}
