package de.peltevia.vivendimobil.data.classes;

/**
 * Links a client vaccination record to a vaccination and stores its immunisation category, which
 * defaults to None.
 */
public class ImpfungKlientArt extends ObjectDB {
	private static final long serialVersionUID = 8510383734428028040L;
	public Integer KlientImpfung = null;
	public Integer ImpfungId = null;
	public ImmunisierungTypEnum ImmunisierungsType = ImmunisierungTypEnum.None;
}
