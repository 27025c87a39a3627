/*
 * Getters that PlanungZeitFactory reads to expand a planning into PeriodItem entries.
 * getSortForZeitraum receives the resolved Zeitraum id and the start time formatted as time only.
 */
package de.peltevia.vivendimobil.data.classes.Medikament;

import de.peltevia.vivendimobil.data.classes.PlanungMassnahmeSort;
import de.peltevia.vivendimobil.data.classes.PlanungMassnahmeZusatz;

import java.util.List;

public interface PlanungInterface
{
    public int getPeriode();
    public Integer getId();
    public String getKurztext();
    public boolean getBeobachten();
    public Integer getAlleXPerioden();
    public List<PlanungZeitInterface> getZeiten();
    public List<PlanungMassnahmeSort> getSort();
    public List<PlanungMassnahmeZusatz> getPlanungZusaetze();
    int getSortForZeitraum(int mZeitraumID, String uhrzeit);
}
