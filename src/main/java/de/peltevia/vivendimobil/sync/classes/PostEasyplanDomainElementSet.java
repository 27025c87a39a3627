/*
 * Bundles a domain element with its planning measures and their times for posting. The constructor
 * looks up the element's single measure in the measure cache, adds other measures that share its
 * KomplexId, goal, client and group, and, for a positive LetzteFreigabeId, adds the measure of
 * that ancestor element. The collected list goes through the cache's passThrough call before the
 * Zeiten of every measure are flattened and both lists become arrays.
 */
package de.peltevia.vivendimobil.sync.classes;

import de.peltevia.vivendimobil.data.MyArrayList;
import unnamed.AppServices;
import de.peltevia.vivendimobil.data.classes.EasyplanDomainElement;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.PlanungMassnahme;
import de.peltevia.vivendimobil.data.classes.PlanungMassnahmeZeit;

import unnamed.FilterDefaults;
import unnamed.PlanungMassnahmeCache;

public class PostEasyplanDomainElementSet extends ObjectDB
{
    public EasyplanDomainElement Domainelement;
    public EasyplanDomainElement AncestorDomainelement = null;
    public PlanungMassnahmeZeit[] PlanungZeiten = null;
    public PlanungMassnahme[] PlanungMassnahmen = null;
    public boolean FillUpFieldsFromServer = true;

    public PostEasyplanDomainElementSet(EasyplanDomainElement domainelement)
    {
        Domainelement = domainelement;
        MyArrayList<PlanungMassnahme> massnahmen = new MyArrayList<>();
        PlanungMassnahmeCache cache = FilterDefaults.planungMassnahmeDao;
        PlanungMassnahme onlyMassnahme = cache.findForElement(domainelement, true);
        if (onlyMassnahme != null)
        {
            // The element's ReferenceExternId is only overwritten when a measure is found;
            // otherwise it keeps its prior value.
            Domainelement.ReferenceExternId = onlyMassnahme.externalId;
            massnahmen.add(onlyMassnahme);
            if (onlyMassnahme.KomplexId != null)
            {
                // Check if there are other Maßnahmen, based on KomplexId
                MyArrayList<PlanungMassnahme> komplexMassnahmen = new MyArrayList<>();
                komplexMassnahmen.addAll(cache.findByKomplexAndZiel(onlyMassnahme.KomplexId, onlyMassnahme.PlanungZielId, onlyMassnahme.KlientId, onlyMassnahme.PlanungMassnahmeGruppeId));
                // Removing the first measure by its external id keeps it from being listed twice
                // when the complex lookup also returns it.
                komplexMassnahmen.removeById(onlyMassnahme.externalId);
                massnahmen.addAll(komplexMassnahmen);
            }
        }
        // Both null and non-positive ids skip the ancestor lookup.
        if (domainelement.LetzteFreigabeId != null && domainelement.LetzteFreigabeId > 0)
        {
            AncestorDomainelement = (EasyplanDomainElement)AppServices.myListFilter.findByExtId(domainelement.LetzteFreigabeId);
            // The ancestor's measure is only added when the element itself has a measure.
            if (AncestorDomainelement != null && onlyMassnahme != null)
            {
                PlanungMassnahme onlyAncestorMassnahme = cache.findForElement(AncestorDomainelement, true);
                if (onlyAncestorMassnahme != null)
                {
                    massnahmen.add(onlyAncestorMassnahme);
                }
            }
        }
        cache.passThrough(massnahmen);

        MyArrayList<PlanungMassnahmeZeit> zeiten = new MyArrayList<>();
        for (PlanungMassnahme m  : massnahmen)
        {
            // Times from all collected measures, the ancestor's included, are concatenated in list
            // order without removing duplicates.
            zeiten.addAll(m.Zeiten);
        }
        PlanungMassnahmen = massnahmen.toArray(new PlanungMassnahme[massnahmen.size()]);
        PlanungZeiten = zeiten.toArray(new PlanungMassnahmeZeit[zeiten.size()]);
    }

}
