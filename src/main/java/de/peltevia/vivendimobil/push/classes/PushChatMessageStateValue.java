package de.peltevia.vivendimobil.push.classes;

import de.peltevia.vivendimobil.data.classes.MyDateTimeSeconds;

import java.io.Serializable;

public class PushChatMessageStateValue implements Serializable
{
	private static final long serialVersionUID = 1114758042272183339L;

	public Integer ChatId = 0;
	public Integer UserId = 0;
	public Integer Status = 0;
	public String Date = "";
	public MyDateTimeSeconds DateTime = new MyDateTimeSeconds();
}
