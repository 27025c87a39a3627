/*
 * Database object pairing a PersonId with a Wochentage value and a Von to Bis time range.
 */
package de.peltevia.vivendimobil.data.classes;

import java.io.Serializable;

public class Sprechzeiten extends ObjectDB implements Serializable {

	private static final long serialVersionUID = -1985582584650938469L;

	public Integer PersonId = null;
	public int Wochentage = 0;
	public MyDateTime Von = null;
	public MyDateTime Bis = null;
}
