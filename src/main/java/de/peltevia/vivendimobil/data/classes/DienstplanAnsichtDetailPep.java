/*
 * Stores one configuration entry of a roster view: an identifier Knz, the owning view's id, a
 * numeric value and a grid position given by row and column. The FeldInhalt enum links
 * field-content ids to duty numbers 0 to 8, in two series, Dienst and SollDienst.
 * DienstplanAnsichtPep searches its entries by Knz and reads InhaltZahl.
 */
package de.peltevia.vivendimobil.data.classes;

public class DienstplanAnsichtDetailPep extends ObjectDB {

	public static final int EINHEITTAG = 0;
	public static final int EINHEITWOCHE = 1;
	public static final int EINHEITMONAT = 2;
	public static final int EINHEITJAHR = 3;
	public static final int InhaltJeTag = 4;
	public static final int WochentagStart = 11;
	public static final int Wochentage = 12;
	public static final int DienstplanPseudonym = 47;
	public static final int ZeitraumEinheit = 10;
	public static final int ZeitraumAnzahl = 15;
	public static final int FarbeWochenende = 21;
	
	/**
	 * Dienst1 to Dienst9 use ids 100 to 108 and SollDienst1 to SollDienst9 use ids 110 to 118,
	 * both with duty numbers 0 to 8.
	 */
	public enum FeldInhalt {
		Dienst1(100, 0),
		Dienst2(101, 1),
		Dienst3(102, 2),
		Dienst4(103, 3),
		Dienst5(104, 4),
		Dienst6(105, 5),
		Dienst7(106, 6),
		Dienst8(107, 7),
		Dienst9(108, 8),
		SollDienst1(110, 0),
		SollDienst2(111, 1),
		SollDienst3(112, 2),
		SollDienst4(113, 3),
		SollDienst5(114, 4),
		SollDienst6(115, 5),
		SollDienst7(116, 6),
		SollDienst8(117, 7),
		SollDienst9(118, 8);
		
		FeldInhalt(int id, int dienstNummer) {
			this.id = id;
			this.dienstNummer = dienstNummer;
		}
		
		public int id;
		public int dienstNummer;

		/**
		 * Each duty number occurs twice, and the loop runs in declaration order, so the Dienst
		 * constant always wins: getByDienstNummer(2) returns Dienst3, never SollDienst3. Numbers
		 * outside 0 to 8 return null.
		 */
		public static FeldInhalt getByDienstNummer(int dienstNummer) {
			for (FeldInhalt feldInhalt : FeldInhalt.values()) {
				if (feldInhalt.dienstNummer == dienstNummer) {
					return feldInhalt;
				}
			}
			
			return null;
		}
		
		/**
		 * Returns null for any id outside the two ranges, for example 109.
		 */
		public static FeldInhalt getById(int id) {
			for (FeldInhalt feldInhalt : FeldInhalt.values()) {
				if (feldInhalt.id == id) {
					return feldInhalt;
				}
			}
			
			return null;
		}

	}
	
	private static final long serialVersionUID = -7651811389882520570L;

	public int Knz = 0;
	public int AnsichtId = 0;
	public int InhaltZahl = 0;
	public int Zeile = 0;
	public int Spalte = 0;

	// Überladen
	public boolean equals(Object obj) {
		if (!(obj instanceof DienstplanAnsichtDetailPep))
			return false;
		
		DienstplanAnsichtDetailPep dienstplanAnsichtDetailPep = (DienstplanAnsichtDetailPep) obj;

		// All five own fields must match, in addition to the inherited comparison.
		return super.equals(dienstplanAnsichtDetailPep) 
				&& isFieldEqual(Knz, dienstplanAnsichtDetailPep.Knz)
				&& isFieldEqual(AnsichtId, dienstplanAnsichtDetailPep.AnsichtId)
				&& isFieldEqual(InhaltZahl, dienstplanAnsichtDetailPep.InhaltZahl)
				&& isFieldEqual(Zeile, dienstplanAnsichtDetailPep.Zeile)
				&& isFieldEqual(Spalte, dienstplanAnsichtDetailPep.Spalte);
	}
	
}
