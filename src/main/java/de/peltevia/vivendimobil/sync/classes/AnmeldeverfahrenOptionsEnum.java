package de.peltevia.vivendimobil.sync.classes;

import com.google.gson.annotations.SerializedName;

public enum AnmeldeverfahrenOptionsEnum
{
	@SerializedName("0")
	ALLE_CLIENTS,
	@SerializedName("1")
	NUR_RICH_CLIENTS,
	@SerializedName("2")
	NUR_RICH_CLIENT_ADMINS,
	@SerializedName("3")
	DEAKTIVIERT
}
