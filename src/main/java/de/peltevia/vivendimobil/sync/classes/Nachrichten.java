/*
 * Carries messages, tasks and appointments for a date range and user, along with the last sync
 * time, the folder and the ids of deleted messages.
 */
package de.peltevia.vivendimobil.sync.classes;

import com.google.gson.annotations.SerializedName;

import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.NachrichtAufgabe;
import de.peltevia.vivendimobil.data.classes.NachrichtMail;
import de.peltevia.vivendimobil.data.classes.NachrichtTermin;

public class Nachrichten
{
	public MyDateTime AbDatum;
	public MyDateTime BisDatum;

	public MyDateTime LetzterSync;
	
	public int BenutzerId;
	
	/**
	 * Exchanged under the JSON key "Typ".
	 */
	@SerializedName("Typ")
	public int NachrichtenTyp;
	
	public NachrichtAufgabe[] Aufgaben;
	public NachrichtTermin[] Termine;
	
	/**
	 * The mail array uses the JSON key "Nachrichten", which is the name of the class itself.
	 */
	@SerializedName("Nachrichten")
	public NachrichtMail[] Mails;
	
	public int OrdnerId;
	public int[] DeletedNachrichtenIds;
}
