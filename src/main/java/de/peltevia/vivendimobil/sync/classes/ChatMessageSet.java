package de.peltevia.vivendimobil.sync.classes;

import de.peltevia.vivendimobil.data.classes.ChatMessage;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.MyDateTimeSeconds;

public class ChatMessageSet
{
	public MyDateTimeSeconds LetzterSync;
	public int ChatId;
	public MyDateTime BisDatum;
	public MyDateTime AbDatum;
	public ChatMessage[] Messages;
}
