/*
 * Three confidentiality-release states, each with an explicit Id of 0, 1 or 2.
 */
package de.peltevia.vivendimobil.data.classes;

public enum SchweigepflichtTyp
{
	Entbunden(0),
	NichtEntbunden(1),
	Unentschieden(2);

	public int Id;

	private SchweigepflichtTyp(int id)
	{
		Id = id;
	}
}
