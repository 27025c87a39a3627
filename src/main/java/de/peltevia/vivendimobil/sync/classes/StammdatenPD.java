/*
 * Extends RequestDataBase with flat arrays of data classes. Under Gson's default naming, the field
 * names act as the JSON keys, except where an annotation sets the key. No array references another
 * in this class.
 */
package de.peltevia.vivendimobil.sync.classes;

import com.google.gson.annotations.SerializedName;

import de.peltevia.vivendimobil.data.classes.ICD;
import de.peltevia.vivendimobil.data.classes.InkontinenzArtikel;
import de.peltevia.vivendimobil.data.classes.InkontinenzFirma;
import de.peltevia.vivendimobil.data.classes.LeistImKomplex;
import de.peltevia.vivendimobil.data.classes.RechteAusnahme;
import de.peltevia.vivendimobil.data.classes.RechteAusnahmeDetail;
import de.peltevia.vivendimobil.data.classes.Standard;
import de.peltevia.vivendimobil.data.classes.StandardDokumentVerknuepfung;
import de.peltevia.vivendimobil.data.classes.StandardEigenschaft;
import de.peltevia.vivendimobil.data.classes.StandardParameter;
import de.peltevia.vivendimobil.data.classes.StandardZusatz;
import de.peltevia.vivendimobil.data.classes.Struktur;
import de.peltevia.vivendimobil.data.classes.Tag;
import de.peltevia.vivendimobil.data.classes.TagZuordnung;

public class StammdatenPD extends RequestDataBase {

	public InkontinenzFirma[] IncontinenceFirmas;

	public InkontinenzArtikel[] IncontinenceArticles;

	/**
	 * MeasureCatalog and the Parameter, Detail and Addition arrays after it use the Standard
	 * types; nothing in this class ties them together.
	 */
	public Standard[] MeasureCatalog;

    public StandardParameter[] MeasureCatalogParameter;

	public StandardEigenschaft[] MeasureCatalogDetail;

	public StandardZusatz[] MeasureCatalogAddition;
    
    public Tag[] Tags;

    public TagZuordnung[] TagsZuordnungen;

    /**
     * The annotation fixes the JSON key to RechteAusnahmenLeistungen. Renaming the Java field
     * keeps the key, while editing the annotation changes what Gson reads and writes.
     */
    @SerializedName("RechteAusnahmenLeistungen")
    public RechteAusnahmeDetail[] RechteAusnahmenDetails;
	
	public RechteAusnahme[] RechteAusnahmen;

	public StandardDokumentVerknuepfung[] VerknuepfteDokumente;

	public LeistImKomplex[] ComplexDetails;

    public ICD[] IcdKatalog;
    public Struktur[] Strukturen;
}
