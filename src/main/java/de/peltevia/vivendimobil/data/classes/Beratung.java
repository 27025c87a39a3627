/*
 * A Zeitraum period tied to client, employee and area ids and a Fallart value, whose
 * confidentiality id starts as SchweigepflichtTyp.Unentschieden.
 */
package de.peltevia.vivendimobil.data.classes;

import java.io.Serializable;

public class Beratung extends Zeitraum  implements Serializable
{
	private static final long	serialVersionUID	= 8883180647471763803L;
	public Integer				KlientId			;
	public Integer				MitarbeiterId		;
	public Integer				BereichId			;
	public Integer				Fallart				;
	public Integer				SchweigepflichtId	= SchweigepflichtTyp.Unentschieden.Id;
}
