/*
 * Reads and stores tours. Two static queries filter and sort all stored tours, and prepareTours
 * replaces the table with incoming tours that carry a qualification rank. getCurrentTour resolves
 * the app's current tour id and falls back to the shared all-tours entry.
 */
package unnamed;

import de.peltevia.vivendimobil.common.Global;
import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.GlobalInit;
import de.peltevia.vivendimobil.data.classes.Tour;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;
import de.peltevia.vivendimobil.datasource.DaoHolderMain;
import de.peltevia.vivendimobil5.R;

import java.util.ArrayList;
import java.util.Collections;

public final class TourRepository extends BaseDao
{
	public Tour allTours;

	/**
	 * Keeps the tours whose Untergeordnet is false and sorts them by Tour's natural ordering. Both
	 * static queries read through AppServices rather than this instance's dao.
	 */
	public static MyArrayList<Tour> getTopLevelTours()
	{
		MyArrayList<Tour> list = new MyArrayList<>();
		for (Tour tour : (ArrayList<Tour>) AppServices.choiceThirtySeven.dao.findAll())
		{
			if(!tour.Untergeordnet) list.add(tour);
		}
		Collections.sort(list);
		return list;
	}

	public static MyArrayList<Tour> getToursAllowingEinsatz()
	{
		MyArrayList<Tour> list = new MyArrayList<>();
		for (Tour tour : (ArrayList<Tour>) AppServices.choiceThirtySeven.dao.findAll())
		{
			if(tour.canAddEinsatz()) list.add(tour);
		}
		Collections.sort(list);
		return list;
	}

	/**
	 * Mutates and returns the single allTours instance, so every caller shares one object, and
	 * each call rewrites its Bezeichnung with the localized all-tours text.
	 */
	public Tour createAllToursEntry()
	{
		Tour tour = allTours;
		tour.Bezeichnung = Global.appContext.getString(R.string.alle_touren);
		return tour;
	}
	
	public Tour findTourByDienstRef(Integer dienstRef)
	{
		// A null dienstRef is bound as the text "null", because String.valueOf takes its Object
		// overload.
		final String[] selectionArgs = { String.valueOf(dienstRef) };		
		return (Tour) dao.findSingle("dienst_ref = ?", selectionArgs);
	}


	/**
	 * Clears the table and stores the given tours together with their qualification rank
	 */
	public void prepareTours(Tour[] tours)
	{
		if (tours == null) return;

		saveNextId();
		dao.clearTable();

		for (Tour tour : tours)
		{
			tour.externalId = tour.getExtId();
			GlobalInit quali = DaoHolderMain.mitarbeiterQualiDao.findById(tour.QualifikationId);
			// When no qualification matches, QualifikationRang keeps whatever value the incoming
			// tour already carried.
			if(quali != null)
			{
				tour.QualifikationRang = quali.Bereich;
			}			
			insertLocal(tour);
		}			
	}
	
	
	@Override
	public Integer getCurrentId()
	{
		return 3;
	}
	
	
	public TourRepository(AbstractGenericDao<Tour> d)
	{
		super(d);
	}

	/**
	 * The tour the user works on (the app state's CurrentTour, set when a task is chosen); the
	 * all-tours entry while none is set.
	 */
	public Tour getCurrentTour()
	{
		Tour tour = (Tour) dao.findById(AppServices.hashFilter.getIntValue("CurrentTour"));
		return tour != null ? tour : createAllToursEntry();
	}
}
