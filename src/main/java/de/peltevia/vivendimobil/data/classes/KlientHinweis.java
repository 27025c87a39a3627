/*
 * Serializable note attached to a client by KlientId; AnzeigeTyp defaults to KeineAnzeige (0), the
 * first of the display constants declared here.
 */
package de.peltevia.vivendimobil.data.classes;

import java.io.Serializable;

public class KlientHinweis extends ObjectDB implements Serializable
{
	public static final int KeineAnzeige = 0;
	public static final int AenderungsModus = 1;
	public static final int LeseModus = 2;
	public static final int KlientListe = 4;

	private static final long serialVersionUID = 4158394299459947577L;

	public Integer KlientId = null;
	public String Hinweis = "";
	public int AnzeigeTyp = KeineAnzeige;
}
