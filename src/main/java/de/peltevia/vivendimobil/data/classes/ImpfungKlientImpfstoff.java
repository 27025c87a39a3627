package de.peltevia.vivendimobil.data.classes;

/**
 * Records the vaccine used for a client vaccination: its trade name, batch (Charge) and a KeyFam
 * number.
 */
public class ImpfungKlientImpfstoff extends ObjectDB {
	private static final long serialVersionUID = -4130670805109902565L;
	public Integer KlientImpfung = null;
	public String Handelsname = "";
	public String Charge = "";
	public double KeyFam = 0d;
}
