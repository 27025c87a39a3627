package de.peltevia.vivendimobil.push.classes;

import com.google.gson.Gson;

import de.peltevia.vivendimobil.data.classes.MyDateTime;

import java.io.Serializable;

public class PushBenachrichtigung implements Serializable
{
	private static final long serialVersionUID = -7302055895159739322L;

	public int Typ = -1;
	public int ReceiverId = 0;
	public int SenderId = 0;
	public String Data = "";

	public <T> T parseGsonFromMessage(Class<T> clazz)
	{
		try
		{
			Gson gson = new Gson();
			String parseString = Data.replaceAll(";", ",");
			return gson.fromJson(parseString, clazz);

		}
		catch (Exception e)
		{
			e.printStackTrace();
			return null;
		}
	}

	public static class EasyViewPush implements Serializable
	{
		private static final long serialVersionUID = -6322987692519189229L;

		public int BereichId = -1;
		public String Datum = "";
		public String Text = "";

		public MyDateTime getDatum()
		{
			return new MyDateTime (Datum);
		}
	}
}
