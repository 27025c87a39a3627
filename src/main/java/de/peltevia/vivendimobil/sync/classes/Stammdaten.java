/*
 * Extends RequestDataBase with one int BereichId, one single Bereich and twenty-five arrays of
 * data classes. The arrays are independent flat lists, and the class has no methods.
 */
package de.peltevia.vivendimobil.sync.classes;

import de.peltevia.vivendimobil.data.classes.BarcodeAktion;
import de.peltevia.vivendimobil.data.classes.Bereich;
import de.peltevia.vivendimobil.data.classes.ConsilBaustein;
import de.peltevia.vivendimobil.data.classes.ConsilBausteinGruppe;
import de.peltevia.vivendimobil.data.classes.ConsilBausteinGruppeDetail;
import de.peltevia.vivendimobil.data.classes.DeviceConfig;
import de.peltevia.vivendimobil.data.classes.DeviceInfo;
import de.peltevia.vivendimobil.data.classes.Fahrzeug;
import de.peltevia.vivendimobil.data.classes.FremdSysteme;
import de.peltevia.vivendimobil.data.classes.GlobalInit;
import de.peltevia.vivendimobil.data.classes.LayoutFeld;
import de.peltevia.vivendimobil.data.classes.Leistung;
import de.peltevia.vivendimobil.data.classes.Mitarbeiter;
import de.peltevia.vivendimobil.data.classes.NachrichtVerteilerListe;
import de.peltevia.vivendimobil.data.classes.Pflegepauschale;
import de.peltevia.vivendimobil.data.classes.SchluesselDepot;
import de.peltevia.vivendimobil.data.classes.SitzungPlanwert;
import de.peltevia.vivendimobil.data.classes.TextBaustein;
import de.peltevia.vivendimobil.data.classes.Tour;
import de.peltevia.vivendimobil.data.classes.VitalwertArt;
import de.peltevia.vivendimobil.data.classes.ZahlungsModalitaet;

public class Stammdaten extends RequestDataBase {
	
	public int BereichId;
	
	/**
	 * The element type EigenschaftZuordBundle lives in this package, not among the imported data
	 * classes.
	 */
	public EigenschaftZuordBundle[] Eigenschaften;
	/**
	 * A single Bereich, held apart from the Bereiche array below.
	 */
	public Bereich AbrechenbarerBereich;

	public Leistung[] Leistungen;
	public ZahlungsModalitaet[] ZahlungsModal;
	public Fahrzeug[] Fahrzeuge;
    /**
     * The field shares its simple name with its element type. Inside this class, an expression
     * that uses the name DeviceConfig refers to the field, not the type; the same holds for
     * Mitarbeiter.
     */
    public DeviceConfig[] DeviceConfig;

	public Mitarbeiter[] Mitarbeiter;
	public Bereich[] Bereiche;
	public Tour[] Touren;
	public DeviceInfo[] Devices;
	public FremdSysteme[] Fremdsysteme;
	
	public LayoutFeld[] Layoutfelder;

	public Pflegepauschale[] Pflegepauschalen;

	public TextBaustein[] Textbausteine;

	public SchluesselDepot[] SchluesselDepots;
	public BarcodeAktion[] BarcodeAktions;

	public SitzungPlanwert[] SitzungPlanwerte;
	
	public NachrichtVerteilerListe[] VerteilerListe;

	public VitalwertArt[] VitalwertArten;

	/**
	 * Four GlobalInit arrays of the same element type, told apart only by their suffixes Ng, Pd,
	 * Fp and Wd.
	 */
	public GlobalInit[] GlobalInitsNg;
    public GlobalInit[] GlobalInitsPd;
    public GlobalInit[] GlobalInitsFp;
    public GlobalInit[] GlobalInitsWd;
	
	/**
	 * The three Consil arrays are stored side by side. Nothing here ties group details to groups
	 * or groups to entries.
	 */
	public ConsilBaustein[] ConsilBausteine;
	public ConsilBausteinGruppe[] ConsilBausteineGruppe;
	public ConsilBausteinGruppeDetail[] ConsilBausteineGruppeDetail;
}
