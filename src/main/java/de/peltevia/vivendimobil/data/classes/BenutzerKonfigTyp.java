/*
 * Lists user configuration types by numeric id. getById scans all values in a linear search and
 * falls back to Ungueltig, so getById(5002) gives MobilReadState and getById(7) gives Ungueltig.
 */
package de.peltevia.vivendimobil.data.classes;

public enum BenutzerKonfigTyp
{
	Ungueltig(-1)
	, MobilUserSettings(5000) // Benutzer-Einstellungen
	, MobilDashboardFavoriten(5001) // Dashboard Favoriten
	, MobilReadState(5002) // aktueller Lesestand
	, MobilKlientFavoriten(5003) // Klienten-Favoriten
	;

	private BenutzerKonfigTyp(int id)
	{
		this.Id=id;
	}

	public int	Id=0;

	public static BenutzerKonfigTyp getById(int id)
	{
		for(BenutzerKonfigTyp val: BenutzerKonfigTyp.values() )
		{
			if(val.Id==id)
				return val;
		}
		return BenutzerKonfigTyp.Ungueltig;
	}

}
