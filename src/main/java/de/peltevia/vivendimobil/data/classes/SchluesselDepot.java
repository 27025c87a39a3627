/*
 * Key depot record built on Zeitraum, with area text, a slot number range from AbPlatzNr to
 * BisPlatzNr, and a label.
 */
package de.peltevia.vivendimobil.data.classes;

public class SchluesselDepot extends Zeitraum
{
	private static final long serialVersionUID = 3228846256373055589L;

	public String Bereiche = "";// UserInterface
	public Integer AbPlatzNr = null;
	public Integer BisPlatzNr = null;
	public String Bezeichnung = "";// UserInterface

	// UserInterface

	@Override
	public String toString()
	{
		// Returns only the label, so views that render items through toString show Bezeichnung.
		return Bezeichnung;
	}
}
