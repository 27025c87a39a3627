/*
 * One offer line with quantity, duration, prices and text, ordered by its position number iPos.
 */
package de.peltevia.vivendimobil.data.classes;

import java.math.BigDecimal;

public class AngebotPos extends ObjectDB
{
    private static final long serialVersionUID = -9115444826943938053L;

	public int iLeistung = 0;
	public float Anzahl = 0f;
	public int Dauer = 0;
    public BigDecimal EinzelPreis = new BigDecimal(0);
    public BigDecimal GesamtPreis = new BigDecimal(0);
    public int iPos = 0;
    public int Anordnung = 0;
    public String Text = "";

	@Override
	public int compareTo(ObjectDB another)
	{
		AngebotPos other = (AngebotPos) another;

		if (this.iPos > other.iPos)
		{
			return 1;
		}
		else if (this.iPos < other.iPos)
		{
			return -1;
		}
		else
		{
			return 0;
		}
	}
}
