package de.peltevia.vivendimobil.sync.classes;

import java.io.Serializable;

public class Device implements Serializable
{
	private static final long serialVersionUID = -7064181962393636774L;

	public String PushId = "";
}
