package de.peltevia.vivendimobil.sync.classes;

import de.peltevia.vivendimobil.data.classes.Chat;
import de.peltevia.vivendimobil.data.classes.MyDateTime;

public class ChatSet
{
	public int BenutzerId;
	public MyDateTime LetzterSync;
	public MyDateTime BisDatum;
	public MyDateTime AbDatum;
	public Chat[] Chats;
	public Integer OrdnerId;
	public int ChatId;
}
