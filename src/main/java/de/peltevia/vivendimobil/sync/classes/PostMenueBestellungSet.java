/*
 * Wraps an array of menu orders as a serializable ObjectDB payload; the constructor stores the
 * given array itself, without copying.
 */
package de.peltevia.vivendimobil.sync.classes;

import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.mms.MenueBestellung;

import java.io.Serializable;

public class PostMenueBestellungSet extends ObjectDB implements Serializable
{
	private static final long serialVersionUID = -8409135776980189679L;
	MenueBestellung[] Bestellungen;

	public PostMenueBestellungSet(MenueBestellung[] bestellungen)
	{
		Bestellungen = bestellungen;
	}
}
