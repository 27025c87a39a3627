/*
 * Links a tag to a source record by their ids, with a type that defaults to TagTyp.Unbekannt.
 */
package de.peltevia.vivendimobil.data.classes;

public class TagZuordnung extends ObjectDB
{
	private static final long serialVersionUID = 2277431033794571036L;

	public int Type = TagTyp.Unbekannt.Id;

	public Integer QuelleId = null;

	public Integer TagId = null;
}
