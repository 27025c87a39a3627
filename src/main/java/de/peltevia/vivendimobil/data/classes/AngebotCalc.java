/*
 * Holds offer positions and passed-on positions with their money totals; reset empties both lists
 * and zeroes every total.
 */
package de.peltevia.vivendimobil.data.classes;

import de.peltevia.vivendimobil.data.MyArrayList;

import java.math.BigDecimal;

public class AngebotCalc extends ObjectDB
{
    private static final long serialVersionUID = 7095161654239232039L;

    public BigDecimal GesamtSumme = new BigDecimal(0);
    public BigDecimal Eigenanteil = new BigDecimal(0);
	public BigDecimal PflegegeldRest = new BigDecimal(0);
    public MyArrayList<AngebotPos> Positions = new MyArrayList<AngebotPos>();
	public MyArrayList<AngebotPos> Weitergaben = new MyArrayList<AngebotPos>();

	/**
	 * Adds onto the current GesamtSumme without zeroing it, and leaves Weitergaben out. Example:
	 * positions of 10 and 5 on a total of 0 give 15, and a second call gives 30.
	 */
	public void calcGesamtSumme()
    {
        for (AngebotPos pos : Positions)
        {
            GesamtSumme = GesamtSumme.add(pos.GesamtPreis);
        }
    }

	public void reset()
	{
		Positions.clear();
		Weitergaben.clear();
		GesamtSumme = new BigDecimal(0);
		Eigenanteil = new BigDecimal(0);
		PflegegeldRest = new BigDecimal(0);
	}
}
