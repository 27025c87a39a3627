package de.peltevia.vivendimobil.sync.classes;

import de.peltevia.vivendimobil.data.classes.CRMKontakt;

public class CRMKontaktSet extends RequestDataBase
{
	public CRMKontakt[] CrmKontakte;
}
