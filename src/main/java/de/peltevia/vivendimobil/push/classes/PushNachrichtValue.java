package de.peltevia.vivendimobil.push.classes;

import de.peltevia.vivendimobil.data.classes.StringValue;

import java.io.Serializable;
import java.util.ArrayList;

public class PushNachrichtValue implements Serializable
{
	private static final long serialVersionUID = -1990201759641008786L;

	public Integer OrdnerId = 0;
	public Integer NachrichtId = 0;
	public Integer UserId = 0;
	public String Message = "";

	public ArrayList<StringValue> otherMessages = new ArrayList<>();

	public PushNachrichtValue()
	{
	}
}
