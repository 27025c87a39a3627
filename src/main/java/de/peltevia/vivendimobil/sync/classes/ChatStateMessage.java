package de.peltevia.vivendimobil.sync.classes;

import de.peltevia.vivendimobil.data.classes.ObjectDB;

public class ChatStateMessage extends ObjectDB
{
	public Integer ChatId;
	public Integer NachrichtId;
	public Integer UserId;
	public Integer EmpfaengerUserId;
	
	public int Status = 0;
	
	public String SendingClientId = "";

}
