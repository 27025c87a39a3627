package de.peltevia.vivendimobil.sync.classes;

import de.peltevia.vivendimobil.data.classes.ChatMessage;

import java.util.List;

import unnamed.AppHelper;

public class ChatMessagePost extends Data
{
	public String SendingClientId;

	public ChatMessagePost(List<ChatMessage> adds)
	{
		this.Values = adds.toArray(new ChatMessage[adds.size()]);
		this.SendingClientId = AppHelper.getProfileId();
	}
}
