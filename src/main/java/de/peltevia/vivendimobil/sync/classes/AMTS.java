package de.peltevia.vivendimobil.sync.classes;

import java.io.Serializable;

public class AMTS implements Serializable
{
	public String KlientData;
	public String Token;
}
