package de.peltevia.vivendimobil.datasource;

import de.peltevia.vivendimobil.data.classes.BenutzerFoto;
import de.peltevia.vivendimobil.data.classes.KlientFoto;
import de.peltevia.vivendimobil.data.classes.WundFoto;
import de.peltevia.vivendimobil.data.classes.mms.MenuePlanBild;
import de.peltevia.vivendimobil.datasource.foto.DaoBenutzerFoto;
import de.peltevia.vivendimobil.datasource.foto.DaoKlientFoto;
import de.peltevia.vivendimobil.datasource.foto.DaoMenuePlanBild;
import de.peltevia.vivendimobil.datasource.foto.DaoWundFoto;

import unnamed.VivendiFotoDatabase;

/**
 * Shared DAO instances created once when the class loads, all on VivendiFotoDatabase.
 */
public class DaoHolderFoto {

	/*
	 * Foto Tabellen
	 */
	public static final DaoBenutzerFoto benutzerFoto = new DaoBenutzerFoto(
			BenutzerFoto.class, "benutzer_foto",
			DaoBenutzerFoto.allColumns, VivendiFotoDatabase.class);

	public static final DaoKlientFoto klientFoto = new DaoKlientFoto(
			KlientFoto.class, "klient_foto",
			DaoKlientFoto.allColumns, VivendiFotoDatabase.class);

	public static final DaoWundFoto wundFoto;
	static {
		// Static initializers run in source order, so wundFoto is built and its columns set
		// before menuePlanBild is created. columns is replaced here by an array holding only
		// "_id".
		wundFoto = new DaoWundFoto(WundFoto.class, "wund_foto",
				DaoWundFoto.columnsWithoutPicture, VivendiFotoDatabase.class);
		wundFoto.columns = new String[] { "_id", };
	}

	public static final DaoMenuePlanBild menuePlanBild = new DaoMenuePlanBild(
			MenuePlanBild.class, "menue_plan_bild",
			DaoMenuePlanBild.allColumns, VivendiFotoDatabase.class);

}
