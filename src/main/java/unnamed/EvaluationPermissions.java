/*
 * Decides what the current user may do with evaluations by combining the inherited isFlagSet gate,
 * the SIS and planning-measure module switches on AppContext, and read or write rights from
 * AccessRights keyed by BenutzerRecht.ActionEnum. canCreate and canCreateEvaluation check read
 * rights, while canDelete, canViewEvaluation and the canEvaluate helpers check write rights. The
 * per-type methods dispatch on EvaluierungTyp.Id. The static isMeasureVisible decides, from a
 * planned measure's Easyplan element, its configuration and its date range, whether that measure
 * can be evaluated now.
 */
package unnamed;

import de.peltevia.vivendimobil.data.classes.BenutzerRecht;
import de.peltevia.vivendimobil.data.classes.EasyplanDomainElement;
import de.peltevia.vivendimobil.data.classes.EasyplanKonfigDomainElement;
import de.peltevia.vivendimobil.data.classes.EvaluierungTyp;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.PlanungMassnahme;
import de.peltevia.vivendimobil.data.classes.Zeitraum;

public final class EvaluationPermissions extends ObjectPermissionChecker {
    @Override
    public final boolean canCreate() {
        // Grants creation when any one evaluation kind is readable, tried in the order SIS, care
        // situation, measure plan. The planning-measure right is consulted last and only when that
        // module is on. Example: with only the measure-plan read right, the third check returns
        // true.
        if (isFlagSet()) {
            if (isFlagSet() && AppContext.sisSurveyModule.isFlagSet() && AccessRights.canRead(BenutzerRecht.ActionEnum.EvaluierenSIS)) {
                return true;
            }
            if (isFlagSet() && AccessRights.canRead(BenutzerRecht.ActionEnum.EvaluierenPflegesituation)) {
                return true;
            }
            if (isFlagSet() && AccessRights.canRead(BenutzerRecht.ActionEnum.EvaluierenMassnahmenplan)) {
                return true;
            }
            if (isFlagSet() && AppContext.planningMeasuresModule.isFlagSet()) {
                return AccessRights.canRead(BenutzerRecht.ActionEnum.PlanungMassnahme);
            }
            return false;
        }
        return false;
    }

    @Override
    public final boolean canDelete() {
        if (!isFlagSet()) {
            return false;
        }
        // Reuses the write-right helpers, so deleting needs the same rights as viewing SIS,
        // care-situation and measure-plan evaluations.
        if (canEvaluateSis() || canEvaluateCare() || canEvaluateMeasurePlan()) {
            return true;
        }
        // With the planning module off, the PlanungMassnahme right is never consulted and the
        // result is false.
        if (isFlagSet() && AppContext.planningMeasuresModule.isFlagSet()) {
            return AccessRights.canWrite(BenutzerRecht.ActionEnum.PlanungMassnahme);
        }
        return false;
    }

    public final boolean canCreateEvaluation(EvaluierungTyp evaluierungTyp) {
        int i;
        boolean z = true;
        // A null evaluierungTyp throws NullPointerException on this first Id read. Each known type
        // maps to one read right, and SIS and single measures also need their module switched on.
        if (evaluierungTyp.Id == EvaluierungTyp.Sis.Id) {
            if (!isFlagSet() || !AppContext.sisSurveyModule.isFlagSet() || !AccessRights.canRead(BenutzerRecht.ActionEnum.EvaluierenSIS)) {
                z = false;
            }
            return z;
        } else if (evaluierungTyp.Id == EvaluierungTyp.Massnahmenplan.Id) {
            if (!isFlagSet() || !AccessRights.canRead(BenutzerRecht.ActionEnum.EvaluierenMassnahmenplan)) {
                z = false;
            }
            return z;
        } else if (evaluierungTyp.Id == EvaluierungTyp.EinzelneMassnahme.Id) {
            if (!isFlagSet() || !AppContext.planningMeasuresModule.isFlagSet() || !AccessRights.canRead(BenutzerRecht.ActionEnum.PlanungMassnahme)) {
                z = false;
            }
            return z;
        } else if (evaluierungTyp.Id == EvaluierungTyp.GesamtePflegesituation.Id) {
            if (!isFlagSet() || !AccessRights.canRead(BenutzerRecht.ActionEnum.EvaluierenPflegesituation)) {
                z = false;
            }
            return z;
        } else {
            // i becomes Domain.Id for a Domain type and Ziel.Id otherwise, so the test below is
            // false exactly for Domain and Ziel.
            if (evaluierungTyp.Id == EvaluierungTyp.Domain.Id) {
                i = EvaluierungTyp.Domain.Id;
            } else {
                i = EvaluierungTyp.Ziel.Id;
            }
            // types other than Domain and Ziel need no right
            if (evaluierungTyp.Id != i) {
                return true;
            }
            // Domain and Ziel evaluations need the Easyplan read right.
            if (!isFlagSet() || !AccessRights.canRead(BenutzerRecht.ActionEnum.Easyplan)) {
                z = false;
            }
            return z;
        }
    }

    public final boolean canUseEasyplan() {
        return isFlagSet() && AccessRights.canWrite(BenutzerRecht.ActionEnum.Easyplan);
    }

    public final boolean canEvaluateMeasurePlan() {
        return isFlagSet() && AccessRights.canWrite(BenutzerRecht.ActionEnum.EvaluierenMassnahmenplan);
    }

    public final boolean canEvaluateCare() {
        return isFlagSet() && AccessRights.canWrite(BenutzerRecht.ActionEnum.EvaluierenPflegesituation);
    }

    public final boolean canEvaluateSis() {
        return isFlagSet() && AppContext.sisSurveyModule.isFlagSet() && AccessRights.canWrite(BenutzerRecht.ActionEnum.EvaluierenSIS);
    }

    public final boolean canViewEvaluation(EvaluierungTyp evaluierungTyp) {
        int i;
        if (evaluierungTyp.Id == EvaluierungTyp.Sis.Id) {
            return canEvaluateSis();
        }
        if (evaluierungTyp.Id == EvaluierungTyp.Massnahmenplan.Id) {
            return canEvaluateMeasurePlan();
        }
        if (evaluierungTyp.Id == EvaluierungTyp.EinzelneMassnahme.Id) {
            // Single-measure evaluations need the planning module as well as write access to
            // PlanungMassnahme.
            return isFlagSet() && AppContext.planningMeasuresModule.isFlagSet() && AccessRights.canWrite(BenutzerRecht.ActionEnum.PlanungMassnahme);
        } else if (evaluierungTyp.Id == EvaluierungTyp.GesamtePflegesituation.Id) {
            return canEvaluateCare();
        } else {
            if (evaluierungTyp.Id == EvaluierungTyp.Domain.Id) {
                i = EvaluierungTyp.Domain.Id;
            } else {
                i = EvaluierungTyp.Ziel.Id;
            }
            // types other than Domain and Ziel need no right
            if (evaluierungTyp.Id != i) {
                return true;
            }
        }
        // Reached only for Domain and Ziel types, which need Easyplan write access.
        return canUseEasyplan();
    }

    public static final boolean isMeasureVisible(PlanungMassnahme planungMassnahme) {
        // A null measure, or a measure without an Easyplan element, is never visible.
        if (planungMassnahme != null) {
            EasyplanDomainElement easyplanDomainElement = planungMassnahme.EP_Element;
            if (easyplanDomainElement != null) {
                MobileEntityDao easyplanKonfigService = AppServices.easyplanKonfigDomainElementHelper;
                Integer konfigElementId = easyplanDomainElement.KonfigElementId;
                EasyplanKonfigDomainElement easyplanKonfigDomainElementById = (EasyplanKonfigDomainElement) easyplanKonfigService.dao.findById(konfigElementId);
                // Period built from the measure's start and end dates, later tested against the
                // current date.
                Zeitraum zeitraum = new Zeitraum(planungMassnahme.AbDatum, planungMassnahme.BisDatum);
                // z stays true when no configuration element is found; only a found element with
                // IsEval false hides the measure.
                boolean z = true;
                if (easyplanKonfigDomainElementById != null && !easyplanKonfigDomainElementById.IsEval) {
                    z = false;
                }
                // All must hold: planning module available, element not succeeded by a changed one,
                // ThemenfeldSync.hasEvaluationDate false, status Freigegeben, and the current date
                // inside the AbDatum to BisDatum range.
                if (AppContext.planningMeasuresModule.isFlagSet() && !AppServices.myListFilter.isSucceededByChanged(planungMassnahme.EP_Element.externalId) && !ThemenfeldSync.hasEvaluationDate(planungMassnahme.EP_Element) && planungMassnahme.EP_Element.Status == EasyplanDomainElement.STATUS_Freigegeben && z && zeitraum.includesDay(MyDateTime.getCurrentDateTime())) {
                    return true;
                }
            }
        }
        return false;
    }

    public EvaluationPermissions(Integer num, BenutzerRecht.ActionEnum actionEnum) {
        // Passes both values unchanged to the ObjectPermissionChecker constructor.
        super(num, actionEnum);
    }
}
