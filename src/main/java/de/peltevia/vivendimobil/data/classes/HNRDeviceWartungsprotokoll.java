/*
 * Maintenance or inspection log entry for an assistive device, with its date, next due date,
 * result and the person or company who did the work. Static helpers build the subject and body
 * text for a follow-up appointment, taking the inspection kind's label from a layout field or a
 * string resource. compareTo orders logs newest first.
 */
package de.peltevia.vivendimobil.data.classes;

import android.text.SpannableStringBuilder;
import unnamed.AppServices;

import com.google.gson.annotations.SerializedName;

import de.peltevia.vivendimobil.common.Global;
import de.peltevia.vivendimobil5.R;

import java.io.Serializable;

import unnamed.IconTextBuilder;
import unnamed.FilterDefaults;

public class HNRDeviceWartungsprotokoll extends ObjectDB implements Serializable {

	public Integer HilfsmittelId = null;
	public Integer Kontrollart = null;
	public MyDateTime Datum = new MyDateTime();
	public MyDateTime Systemzeit = new MyDateTime();
	public MyDateTime NaechsterTermin = new MyDateTime();
	public Integer Messgeraet = null;
	public Integer Ergebnis = null;
	/**
	 * Gson reads and writes these fields under the JSON names given, so the Java names differ from
	 * the wire format.
	 */
	@SerializedName("PersonFirmaId")
	public Integer MitarbeiterId = null;
	@SerializedName("PersonFirma")
	public String Mitarbeiter = null;
	public String VonArt = "";
	public String Firma = "";
	public Integer FirmaId = null;
	@SerializedName("HatPruefplakette")
	public boolean Pruefplakette = false;
	public String Hdz = null;
	public String Bemerkung = "";
	public String PruefErgebnis = "";
	public String Maengel = "";
	public String NaechsterTerminBetreff = "";
	public String NaechsterTerminInhalt = "";

	private static final long serialVersionUID = 4425345042825997645L;

    /**
     * Inspection kinds with their stored ids; UNGUELTIG marks an unknown id and has no interval in
     * HNRDevice.
     */
    public enum HilfsmittelPruefArt {
        UNGUELTIG(-1),
        Wartung(2),
        STK(3),
        Messtechnisch(4),
        Instandhaltung(5),
        ;

        int id;

        HilfsmittelPruefArt(int iId) {
            id = iId;
        }

        public int getId() {
            return id;
        }

        /**
         * Any id without a constant, such as 1, maps to UNGUELTIG.
         */
        public static HilfsmittelPruefArt get(int id) {
            for (HilfsmittelPruefArt at : HilfsmittelPruefArt.values()) {
                if(at.getId() == id) return at;
            }
            return UNGUELTIG;
        }
    }

	/**
	 * Produces "<device text> (<InvNr>) " with a trailing space; the device text comes from
	 * HNRDevice.toString.
	 */
	public static String getTerminBetreff(HNRDevice hsMitElement) {
		final SpannableStringBuilder sb = new IconTextBuilder();
		sb.append(hsMitElement.toString());
		sb.append(" (");
		sb.append(hsMitElement.InvNr);
		sb.append(") ");
		return sb.toString();
	}

	/**
	 * A configured layout field label wins when it exists and is non-empty; otherwise the kind's
	 * string resource is used, and UNGUELTIG falls through to the generic inspection text.
	 */
	public static String getBezeichnungByWartungstyp(HilfsmittelPruefArt wartungstyp) {
		LayoutFeld lf = null;
		switch (wartungstyp){
			case Wartung:
				lf = AppServices.dateRangeAll.findLayoutFeld(LayoutFeldType.HNRPruefWartung, null);
				if (lf != null && lf.Bezeichnung.length() > 0)
					return lf.Bezeichnung;
				else
					return Global.appContext.getString(R.string.hausnotruf_device_edit_device_wartung_title_wartung);
			case STK:
				lf = AppServices.dateRangeAll.findLayoutFeld(LayoutFeldType.HNRPruefSTK, null);
				if (lf != null && lf.Bezeichnung.length() > 0)
					return lf.Bezeichnung;
				else
					return Global.appContext.getString(R.string.hausnotruf_device_edit_device_wartung_title_stk);
			case Messtechnisch:
				lf = AppServices.dateRangeAll.findLayoutFeld(LayoutFeldType.HNRPruefMTK, null);
				if (lf != null && lf.Bezeichnung.length() > 0)
					return lf.Bezeichnung;
				else
					return Global.appContext.getString(R.string.hausnotruf_device_edit_device_wartung_title_mtk);
			case Instandhaltung:
				lf = AppServices.dateRangeAll.findLayoutFeld(LayoutFeldType.HNRPruefInstandhaltung, null);
				if (lf != null && lf.Bezeichnung.length() > 0)
					return lf.Bezeichnung;
				else
					return Global.appContext.getString(R.string.hausnotruf_device_edit_device_wartung_title_instand);
		}
		return Global.appContext.getString(R.string.hausnotruf_pruefung);
	}

	/**
	 * The body is the kind label, a CRLF line break, then "InvNr: " and the device's inventory
	 * number.
	 */
	public static String getTerminInhalt(HNRDevice hsMitElement, HilfsmittelPruefArt wartungstyp) {
		final SpannableStringBuilder sb = new IconTextBuilder();
		sb.append(getBezeichnungByWartungstyp(wartungstyp));
		sb.append("\r\n");
		sb.append("InvNr: ");
		sb.append(hsMitElement.InvNr);
		return sb.toString();
	}

	/**
	 * A later Datum sorts first; equal dates fall back to externalId in reverse order, and other
	 * ObjectDB types use the inherited ordering.
	 */
	@Override
	public int compareTo(ObjectDB to) {
		
		if (!(to instanceof HNRDeviceWartungsprotokoll))
			return super.compareTo(to);
		HNRDeviceWartungsprotokoll wp = (HNRDeviceWartungsprotokoll)to;
		if (wp.Datum.afterTime(Datum))
			return -1;
		else if (wp.Datum.beforeTime(Datum))
			return 1;
		else
			return (wp.externalId.compareTo(externalId));
	}
}
