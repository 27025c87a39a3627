/*
 * Builds a check list of GlobalInit entries from globalInitKoerperstelleDao, optionally narrowed
 * to entries whose point lies near a contour of the SchmerzProfilLokalisation ids passed as
 * IN_PARAM_REGIONEN. onCreate reads those ids and starts in full-list mode only when there are
 * none. While a preselection exists, toggleAll flips allRegions and rebuilds the list instead of
 * checking every entry. For listType 3, restoreListState refills items from either all records or
 * the geometric filter, then appends checked entries the filter left out, before handing over to
 * the base class.
 */
package de.peltevia.vivendimobil.gui.schmerzprotokoll;

import android.graphics.Point;
import android.os.Bundle;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.Geometrie;
import de.peltevia.vivendimobil.data.classes.GlobalInit;
import de.peltevia.vivendimobil.data.classes.schmerzprotokoll.SchmerzProfilLokalisation;
import de.peltevia.vivendimobil.data.classes.schmerzprotokoll.SchmerzProfilLokalisationKontur;
import de.peltevia.vivendimobil.datasource.DaoHolderMain;
import de.peltevia.vivendimobil.gui.ChooseCheckList;
import de.peltevia.vivendimobil5.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import unnamed.AppServices;
import unnamed.EntityDao;
import unnamed.ParcelableDbObject;

public class ChooseKoerperstellen extends ChooseCheckList
{
    /**
     * Localisation ids from the intent, filled once in onCreate.
     */
    public final MyArrayList preselectedRegions = new MyArrayList();
    /**
     * true shows every entry and false shows the contour-filtered subset; it only has an effect
     * while preselectedRegions is non-empty.
     */
    public boolean allRegions = true;

    @Override
    public final void toggleAll()
    {

        // With a preselection, the select-all action switches between the full and the filtered
        // list rather than checking entries.
        if (preselectedRegions.size() > 0)
        {
            allRegions = !allRegions;

            restoreListState();
        }
        else
        {
            super.toggleAll();
        }
    }

    @Override
    public final void restoreListState()
    {
        // items is cleared for every list type, but only listType 3 refills it here.
        items.clear();

        if (listType == 3)
        {
            // An empty preselection always falls back to the full list, whatever allRegions holds.
            if (allRegions || preselectedRegions.size() == 0)
            {
                ArrayList<GlobalInit> bereiche = (ArrayList<GlobalInit>) DaoHolderMain.globalInitKoerperstelleDao.findAll();
                Collections.sort(bereiche, new GlobalInit(2));
                for (GlobalInit bereich : bereiche)
                {
                    final ParcelableDbObject object = new ParcelableDbObject(bereich.externalId, bereich.toString());
                    items.add(object);
                }
            }
            else
            {
                // Only the filtered branch rewrites the select-all chip, turning it into a plain
                // label with the choose_koerperstellen_all text; updateSelectAllChip is empty, so
                // nothing resets it.
                selectAllChip.setChipIcon(null);
                selectAllChip.setCheckedIcon(null);
                selectAllChip.setText(getString(R.string.choose_koerperstellen_all));

                final ArrayList<GlobalInit> bereiche = new MyArrayList<>();

                // Bereiche sammeln, deren Punkt eine Kontur der gewählten Lokalisationen schneidet
                final HashMap<Integer, GlobalInit> regions = new HashMap<>();
                // Keying by externalId removes duplicates when several contours or localisations
                // hit the same entry.
                for (Integer lokalisationId : (MyArrayList<Integer>) preselectedRegions)
                {
                    final SchmerzProfilLokalisation lokal = DaoHolderMain.schmerzProfilLokalisationDao.findById(lokalisationId);

                    // Ids with no stored localisation are skipped.
                    if (lokal == null) continue;

                    // Example: Width 660 and Height 522 give scales of 2.0 and 2.0 and a radius of
                    // 12, so an entry with Bereich 100 and Reihenfolge 50 is tested at point (200,
                    // 100).
                    final float scaleWidhth = lokal.Width / 330.0F;
                    final float scaleHeight = lokal.Height / 261.0F;
                    final float radius = 6.0f * scaleWidhth;

                    final ArrayList<SchmerzProfilLokalisationKontur> konturs
                            = EntityDao.findRegionKonturs(lokalisationId);

                    for (SchmerzProfilLokalisationKontur kontur : konturs)
                    {
                        final ArrayList<GlobalInit> values = (ArrayList<GlobalInit>) DaoHolderMain.globalInitKoerperstelleDao.findAll();
                        Collections.sort(values, new GlobalInit(2));

                        for (GlobalInit val : values)
                        {
                            // Bereich serves as x and Reihenfolge as y; the int casts drop
                            // fractions.
                            final Point point = new Point((int) (val.Bereich * scaleWidhth), (int) (val.Reihenfolge * scaleHeight));

                            if (Geometrie.PolygonIntersectsCircle(kontur.getPoints(), point, radius))
                            {
                                regions.put(val.externalId, val);
                            }
                        }
                    }
                }
                bereiche.addAll(new ArrayList<>(regions.values()));
                // The list is sorted again because HashMap iteration order is arbitrary.
                Collections.sort(bereiche, new GlobalInit(2));
                for (GlobalInit val : bereiche)
                {
                    final ParcelableDbObject object = new ParcelableDbObject(val.externalId, val.toString());
                    items.add(object);
                }

            }

            // Bereiche fehlen ggf.
            for (Integer id : checkedIds)
            {
                // Checked ids missing from the list are appended after the sorted entries so every
                // checked id still has a row; ids without a record are dropped.
                if (items.find(id) == null)
                {
                    final GlobalInit bereich = DaoHolderMain.globalInitKoerperstelleDao.findById(id);
                    if (bereich != null)
                    {
                        final ParcelableDbObject object = new ParcelableDbObject(bereich.externalId, bereich.toString());
                        items.add(object);
                    }
                }
            }
        }

        // The base class runs for every list type once items has been rebuilt.
        super.restoreListState();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        final ArrayList presel = getIntent().getParcelableArrayListExtra("IN_PARAM_REGIONEN");
        if (presel != null)
        {
            for (Integer item : (ArrayList<Integer>) presel)
            {
                preselectedRegions.add(item);
            }
        }

        // allRegions starts false whenever a preselection exists, so the filtered list is shown
        // first.
        allRegions = (preselectedRegions.size() == 0);
    }

    // Chip-Zustand wird hier nicht aktualisiert
    @Override
    public final void updateSelectAllChip()
    {
    }
}
