package de.peltevia.vivendimobil.sync;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.Date;

public class VivendiRequestException extends IOException
{
	public String errorCode = "";
	public String httpStatus = "";
	public String errorMessage = "";

	public VivendiRequestException(String message, String errorCode, String httpStatus)
	{
		super(message);
		new Date();
		this.errorMessage = message;
		this.errorCode = errorCode;
		this.httpStatus = httpStatus;
	}

	@Override
	public final String toString()
	{
		String statusCode = httpStatus;
		String message = errorMessage;
		String code = this.errorCode;

		if (code.length() == 4)
		{
			return String.format("%s (%s)", message, code);
		}

		if (statusCode.length() == 3)
		{
			if (String.valueOf(HttpURLConnection.HTTP_BAD_REQUEST).equals(statusCode))
			{
				return String.format(statusCode + " (%s) -\n%s", code, message);
			}

			return String.format(statusCode + " (%s)", code);
		}

		return getMessage();
	}

	public VivendiRequestException(String message)
	{
		super(message);
	}
}
