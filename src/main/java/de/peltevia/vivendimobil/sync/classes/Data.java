package de.peltevia.vivendimobil.sync.classes;

import de.peltevia.vivendimobil.data.classes.ObjectDB;

import java.io.Serializable;

public class Data implements Serializable
{
	private static final long serialVersionUID = 5857982030982084881L;

	public Data()
	{
		Values = new ObjectDB[0];
	}

	public int getCount()
	{
		return (Values != null) ? Values.length : 0;
	}

	public ObjectDB[] Values;

}
