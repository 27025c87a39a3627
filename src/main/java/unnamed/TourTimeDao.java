/*
 * Stores time slots and places assignments into them. getAllRecords returns every slot in natural
 * sort order, and the lookup methods walk that order. getEinsatzForTour narrows the slots to a
 * tour, findTimeSlotIn picks a slot for a time, and assignNextFreeSlot combines both. It then
 * moves the assignment forward through the slots until one has no matching record. saveTimes
 * replaces the whole slot table and writes each slot's details.
 */
package unnamed;

import android.database.Cursor;

import de.peltevia.vivendimobil.data.classes.Einsatz;
import de.peltevia.vivendimobil.data.classes.GlobalInitDetail;
import de.peltevia.vivendimobil.data.classes.GlobalInitWithTime;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.Tour;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;
import de.peltevia.vivendimobil.datasource.DaoHolderMain;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class TourTimeDao extends BaseDao
{
	public final ArrayList getEinsatzForTour(int tourId)
	{
		ArrayList result = new ArrayList();
		List all = getAllRecords();
		Tour tour = (Tour)AppServices.tourListFilter.dao.findById(tourId);
		// A missing tour, or a tour with no entries, returns every slot; otherwise only slots
		// whose externalId is in the tour's list are returned, in sorted order.
		if (tour != null && tour.Einsaetze.size() > 0)
		{
			for (GlobalInitWithTime timeSlot : (ArrayList<GlobalInitWithTime>)all)
			{
				if (tour.Einsaetze.contains(timeSlot.externalId))
				{
					result.add(timeSlot);
				}
			}
		}
		else result.addAll(all);
		return result;
	}
	public final GlobalInitWithTime findTimeSlot(MyDateTime time)
	{
		return findTimeSlotIn(time, new ArrayList());
	}

	public final GlobalInitWithTime findTimeSlotIn(MyDateTime time, List slots)
	{
		MyDateTime old = new MyDateTime();
		MyDateTime searched = new MyDateTime();
		// Only hour and minute are copied, so the date part of the input plays no role in the
		// comparison.
		searched.Hour = time.Hour;
		searched.Minute = time.Minute;
		GlobalInitWithTime foundSlot;

		// übergebene slots verwenden wenn befüllt, sonst mit allen Zeiträumen weitermachen
		if (slots.size() <= 0) {
			slots = getAllRecords();
		}

		if (slots.size() > 0)
		{
			// Starting from the first slot means that slot is returned if the loop stops before
			// taking any other.
			foundSlot = (GlobalInitWithTime)slots.get(0);
			for (GlobalInitWithTime zeitraum : (List<GlobalInitWithTime>)slots)
			{
				// Each pass keeps the slot just visited. The loop stops once the searched time is
				// at or before the previous slot's time and after the current one, which leaves
				// foundSlot at the previous slot; otherwise it runs through to the last slot.
				if (searched.beforeEqualTime(old) && searched.afterTime(zeitraum.Uhrzeit))
				{
					break;
				}
				old.setTime(zeitraum.Uhrzeit);
				foundSlot = zeitraum;
			}
			return foundSlot;
		}
		return null;
	}

	public final MyDateTime getStartTime(Einsatz einsatz)
	{
		MyDateTime datetime = new MyDateTime(einsatz.AbDatum);
		// An explicit time in AbDatum wins. Only an empty time is filled from the slot referenced
		// by ZeitraumNG, and an unknown slot leaves the time empty.
		if (datetime.isTimeEmpty())
		{
			GlobalInitWithTime slot = (GlobalInitWithTime)dao.findById(einsatz.ZeitraumNG);
			if (slot != null)
			{
				datetime.setTime(slot.Uhrzeit);
			}
		}
		return datetime;
	}
	@SuppressWarnings("unchecked")
	public final boolean assignNextFreeSlot(Einsatz einsatz)
	{
		if (einsatz != null)
		{
			ArrayList times = getEinsatzForTour(einsatz.TourId);
			// The first slot comes from the assignment's start time among the tour's slots, or
			// among all slots when the tour yields none.
			GlobalInitWithTime foundSlot = findTimeSlotIn(einsatz.AbDatum, times);
			if (foundSlot != null)
			{
				einsatz.ZeitraumNG = foundSlot.externalId;
			}
			// Stationary assignments keep the found slot without the occupancy check and report
			// success.
			if (!einsatz.isStationaerEinsatz())
			{
				// There is at most one pass per slot. Each pass counts records with the same
				// client, task, tour, date and current slot, and the method returns true as soon
				// as that count is zero.
				for (int i = 0; i < times.size(); i++)
				{
					// Anzahl der Einsätze im aktuellen Zeitraum zählen
					BaseDao einsatzDao = AppServices.kostentraegerFilter;
					ArrayList args = new ArrayList();
					args.add("" + einsatz.KlientId);
					args.add("" + einsatz.AufgabeId);
					ComposeAndTextHelpers.appendAndAddToList(new StringBuilder(), einsatz.TourId, "", args);
					args.add(DaoHelper.formatDateTime(einsatz.Datum, true));
					ComposeAndTextHelpers.appendAndAddToList(new StringBuilder(), einsatz.ZeitraumNG, "", args);
					int count = 0;
					Cursor cursor = null;
					try
					{
						cursor = einsatzDao.dao.query("klient_ref=? AND aufgabe_ref=? AND tour_ref=? AND datum=? AND zeitraum_ng=?",
								null, (String[])args.toArray(new String[args.size()]));
						if (cursor != null)
						{
							count = cursor.getCount();
						}
					}
					finally
					{
						if (cursor != null)
						{
							cursor.close();
						}
					}
					if (count <= 0)
					{
						return true;
					}
					else
					{
						if (foundSlot != null)
						{
							int index = times.indexOf(foundSlot);
							if (index >= 0)
							{
								// Moves to the next slot and wraps from the last back to the
								// first; with three slots, index 2 becomes 0.
								if (++index > (times.size() - 1)) {
									index = 0;
								}
								foundSlot = ((GlobalInitWithTime)times.get(index));
							}
						}
						einsatz.ZeitraumNG = foundSlot.externalId;
					}
				}
				// Every slot tried was occupied, and ZeitraumNG is left at the slot the last pass
				// advanced to.
				return false;
			}
			else {
				return true;
			}
		}
		// A null assignment reports failure.
		return false;
	}
	public final void saveTimes(GlobalInitWithTime[] timeList)
	{
		if (timeList != null)
		{
			// A null array leaves the table untouched; a non-null one, even an empty one, clears
			// the table first.
			dao.clearTable();

			for (GlobalInitWithTime globalInitWithTime : timeList)
			{
				globalInitWithTime.externalId = globalInitWithTime.getExtId();
				insertLocal(globalInitWithTime);
				if (globalInitWithTime.Details != null)
				{
					// alle Details neu schreiben
					for (GlobalInitDetail globalInitDetail : globalInitWithTime.Details)
					{
						globalInitDetail.DBType = globalInitWithTime.DBType;
						// The detail is linked through the parent's DBIndexDevice as it stands
						// after insertLocal.
						globalInitDetail.GlobalInitId = globalInitWithTime.DBIndexDevice;
						// The detail type is derived from DetailId and overwrites any type that
						// was received.
						globalInitDetail.Type = GlobalInitDetail.GlobalInitDetailType.get(globalInitDetail.DetailId);
						DaoHolderMain.globalInitDetailDao.insert(globalInitDetail);
					}
				}
			}
		}
	}
	@Override
	public final List getAllRecords()
	{
		ArrayList ts = dao.findAll();
		// Sorted with the natural ordering of GlobalInitWithTime, which all slot searches in this
		// class rely on.
		Collections.sort(ts);
		return ts;
	}

	public TourTimeDao(AbstractGenericDao dao) {
		super(dao);
	}
}
