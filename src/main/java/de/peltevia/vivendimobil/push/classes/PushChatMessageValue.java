package de.peltevia.vivendimobil.push.classes;

import de.peltevia.vivendimobil.data.classes.StringValue;

import java.io.Serializable;
import java.util.ArrayList;

public class PushChatMessageValue implements Serializable
{
	private static final long serialVersionUID = 3755116665777674399L;

	public Integer ChatMessageId = 0;
	public Integer ChatId = 0;
	public Integer UserId = 0;
	public Integer SendingUserId = 0;

	public ArrayList<StringValue> otherMessages = new ArrayList<>();

	public PushChatMessageValue()
	{
	}
}
