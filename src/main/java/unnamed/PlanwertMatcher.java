/*
 * Decides whether a plan value, given as a category id and a value id, fits a plan target.
 * isValueAllowed maps the category to a SitzungPlanwertMerkmal, then looks up a rule in a lazily
 * built EnumMap. Kind 0 rules compare the value id with one field of the target's sitzung, picked
 * by the provider's mode; other kinds test it against the provider's collected items. Merkmale
 * without a rule are recorded once in a shared static set and yield false.
 */
package unnamed;

import de.peltevia.vivendimobil.data.classes.SitzungPlanwertMerkmal;

import java.util.Collection;
import java.util.EnumMap;
import java.util.HashSet;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.math.MathKt;

public abstract class PlanwertMatcher {

    /**
     * Shared across all calls; add returns true only the first time a merkmal is seen, so the name
     * lookup below runs once per merkmal.
     */
    public static final HashSet<SitzungPlanwertMerkmal> reportedMerkmale = new HashSet<>();

    /**
     * Built on the first getValue call and reused afterwards; isValueAllowed reads it as an
     * EnumMap from merkmal to SitzungPlanwertHolder.
     */
    public static final Lazy ruleMap = LazyKt.lazy(new DispatchingFunction0(19));

    public static boolean isValueAllowed(final PlanValueTarget planTarget, final Integer kategorieId, final Integer wertId) {
        SitzungPlanwertMerkmal merkmal;

        if (kategorieId == null) {
            merkmal = SitzungPlanwertMerkmal.Ungueltig;
        } else {
            merkmal = SitzungPlanwertMerkmal.getById(kategorieId);
        }

        // An unknown or missing category allows any value, e.g. kategorieId null with wertId 5
        // returns true without consulting a rule.
        if (SitzungPlanwertMerkmal.Ungueltig == merkmal) return true;

        // A null wertId with a valid category falls straight to false.
        if (wertId != null) {
            final SitzungPlanwertHolder rule = (SitzungPlanwertHolder) ((EnumMap) ruleMap.getValue()).get(merkmal);
            if (rule != null) {
                final int targetValue = wertId;
                boolean matches = true;
                switch (rule.kind) {
                    case 0: {
                        // compare a single field of the Sitzung, 0 ids count as -1
                        Integer actual;
                        // Any mode not listed, such as 21, reads HilfeOrt.
                        switch (((FilterOptionsProvider) rule.provider).mode) {
                            case 14:
                                actual = planTarget.sitzung.Status;
                                break;
                            case 15:
                                actual = planTarget.sitzung.bKurzKontakt;
                                break;
                            case 16: {
                                int i = planTarget.sitzung.PepAufgabeId;
                                // Zero ids become -1, so wertId -1 matches an unset PepAufgabeId
                                // of 0 and wertId 0 never matches here.
                                actual = i == 0 ? -1 : i;
                                break;
                            }
                            case 17: {
                                int i = planTarget.sitzung.PepDienstId;
                                actual = i == 0 ? -1 : i;
                                break;
                            }
                            case 18:
                                actual = planTarget.sitzung.Fahrzeit;
                                break;
                            case 19: {
                                Integer mitarbeiterId = planTarget.sitzung.MitarbeiterId;
                                actual = mitarbeiterId != null ? mitarbeiterId.intValue() : -1;
                                break;
                            }
                            case 20: {
                                int i = planTarget.sitzung.Interaktion;
                                actual = i == 0 ? -1 : i;
                                break;
                            }
                            case 22:
                                // Distance is rounded to the nearest int before comparing, e.g.
                                // 12.4 matches wertId 12.
                                actual = MathKt.roundToInt(planTarget.sitzung.Entfernung);
                                break;
                            case 23: {
                                Integer personId = planTarget.sitzung.PersonId;
                                // PersonId reduces to a flag: wertId 1 matches any non-zero id,
                                // and wertId 0 matches null or 0.
                                if (personId != null && personId.intValue() != 0) {
                                    actual = 1;
                                } else {
                                    actual = 0;
                                }
                                break;
                            }
                            case 26: {
                                int i = planTarget.sitzung.Setting;
                                actual = i == 0 ? -1 : i;
                                break;
                            }
                            case 27: {
                                int i = planTarget.sitzung.KontaktArt;
                                actual = i == 0 ? -1 : i;
                                break;
                            }
                            default: {
                                int i = planTarget.sitzung.HilfeOrt;
                                actual = i == 0 ? -1 : i;
                                break;
                            }
                        }
                        if (actual == null || actual.intValue() != targetValue) {
                            matches = false;
                        }
                        break;
                    }
                    default: {
                        // -1 matches when there are no items at all
                        final FilterOptionsProvider provider = (FilterOptionsProvider) rule.provider;
                        Collection itemsFromPlanValue = provider.collectItems(planTarget);
                        // wertId -1 with an empty collection leaves matches true; with a non-empty
                        // collection, -1 must be one of the items.
                        if (targetValue == -1 && itemsFromPlanValue.isEmpty()) {
                            break;
                        }
                        // targetValue is boxed to Integer for contains, so items of another
                        // numeric type never match.
                        matches = provider.collectItems(planTarget).contains(targetValue);
                        break;
                    }
                }
                return matches;
            }
            // No rule exists for this merkmal: it is recorded once and the call returns false.
            if (reportedMerkmale.add(merkmal)) {
                merkmal.name();
            }
        }
        return false;
    }

}
