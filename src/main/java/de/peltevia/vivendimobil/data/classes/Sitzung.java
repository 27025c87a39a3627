/*
 * Holds one Sitzung with its client, up to four staff members, Leistung lines, Easyplan links and
 * signature, and answers status questions about it. Single checks read this object's Status. The
 * group variants load every session sharing the same Gruppenzaehler through AppServices.sitzungen
 * and combine their states. Dauer is kept in minutes and Anzahl in hundredths of a unit, and both
 * are converted for display depending on the first resolvable Bewilligung.
 */
package de.peltevia.vivendimobil.data.classes;

import de.peltevia.vivendimobil.common.Global;
import unnamed.AppServices;
import de.peltevia.vivendimobil.datasource.DaoHolderMain;
import de.peltevia.vivendimobil5.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import unnamed.AppStateStore;
import unnamed.EinsatzRules;
import unnamed.FilterDefaults;
import unnamed.PathAndStringHelpers;
import unnamed.SitzungEditController;
import unnamed.TextFormatUtils;

public class Sitzung extends ObjectDB implements Serializable,Comparator<Sitzung>
{
	public static final int SORT_DATETIME = 1;
	public static final int SORT_ALPHA = 2;
	public static final int SORT_DATETIME_KLIENT = 3;

	private static final long serialVersionUID = 1870869255269714293L;
	public Integer BeratungId;
	public Integer KlientId;
	public Integer MitarbeiterId;
	public Integer Mitarbeiter2Id;
	public Integer Mitarbeiter3Id;
	public Integer Mitarbeiter4Id;
	public Integer PersonId;
	public Integer VerordnungId;
	public Integer Gruppenzaehler;
	public Integer UnterschriftId;
	public Integer BereichId=null;

	public String Bereiche=null;

	public int TerminKategorie =-1;
	public int Setting =0;
	public int HilfeOrt =0;
	public int KontaktArt =0;
	public int Interaktion = 0;
	public int TeilnGrund =0;
	public int Anzahl =100;                         // Einheiten * 100
	public int Dauer = 0;
	public int Dauer2 = 0;
	public int Status = SitzungStatus.GEPLANT.Id;							// geplant
	public int PepDienstId=0;
	public int PepAufgabeId=0;

	/**
	 * Date and time used by compare for ordering; copy and setSitzung assign the source's
	 * MyDateTime object itself, so both instances then hold the same object.
	 */
	public MyDateTime Datum=new MyDateTime();
	public MyDateTime SortTime = new MyDateTime();

	public int Gruppe =0;
	public int bKurzKontakt =0;
	public int Kennzeichen =0;
	public int  ReadOnly = ReadOnlyTyp.KEINE.getValue();

	public Integer  Fahrzeit = 0;
	public int Pause = 0;
	public double Entfernung = 0.0;
	public boolean bEinheitSetAuto = false;
	public String  Titel = "";
	public String  Text1 = "";
	public String  Teilnehmer = "";
	public String  Text3 = "";
	public String  Text4 = "";
	public String  Text5 = "";
	public String  Vertraulich = "";
	public String  TeilnBemerk = "";
	public String  BenutzerHdz = "";

	public String ErstelltVon = "";
	public String GeaendertVon = "";

	public MyDateTime ErstelltAm = null;
	public MyDateTime GeaendertAm = null;

	public Integer TourId;

	/**
	 * copy clears and refills these lists in place, so this instance keeps its own list objects
	 * while the elements are shared with the source.
	 */
	public ArrayList<Integer> Merkmale=new ArrayList<>();

	public ArrayList<SitzungLeistung> Leistungen=new ArrayList<>();
	public ArrayList<SitzungEasyplanElement> EasyplanElemente = new ArrayList<>();
	public boolean LeistungReadOnly=false;

	private int iSortType  = SORT_DATETIME;
	public String SortText = "";
	public boolean ignoreUeberschneidungen = false;
	public boolean isEinheitConfigActive = false;

	public Sign Unterschrift;

	public Sitzung()
	{
	}

    /**
     * Returns the first Leistung line whose BewilligungId resolves through
     * AppServices.bewilligungen. Lines with a null or unresolved id are skipped, and null is
     * returned when none resolves.
     */
    private Bewilligung getFirstBewilligung() {
        for (SitzungLeistung lz : Leistungen) {
            if (lz.BewilligungId != null) {
                Bewilligung bew = (Bewilligung) AppServices.bewilligungen.findByExtId(lz.BewilligungId);
                if (bew != null)
                    return bew;
            }
		}

		return null;
	}

	/**
	 * Orders ascending by Datum: with a at 09:00 and b at 10:00, b is after a, so -1 puts a first;
	 * equal times give 0.
	 */
	@Override
	public int compare(Sitzung a, Sitzung b)
	{
		if (b.Datum.afterTime(a.Datum)) return -1;
		if (b.Datum.beforeTime(a.Datum)) return  1;

		return 0;
	}

	/**
	 * Overwrites this instance with all values of a, including identity (externalId, ext_id,
	 * ModFlag), Leistung lines, Easyplan links, signature and sort state.
	 */
	public void copy(Sitzung a)
	{
		this.externalId = a.externalId;
		this.ext_id  = a.ext_id;
		this.ModFlag = a.ModFlag;

		this.BeratungId = a.BeratungId;
		this.KlientId = a.KlientId;
		this.MitarbeiterId = a.MitarbeiterId;
		this.Mitarbeiter2Id = a.Mitarbeiter2Id;
		this.Mitarbeiter3Id = a.Mitarbeiter3Id;
		this.Mitarbeiter4Id = a.Mitarbeiter4Id;
		this.PersonId = a.PersonId;
		this.VerordnungId = a.VerordnungId;
		this.Gruppenzaehler = a.Gruppenzaehler;
		this.UnterschriftId = a.UnterschriftId;
		this.TerminKategorie = a.TerminKategorie;
		this.Setting = a.Setting;
		this.HilfeOrt = a.HilfeOrt;
		this.KontaktArt = a.KontaktArt;
		this.Interaktion = a.Interaktion;
		this.TeilnGrund = a.TeilnGrund;
		this.Anzahl	= a.Anzahl;
		this.Dauer = a.Dauer;
		this.Dauer2 = a.Dauer2;
		this.Status = a.Status;
		this.Datum = a.Datum;
		this.SortTime = new MyDateTime(a.Datum);
		this.Gruppe = a.Gruppe;
		this.bKurzKontakt = a.bKurzKontakt;
		this.Kennzeichen = a.Kennzeichen;
		this.ReadOnly = a.ReadOnly;
		this.bEinheitSetAuto = a.bEinheitSetAuto;
		this.PepAufgabeId=a.PepAufgabeId;
		this.PepDienstId=a.PepDienstId;

		this.Fahrzeit = a.Fahrzeit;
		this.Entfernung = a.Entfernung;
		this.Pause = a.Pause;
		this.Titel = a.Titel;
		this.Text1 = a.Text1;
		this.Teilnehmer = a.Teilnehmer;
		this.Text3 = a.Text3;
		this.Text4 = a.Text4;
		this.Text5 = a.Text5;
		this.Vertraulich = a.Vertraulich;
		this.TeilnBemerk = a.TeilnBemerk;
		this.BenutzerHdz = a.BenutzerHdz;
		this.TourId = a.TourId;
		this.BereichId = a.BereichId;
		this.Bereiche = a.Bereiche;

		this.Merkmale.clear();
		this.Merkmale.addAll(a.Merkmale);

		this.Leistungen.clear();
		this.Leistungen.addAll(a.Leistungen);

		this.EasyplanElemente.clear();
		this.EasyplanElemente.addAll(a.EasyplanElemente);

		this.Unterschrift = a.Unterschrift;
		this.LeistungReadOnly = a.LeistungReadOnly;

		this.iSortType = a.iSortType;
		this.SortText = a.SortText;
		this.ignoreUeberschneidungen = a.ignoreUeberschneidungen;

	    this.ErstelltAm = a.ErstelltAm;
	    this.ErstelltVon = a.ErstelltVon;

		// Present timestamps are replaced by new MyDateTime objects; a null GeaendertAm in a
		// leaves this one unchanged, while ErstelltAm already took a's value above.
		if (a.GeaendertAm != null) this.GeaendertAm = new MyDateTime(a.GeaendertAm);
		if (a.ErstelltAm != null) this.ErstelltAm = new MyDateTime(a.ErstelltAm);
	}

	/**
	 * Counts each staff slot on its own, so gaps are allowed: with only MitarbeiterId and
	 * Mitarbeiter3Id set the result is 2, and it ranges from 0 to 4.
	 */
	public int getMitarbeiterAnzahl()
	{
		int anzahl = 0;
		if (MitarbeiterId != null) anzahl++;
		if (Mitarbeiter2Id != null) anzahl++;
		if (Mitarbeiter3Id != null) anzahl++;
		if (Mitarbeiter4Id != null) anzahl++;
		return anzahl;
	}

	public boolean hasUnterschrift()
	{
		return (UnterschriftId!=null && UnterschriftId > 0);
	}

	/**
	 * Both null and 0 mean a single session; any other value links sessions sharing that counter
	 * into one group.
	 */
	public boolean isGruppenSitzung()
	{
		return (Gruppenzaehler != null && Gruppenzaehler != 0);
	}

	/**
	 * For a group, true only if every session found with the same Gruppenzaehler is planned; an
	 * empty lookup result also yields true.
	 */
	public boolean isGruppenSitzungGeplant()
	{
		if (isGruppenSitzung())
		{
			List<Sitzung> sitzungen = AppServices.sitzungen.findByGruppenzaehler(this.Gruppenzaehler);

			for (Sitzung s : sitzungen)
			{
				if(!SitzungStatus.isGeplant(s.Status))
					return false;
			}
			return true;
		}
		return isGeplant();
	}

	/**
	 * A group counts as carried out once any member passes isDurchgefuehrt; if no member is found
	 * the result is false.
	 */
	public boolean isGruppenSitzungDurchgefuehrt()
	{
		if (isGruppenSitzung())
		{
			List<Sitzung> sitzungen = AppServices.sitzungen.findByGruppenzaehler(this.Gruppenzaehler);

			for (Sitzung s : sitzungen)
			{
				if(s.isDurchgefuehrt())
					return true;
			}

			return false;
		}
		return isDurchgefuehrt();
	}
    
    public boolean isGeplant() {
        return SitzungStatus.isGeplant(this.Status);
	}

	/**
	 * Requires every group member to be cancelled; if the lookup finds no sessions the loop is
	 * skipped and true is returned.
	 */
	public boolean hasAllTeilnehmerAbgesagt()
	{
		if (isGruppenSitzung())
		{
			List<Sitzung> sitzungen = AppServices.sitzungen.findByGruppenzaehler(this.Gruppenzaehler);

			for(Sitzung s: sitzungen) {
				if(!SitzungStatus.isAbgesagt(s.Status)) {
					return false;
                }
			}
			return true;
		}
		return isAbgesagt();
	}

	/**
	 * Reads the InitCont2 flag of the status record for Status; only the exact string "1" makes
	 * the session billable, and a missing record gives false.
	 */
	public boolean isAbrechenbar()
	{
		GlobalInit initData = (GlobalInit) AppServices.sitzungStatusRepository.dao.findById(Status);

		if(initData != null)
			return initData.InitCont2.equals("1");

		return false;
	}

	public boolean isAbgesagt() {
        return SitzungStatus.isAbgesagt(this.Status);
	}
	
	public boolean isAbgerechnet()
	{
		if (isGruppenSitzung())
		{
			List<Sitzung> sitzungen = AppServices.sitzungen.findByGruppenzaehler(this.Gruppenzaehler);

			for(Sitzung s: sitzungen) {
				if(SitzungStatus.isAbgerechnet(s.Status)) {
				    return true;
                }
			}

			return false;
		}

        return SitzungStatus.isAbgerechnet(this.Status);
	}

	/**
	 * A group queries the database for all session ids with this Gruppenzaehler and counts their
	 * SitzungLeistung rows in status ABGERECHNET; a single session checks only the Leistungen held
	 * in memory.
	 */
	public boolean isLeistungAbgerechnet()
	{
		if (isGruppenSitzung())
		{
			// The ids are joined into a comma list such as 12,15,19 for the IN clause, and the
			// status code is passed as a bound argument.
			String greater = TextFormatUtils.joinIntegerList(",", AppServices.sitzungen.dao.queryIds("_id", "gruppen_zaehler=?", new String[]{"" + Gruppenzaehler}));

			String[] leistungArgs = new String[1];

			leistungArgs[0] = PathAndStringHelpers.appendIntString(new StringBuilder(), "", EinsatzStatus.ABGERECHNET.Id);

			long count = DaoHolderMain.sitzungLeistungDao.count(
				"SitzungId IN (" + greater + ") AND lz_status=?",
				leistungArgs
			);

			return count > 0;
		}
		return hasAbgerechneteLeistung();
	}


	public boolean isBegonnen() {
        return SitzungStatus.isBegonnen(this.Status);
	}

	public boolean isAnfahrt() {
        return SitzungStatus.isAnfahrt(this.Status);
	}

	public boolean isErfassungGestartet()
	{
		return isBegonnen() || isAnfahrt();
    }
    
	/**
	 * Cancelled and billed statuses count as carried out here too, not only the carried-out status
	 * itself.
	 */
	public boolean isDurchgefuehrt()
	{
		return SitzungStatus.isDurchgefuehrt(this.Status) || SitzungStatus.isAbgesagt(this.Status) || SitzungStatus.isAbgerechnet(this.Status);
	}
    
	public boolean isAbgeschlossen()
	{
		return isAbgerechnet() || isLeistungAbgerechnet();
	}

	/**
	 * Shows units when the first resolvable Bewilligung is not time-based; otherwise, including
	 * when there is no Bewilligung, Dauer is shown as a clock value. getDauerStdOrEinheit makes
	 * the same choice numerically, e.g. Dauer 90 gives 1.5 hours.
	 */
	public String getDauerOrEinheitString() {
		Bewilligung bew = this.getFirstBewilligung();
		if (bew != null && !bew.isZeitbasiert())
		    return String.format(Global.appContext.getString(R.string.sitzung_list_item_einheiten), TextFormatUtils.formatGermanNumber(getEinheiten()));
        else
            return String.format(Global.appContext.getString(R.string.sitzung_list_item_dauer), TextFormatUtils.formatMinutesAsClock(Dauer));
    }

    public double getDauerStdOrEinheit() {
        Bewilligung bew = this.getFirstBewilligung();
        if (bew != null && !bew.isZeitbasiert())
            return getEinheiten();
        else
            return (float)Dauer / 60;
    }

	/**
	 * Anzahl holds hundredths, so 150 gives 1.5; the division runs in float precision before
	 * widening to double.
	 */
	public double getEinheiten()
	{
		return (float)Anzahl / 100;
	}

	/**
	 * Rounds to the nearest hundredth, so 2.5 is stored as 250 and 1.234 as 123.
	 */
	public void setEinheiten(double anzahl)
	{
		this.Anzahl = (int)Math.round(anzahl * 100);
	}

	/**
	 * Stamps the current user from the app state as main staff member, BenutzerHdz and
	 * GeaendertVon, and sets GeaendertAm to now.
	 */
	public void setHDZ()
	{
		AppStateStore appState = AppServices.hashFilter;

		this.MitarbeiterId = appState.getMitarbeiterId();
		this.BenutzerHdz = this.GeaendertVon = appState.getHandzeichen();

		this.GeaendertAm = MyDateTime.getCurrentDateTime();
	}

	/**
	 * Takes over a's content but keeps this instance's identity, BeratungId, KlientId,
	 * UnterschriftId, Leistung lines, Easyplan links, signature and sort state.
	 */
	public void setSitzung(Sitzung a)
	{
		this.MitarbeiterId = a.MitarbeiterId;
		this.Mitarbeiter2Id = a.Mitarbeiter2Id;
		this.Mitarbeiter3Id = a.Mitarbeiter3Id;
		this.Mitarbeiter4Id = a.Mitarbeiter4Id;
		this.PersonId = a.PersonId;
		this.VerordnungId = a.VerordnungId;
		this.Gruppenzaehler = a.Gruppenzaehler;
		this.TerminKategorie = a.TerminKategorie;
		this.Setting = a.Setting;
		this.HilfeOrt = a.HilfeOrt;
		this.KontaktArt = a.KontaktArt;
		this.Interaktion = a.Interaktion;
		this.TeilnGrund = a.TeilnGrund;
		this.Anzahl = a.Anzahl;
		this.Dauer = a.Dauer;
		this.Dauer2 = a.Dauer2;
		this.Status = a.Status;
		this.Datum = a.Datum;
		this.SortTime = new MyDateTime(a.Datum);
		this.Gruppe = a.Gruppe;
		this.bKurzKontakt = a.bKurzKontakt;
		this.Kennzeichen = a.Kennzeichen;
		this.ReadOnly = a.ReadOnly;
		this.bEinheitSetAuto = a.bEinheitSetAuto;
		this.PepAufgabeId=a.PepAufgabeId;
		this.PepDienstId=a.PepDienstId;

		this.Fahrzeit = a.Fahrzeit;
		this.Entfernung = a.Entfernung;
		this.Pause = a.Pause;
		this.Titel = a.Titel;
		this.Text1 = a.Text1;
		this.Teilnehmer = a.Teilnehmer;
		this.Text3 = a.Text3;
		this.Text4 = a.Text4;
		this.Text5 = a.Text5;
		this.Vertraulich = a.Vertraulich;
		this.TeilnBemerk = a.TeilnBemerk;

		this.BenutzerHdz = a.BenutzerHdz;
		this.TourId = a.TourId;
		this.BereichId = a.BereichId;
		this.Bereiche = a.Bereiche;

		this.Merkmale.clear();
		this.Merkmale.addAll(a.Merkmale);

	    this.ErstelltAm = a.ErstelltAm;
	    this.ErstelltVon = a.ErstelltVon;

		this.GeaendertAm = new MyDateTime(a.GeaendertAm);
		this.ErstelltAm = new MyDateTime(a.ErstelltAm);
	}

	public boolean hasAbgerechneteLeistung()
	{
		if (Leistungen != null && !Leistungen.isEmpty())
		{
			for(SitzungLeistung sl:Leistungen)
			{
				if (sl.isAbgerechnet()) return true;
			}
		}
		return false;
	}                                

	/**
	 * Acts only on planned or travelling sessions. Under the simplified rule Fahrzeit is cleared
	 * and Datum is kept. Otherwise Fahrzeit becomes the minutes from Datum, or from the Karenz
	 * time, up to stop, and Datum then moves to stop. Afterwards the status becomes started, the
	 * user stamp is set and the object is marked modified.
	 */
	public void setVorbelegungDurchfuehrung(MyDateTime stop)
	{
		if (isGeplant() || isAnfahrt())
		{
			if (EinsatzRules.isVereinfachteReg())
			{
				Fahrzeit = 0;
			}
			else
			{
				if (EinsatzRules.isStopAnfahrtActive(this.Fahrzeit))
				{
					// If the span from Datum to stop is not within one day, it is cut to begin at
					// the start of stop's day, so only minutes on that day count.
					Zeitraum a = new Zeitraum();
					a.AbDatum.setDateTime(this.Datum);
					a.BisDatum.setDateTime(stop);
					if (!a.isOneDay())
					{
						a.AbDatum.setDateTime(MyDateTime.getTagesBeginn(stop));
					}
					Fahrzeit = a.getDauerMinuten();
				}
				else if (EinsatzRules.isEinsatzStopAnfahrtEnabled())
				{
					Zeitraum a = new Zeitraum();
					a.AbDatum.setDateTime(EinsatzRules.getKarenzTime());
					a.BisDatum.setDateTime(stop);
					if (!a.isOneDay())
					{
						a.AbDatum.setDateTime(MyDateTime.getTagesBeginn(stop));
					}
					Fahrzeit = a.getDauerMinuten();
				}
				else 
				{
					Fahrzeit = 0;
				}

				// Runs only after Fahrzeit is computed, because the first branch reads the old
				// Datum.
				this.Datum.setDateTime(stop);
			}

			Status = SitzungStatus.getBegonnen();

			// For a group, every client entry in the shared edit controller's statusByKlient map
			// is set to started as well, so the map matches this session.
			if (isGruppenSitzung())
			{
				SitzungEditController controller = SitzungEditController.getInstance();
				Map<Integer, Integer> changeStatusFor = controller.statusByKlient;
				for(Integer key : changeStatusFor.keySet())
				{
					changeStatusFor.replace(key, SitzungStatus.getBegonnen());
				}
			}

			setHDZ();
			setModified();
		}
	}

	/**
	 * Shows the client found through contactFilter, or "Unbekannt" plus the id if none is found;
	 * without a KlientId the result is an empty string.
	 */
	@Override
	public String toString()
	{
		String result = "";

		if(KlientId != null)
		{
			Person p = AppServices.contactFilter.findByExtId(KlientId);

			if (p != null)
			{
				result = p.toString();
			}
			else
			{
				result = "Unbekannt " + KlientId;
			}
		}
		return result;
	}

	public Sitzung(int iSortType)
	{
		super();

		this.iSortType = iSortType;
	}

	public enum ReadOnlyTyp {
        KEINE(0),
        ALLE(1),
        NUR_ABRECHNUNG(2),
        NUR_DATUM_ZEIT(3);
        int value;

		ReadOnlyTyp(int i)
		{
			value = i;
		}

		/**
		 * Linear search over the constants; an unknown code such as 7 yields ALLE.
		 */
		public static ReadOnlyTyp getType(int value) {
			for(ReadOnlyTyp type : ReadOnlyTyp.values())
			{
				if(type.value == value)
				{
					return type;
				}
			}
			return ReadOnlyTyp.ALLE;
		}

		public int getValue() {
			return value;
		}
	}


}
