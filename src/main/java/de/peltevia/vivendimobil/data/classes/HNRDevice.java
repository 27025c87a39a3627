/*
 * Assistive device master record with a validity period, identification numbers and a Zusaetz
 * block holding maintenance intervals in months. The interval getter picks the interval for an
 * inspection kind, the date helper adds it to a start date, and getValidWartungsarten lists the
 * kinds with a positive interval.
 */
package de.peltevia.vivendimobil.data.classes;

import de.peltevia.vivendimobil.data.classes.HNRDeviceWartungsprotokoll.HilfsmittelPruefArt;
import de.peltevia.vivendimobil.datasource.DaoHolderMain;

import java.io.Serializable;
import java.util.ArrayList;

public class HNRDevice extends Zeitraum implements Serializable {

	public int TypId = 0;
	public Integer ModellId = null;
	public String InvNr = "";
	public String Bezeichnung = "";
	public String Rufnummer = "";
	public int IstIntern = 1;
	public String Standort = "";
	public String Sonstiges = "";
	public Integer RisikobewertungId = null;
	public String SIMKartennummer = "";
	public String UDI = "";
	public HNRDeviceZusatz Zusaetz = new HNRDeviceZusatz();
	
	private static final long serialVersionUID = -3957569784347668213L;

	/**
	 * The display text is the device type label looked up by TypId, or empty when the type is
	 * unknown.
	 */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		GlobalInit gi = DaoHolderMain.globalInitHilfsmittelArtDao.findById(TypId);
		if (gi != null)
			sb.append(gi.toString());
		sb.append("");
		return sb.toString();
	}

	/**
	 * An interval of 0, as for a missing Zusaetz or UNGUELTIG, yields the start date itself.
	 */
	public MyDateTime GetNextWartungsTerminByArt(HilfsmittelPruefArt idx, MyDateTime fromDateTime) {
		MyDateTime mdt = new MyDateTime();
		mdt.setDateTime(fromDateTime);
		mdt.addMonths(getWartungFristByArt(idx));
		return mdt;
		
	}

	public int getWartungFristByArt(HilfsmittelPruefArt idx) {
		int frist = 0;
		if (Zusaetz == null)
			return frist;

		switch (idx) {
		case Wartung:
			frist = Zusaetz.FristWartung;
			break;
		case STK:
			frist = Zusaetz.FristSTK;
			break;
		case Messtechnisch:
			frist = Zusaetz.FristMesskontrolle;
			break;
		case Instandhaltung:
			frist = Zusaetz.FristInstand;
			break;
		default:
			break;
		}
		return frist;
	}

	/**
	 * Only kinds with a positive interval count, so a Zusaetz with FristWartung 12 and FristSTK 0
	 * yields just Wartung.
	 */
	public ArrayList<HilfsmittelPruefArt> getValidWartungsarten() {
		ArrayList<HilfsmittelPruefArt> pruefArten = new ArrayList<HilfsmittelPruefArt>();
		if (Zusaetz != null) {
			if (Zusaetz.FristWartung > 0)
				pruefArten.add(HilfsmittelPruefArt.Wartung);
			if (Zusaetz.FristSTK > 0)
				pruefArten.add(HilfsmittelPruefArt.STK);
			if (Zusaetz.FristMesskontrolle > 0)
				pruefArten.add(HilfsmittelPruefArt.Messtechnisch);
			if (Zusaetz.FristInstand > 0)
				pruefArten.add(HilfsmittelPruefArt.Instandhaltung);
		}
		return pruefArten;
	}
}
