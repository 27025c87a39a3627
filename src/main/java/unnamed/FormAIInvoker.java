/*
 * Adapts four form-AI classes to one five-argument function object. kind chooses the target: 0, 1
 * and 2 each select a different class, and any other value selects SeniorCareFormAI. formAI must
 * be an instance of the class that kind selects, or the cast throws ClassCastException. The
 * untyped arguments are cast in order to a List, a FormConfig, a Map, a LocalDateTime and that
 * class's ConsistentState.
 */
package unnamed;

import de.daldaro.core.mobile.seniorcare.sis.formai.SISFormAI;
import de.daldaro.core.shared.forms.FormConfig;
import de.daldaro.core.shared.forms.IndustryFormAI;
import de.daldaro.core.shared.forms.seniorcare.SeniorCareFormAI;
import de.daldaro.sdk.hospital.formai.HospitalFormAI;

import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function5;

import kotlinx.datetime.LocalDateTime;

public final class FormAIInvoker implements Function5 {
    public final int kind;
    public final IndustryFormAI formAI;

    public FormAIInvoker(IndustryFormAI industryFormAI, int i) {
        this.kind = i;
        this.formAI = industryFormAI;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5) {
        // Cases 0 and 1 use two different classes that are both named HospitalFormAI and differ
        // only by package.
        switch (this.kind) {
            case 0:
                return HospitalFormAI.a((HospitalFormAI) this.formAI, (List) obj, (FormConfig) obj2, (Map) obj3, (LocalDateTime) obj4, (HospitalFormAI.ConsistentState) obj5);
            case 1:
                return de.daldaro.core.shared.forms.hospital.HospitalFormAI.c((de.daldaro.core.shared.forms.hospital.HospitalFormAI) this.formAI, (List) obj, (FormConfig) obj2, (Map) obj3, (LocalDateTime) obj4, (de.daldaro.core.shared.forms.hospital.HospitalFormAI.ConsistentState) obj5);
            case 2:
                return SISFormAI.c((SISFormAI) this.formAI, (List) obj, (FormConfig) obj2, (Map) obj3, (LocalDateTime) obj4, (SISFormAI.ConsistentState) obj5);
            default:
                return SeniorCareFormAI.d((SeniorCareFormAI) this.formAI, (List) obj, (FormConfig) obj2, (Map) obj3, (LocalDateTime) obj4, (SeniorCareFormAI.ConsistentState) obj5);
        }
    }
}
