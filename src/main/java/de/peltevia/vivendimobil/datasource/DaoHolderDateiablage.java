/*
 * Keeps one shared DAO for each of five document storage tables, built once when the class is
 * first initialized. Each DAO gets its entity class, its table name, a column array taken from the
 * DAO class itself and DateiablageDatabaseHelper.class, so all five share one database helper
 * class.
 */
package de.peltevia.vivendimobil.datasource;

import de.peltevia.vivendimobil.data.classes.Dateiablage;
import de.peltevia.vivendimobil.data.classes.DateiablageOrdner;
import de.peltevia.vivendimobil.data.classes.DateiablageVorlage;
import de.peltevia.vivendimobil.data.classes.KlientDokumentVerknuepfung;
import de.peltevia.vivendimobil.data.classes.StandardDokumentVerknuepfung;
import de.peltevia.vivendimobil.datasource.dateiablage.DaoDateiablage;
import de.peltevia.vivendimobil.datasource.dateiablage.DaoDateiablageOrdner;
import de.peltevia.vivendimobil.datasource.dateiablage.DaoDateiablageVorlage;
import de.peltevia.vivendimobil.datasource.dateiablage.DaoKlientDokumentVerknuepfung;
import de.peltevia.vivendimobil.datasource.dateiablage.DaoStandardVerknuepfteDokumente;

import unnamed.DateiablageDatabaseHelper;

public class DaoHolderDateiablage {

	/**
	 * Uses the COLUMNS_FULL array, so this DAO works with the full column list of the dateiablage
	 * table.
	 */
	public static final DaoDateiablage dateiablage = new DaoDateiablage(
			Dateiablage.class, "dateiablage",
			DaoDateiablage.COLUMNS_FULL, DateiablageDatabaseHelper.class);

	public static final DaoDateiablageOrdner dateiablageOrdner = new DaoDateiablageOrdner(
			DateiablageOrdner.class, "dateiablage_ordner",
			DaoDateiablageOrdner.COLUMNS,
			DateiablageDatabaseHelper.class);

	/**
	 * StandardDokumentVerknuepfung rows live in the table verknuepfte_dokumente, while
	 * client-specific links use the separate klient_dokument_verknuepfung table below.
	 */
	public static final DaoStandardVerknuepfteDokumente verknuepfteDokumente = new DaoStandardVerknuepfteDokumente(
			StandardDokumentVerknuepfung.class,
			"verknuepfte_dokumente",
			DaoStandardVerknuepfteDokumente.columns,
			DateiablageDatabaseHelper.class);

	public static final DaoKlientDokumentVerknuepfung klientDokumentVerknuepfung = new DaoKlientDokumentVerknuepfung(
			KlientDokumentVerknuepfung.class,
			"klient_dokument_verknuepfung",
			DaoKlientDokumentVerknuepfung.columns,
			DateiablageDatabaseHelper.class);

	public static final DaoDateiablageVorlage dateiablageVorlage = new DaoDateiablageVorlage(
			DateiablageVorlage.class, "dateiablage_vorlage",
			DaoDateiablageVorlage.columns, DateiablageDatabaseHelper.class);

}
