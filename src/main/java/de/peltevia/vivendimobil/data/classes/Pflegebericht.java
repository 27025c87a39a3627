/*
 * Models a care report that belongs to a client, to a tour, or to neither, with Gson names mapping
 * some fields to the wire format. The two setDateTime overloads keep Datum, ZeitraumPD and Typ in
 * step by querying AppServices filters and the DAO time-slot and shift tables. compareTo and
 * compare both sort by Datum. compareTo first fills a missing time from the ZeitraumPD slot, and
 * compare can group by owner text before date. The display helpers build entry and category text
 * from Source, KlientId and Kategorien.
 */
package de.peltevia.vivendimobil.data.classes;

import android.content.Context;
import android.text.SpannableStringBuilder;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.datasource.DaoHolderMain;
import de.peltevia.vivendimobil5.R;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Locale;
import java.util.Objects;

import unnamed.AppServices;
import unnamed.EinsatzFormatter;
import unnamed.IconTextBuilder;
import unnamed.TimeSlotFinder;

public class Pflegebericht extends ObjectDB implements Comparator<Pflegebericht>, UserReadStateInterface {
	private static final long serialVersionUID = 6334846785665506147L;
	public Integer KlientId = null;
	public int Typ = 0;
	public int Kennz = 0;
	public int Wichtig = 0;
	/**
	 * DETAIL_PFLEGEBERICHT is read on every construction, so with its default of 0 the mask is 1
	 * << 0 = 1.
	 */
	public int DetailTabellen = 1 << Pflegebericht.DETAIL_PFLEGEBERICHT;
	public Integer TerminPdId = null;
	public Integer BerichtId = null;
	public Integer TourId = null;
	public MyDateTime Datum = new MyDateTime();
	public MyDateTimeSeconds Systemzeit = new MyDateTimeSeconds();
    public String HDZ = "";
    public String Eintrag = "";
	/**
	 * Stays -1 until a setDateTime call assigns a slot id; compareTo looks this id up when Datum
	 * has no time.
	 */
	public int ZeitraumPD = -1;
	/**
	 * The default source is KlientBericht (Id 2); canEditZeitpunkt and getEintragWithDetail branch
	 * on this value.
	 */
	public int Source = PflegeberichtSource.KlientBericht.Id;
	public ArrayList<Integer> Kategorien = new ArrayList<Integer>();
	@SerializedName("IsDeleted")
	public Boolean isStorniert = false;
	@SerializedName("CareReportAutoReferences")	
	public ArrayList<PflegeberichtBezug> References = new MyArrayList<>();
	
	/**
	 * Caches the owner text for alphabetical sorting. compare fills it on first use, and nothing
	 * in this class resets it.
	 */
	@Expose(serialize = false, deserialize = false) public String SortText = "";
	
	/**
	 * Set by the constructor. compare treats SORT_DATETIME as date order and every other value as
	 * owner text first, then date.
	 */
	@Expose(serialize = false, deserialize = false) private int iSortType = SORT_DATETIME;
	public final static int SORT_DATETIME = 1;
	public final static int SORT_ALPHA = 2;
	
	public static int DETAIL_PFLEGEBERICHT;
	public static int NOTFALLBLATT = 2;
	public static int SCHICHT = 1;

	@Override
	public String getHDZ() {
		return HDZ;
	}
	
	/**
	 * Checks the ids in order, so KlientId wins when both KlientId and TourId are set; with
	 * neither set, the fixed area label is returned.
	 */
	public String getOwnerString() {
		if (KlientId != null)
			return AppServices.contactFilter.getKlientName(KlientId);
		else if (TourId != null)
			return AppServices.tourListFilter.describeRecord(TourId);
		else
			return "(Bereichsbericht)";
	}
	
	@Override
	public MyDateTime getItemDate() {
		return Datum;
	}

	@Override
	public Integer getItemExternID() {
		return this.getExtId();
	}

	@Override
	public boolean isNewDBItem() {
		return isNew();
	}

	@Override
	public ReadStateType getReadStateTyp() {
		return ReadStateType.Bericht;
	}
	
	@Override
	public Pflegebericht clone() {
		Pflegebericht pflegebericht = new Pflegebericht();
		// Set before copy, and copy never touches ModFlag, so the clone keeps the value 2.
		pflegebericht.ModFlag = 2;
		pflegebericht.copy(this);
		return pflegebericht;
	}
	
	/**
	 * Shallow copy: Systemzeit and Kategorien are shared with the source. Datum is copied, so
	 * setDateTime, which changes Datum in place, affects only this object.
	 */
	public void copy(final Pflegebericht source) {
		this.KlientId = source.KlientId;
		this.TourId = source.TourId;
		this.HDZ = source.HDZ;
		this.Datum = new MyDateTime(source.Datum);
		this.Eintrag = source.Eintrag;
		this.Typ = source.Typ;
		this.Kategorien = source.Kategorien;
		this.Systemzeit = source.Systemzeit;
		this.Kennz = source.Kennz;
		this.DetailTabellen = source.DetailTabellen;
		this.TerminPdId = source.TerminPdId;
		this.ZeitraumPD = source.ZeitraumPD;
		this.Source = source.Source;
	}

    @Override
	public boolean equals(final Object other) {
        if ((other instanceof Pflegebericht) == false) {
            return false;
        }
        Pflegebericht pflegebericht = (Pflegebericht) other;
        return super.equals(pflegebericht)
        		&& Objects.equals(KlientId, pflegebericht.KlientId)
        		&& Typ == pflegebericht.Typ
        		&& Kennz == pflegebericht.Kennz
        		&& Wichtig == pflegebericht.Wichtig
        		&& DetailTabellen == pflegebericht.DetailTabellen
        		&& Objects.equals(TerminPdId, pflegebericht.TerminPdId)
        		&& isFieldEqual(Datum, pflegebericht.Datum)
				&& isFieldEqual(Systemzeit, pflegebericht.Systemzeit)
        		&& isFieldEqual(HDZ, pflegebericht.HDZ)
        		&& isFieldEqual(Eintrag, pflegebericht.Eintrag)
				&& isFieldEqual(Kategorien, pflegebericht.Kategorien);
    }
    
    
    public Pflegebericht(final int iSortType) {
    	this.iSortType = iSortType;
    }
    
    public Pflegebericht() {
    	iSortType = SORT_DATETIME;
    }
    
    @Override
	public int compare(Pflegebericht pb1, Pflegebericht pb2) {
		// When used as a Comparator, the sort type of this instance selects the order, not the
		// sort type of pb1 or pb2.
		switch (iSortType) {
			case SORT_DATETIME:
				// Nach Datum sortieren
				if (pb2.Datum.afterTime(pb1.Datum)) {
					return -1;
				} else {
					if (pb2.Datum.beforeTime(pb1.Datum)) {
						return 1;
					} else {
						return 0;
					}
				}
			
			default:
				// Filling SortText here writes to the compared objects as a side effect of
				// sorting.
				if (pb1.SortText.isEmpty())
					pb1.SortText = pb1.getOwnerString();
				if (pb2.SortText.isEmpty())
					pb2.SortText = pb2.getOwnerString();
				
				// Nach Kunden/Bereich sortieren
				int iResult = pb1.SortText.compareToIgnoreCase(pb2.SortText);
				// Owner texts that are equal ignoring case fall through to date order, so two
				// reports of one client sort by Datum.
				if (iResult == 0) {
					// Nach Datum sortieren
					if (pb2.Datum.afterTime(pb1.Datum)) {
						return -1;
					} else {
						if (pb2.Datum.beforeTime(pb1.Datum)) {
							return 1;
						} else {
							return 0;
						}
					}
				} else {
					return iResult;
				}
		}
	}


	@Override
	public int compareTo(ObjectDB obj) {
		Pflegebericht other = (Pflegebericht) obj;
		// Works on copies, so adding a time for sorting leaves Datum unchanged. A date without a
		// time takes the Uhrzeit of the slot found by ZeitraumPD, or stays without a time if no
		// slot or Uhrzeit is found. Each comparison can cost two DAO lookups.
		MyDateTime thisDate = new MyDateTime(this.Datum);
		if (thisDate.isTimeEmpty()) {
			GlobalInitWithTime initWithTime = DaoHolderMain.globalInitWithTimeZeitraumDao
					.findById(this.ZeitraumPD);
			if (initWithTime != null && initWithTime.Uhrzeit != null)
				thisDate.setTime(initWithTime.Uhrzeit);
		}
		MyDateTime otherDate = new MyDateTime(other.Datum);
		if (otherDate.isTimeEmpty()) {
			GlobalInitWithTime initWithTime = DaoHolderMain.globalInitWithTimeZeitraumDao
					.findById(other.ZeitraumPD);
			if (initWithTime != null && initWithTime.Uhrzeit != null)
				otherDate.setTime(initWithTime.Uhrzeit);
		}
		if (otherDate.afterTime(thisDate))
			return -1;
		else {
			if (otherDate.beforeTime(thisDate))
				return 1;
			else
				return 0;
		}
	}

	/**
	 * Reports from vital signs, medication or measures keep a fixed time; every other source
	 * allows editing.
	 */
	public boolean canEditZeitpunkt() {
		if (this.Source == PflegeberichtSource.KlientVitalwert.Id
				|| this.Source == PflegeberichtSource.KlientMedikation.Id
				|| this.Source == PflegeberichtSource.KlientMassnahme.Id)
			return false;
		return true;
	}

	public void setDateTime(final MyDateTime datestamp, final MyDateTime timestamp) {
		// Merges the date part and the time part into one timestamp, which drives both lookups
		// below.
		MyDateTime when = new MyDateTime(datestamp, timestamp);
		this.Datum.setDateTime(when);
		
		ObjectDB flag = AppServices.flagFilter.findLatestInitAt(when);
		// ZeitraumPD keeps its previous value when no flag is found for this time.
		if (flag != null) {
			ZeitraumPD = flag.externalId;
		}
		
		TimeSlotFinder schichtFilter = AppServices.schichtFilter;
		// Typ takes the id of the nearest shift among all shift records, and stays unchanged if
		// none is found.
		ObjectDB zeitraum = schichtFilter.findNearestInit(when, DaoHolderMain.globalInitWithTimeSchichtDao.findAll());
		if (zeitraum != null)
			Typ = zeitraum.externalId;
	}
	
	public void setDateTime(final MyDateTime datestamp, final int zeitraumId) {
		this.Datum.setDateTime(datestamp);
		// ZeitraumPD and Datum must be set before getCareReportStartTime is called, because that
		// call receives this report.
		this.ZeitraumPD = zeitraumId;
		
		MyDateTime when = AppServices.flagFilter.getCareReportStartTime(this);
		TimeSlotFinder schichtFilter = AppServices.schichtFilter;
		ObjectDB schicht = schichtFilter.findNearestInit(when, DaoHolderMain.globalInitWithTimeSchichtDao.findAll());
		if (schicht != null)
			Typ = schicht.externalId;
	}
	
	public String getEintragWithDetail(Context context) {	
		SpannableStringBuilder sb = new IconTextBuilder(context);
    	sb.append(Eintrag);
    	
    	// Detail is appended only when Eintrag does not already contain the title text, so an
    	// entry that already carries it is not extended a second time.
    	if (Source == PflegeberichtSource.KlientMassnahme.Id) {
    		String sType = context.getText(R.string.bericht_massnahme_title).toString();
    		
    		if (Eintrag.contains(sType) == false) {
	        	Einsatz einsatz = AppServices.kostentraegerFilter.findEinsatzByBericht(KlientId, this.externalId);
				if (einsatz != null) {
		    		EinsatzFormatter uinfo = new EinsatzFormatter(context, einsatz);
		    		// Measure labels are upper-cased with Locale.ROOT; medication labels below
		    		// keep their case.
		    		sb.append(sType).append(" ").append(uinfo.getLabels().toString().toUpperCase(Locale.ROOT));
				}
    		}
    		
    	} else if (Source == PflegeberichtSource.KlientMedikation.Id) {
    		String sType = context.getText(R.string.bericht_medikament_title).toString();
    		
    		if (Eintrag.contains(sType) == false) {
	        	Einsatz einsatz = AppServices.kostentraegerFilter.findEinsatzByBericht(KlientId, this.externalId);
				if (einsatz != null) {
		    		EinsatzFormatter uinfo = new EinsatzFormatter(context, einsatz);
		    		sb.append(sType).append(" ").append(uinfo.getLabels().toString());
				}
    		}
    	}
    	
    	// SpannableStringBuilder.toString returns plain text, so any spans added by
    	// IconTextBuilder are dropped.
    	return sb.toString();
	}

	public String getKategorienString() {
		StringBuilder sb = new StringBuilder();
		
	    // Writes one line per category id, joined by newlines; an empty Kategorien list gives an
	    // empty string.
	    for (Integer kategorie : Kategorien) {
	    	if (sb.length() > 0)
	    		sb.append("\n");
	    	
	    	sb.append(AppServices.berichtsFilter.describeRecord(kategorie));
	    }
		
		return sb.toString();
	}
}
