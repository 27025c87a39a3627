/*
 * A single Predicate whose test behaviour is chosen by the integer kind fixed at construction.
 * test switches on kind, casts its argument to the type that branch expects, and returns one check
 * on it: Optional presence, regex matching, JSON null, write rights, client visibility or a flag
 * on a domain object. An argument of any other type makes the cast throw ClassCastException. Kinds
 * 0, 5, 6, 8–10, 13–15, 20, 21 and 24–27, and every value outside 0–27, throw
 * UnsupportedOperationException.
 */
package unnamed;

import com.fasterxml.jackson.databind.JsonNode;

import de.peltevia.vivendimobil.data.classes.BenutzerRecht;
import de.peltevia.vivendimobil.data.classes.Einsatz;
import de.peltevia.vivendimobil.data.classes.GlobalInit;
import de.peltevia.vivendimobil.data.classes.GlobalInitWithTime;
import de.peltevia.vivendimobil.data.classes.Klient;
import de.peltevia.vivendimobil.gui.ChooseList;

import io.opentelemetry.instrumentation.api.instrumenter.AttributesExtractor;
import io.opentelemetry.instrumentation.api.internal.SchemaUrlProvider;
import io.opentelemetry.instrumentation.api.internal.SpanKeyProvider;

import java.io.Writer;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Predicate;
import java.util.regex.Matcher;

public final class DispatchPredicate implements Predicate {

    /**
     * Read on every test call to pick the branch; it cannot change after construction.
     */
    public final int kind;

    public DispatchPredicate(int i) {
        kind = i;
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        switch (kind) {
            case 0:
                // library case: com.fasterxml.jackson.databind.ser (BeanSerializerFactory)
                throw new UnsupportedOperationException("unreachable: library case");
            case 1:
                return ((Optional) obj).isPresent();
            case 2:
                // matches() needs the whole input to match, while find() in the next branch
                // accepts any matching substring and moves the Matcher's search position, so
                // testing the same Matcher twice can give different answers.
                return ((Matcher) obj).matches();
            case 3:
                return ((Matcher) obj).find();
            case 4:
                // Passes when the user's Write right for the medication order module's action is
                // at least the numeric level in InitCont2 position 0. For example, level "2" with
                // Write 3 gives true and with Write 1 gives false. A null GlobalInit or an empty
                // level gives false.
                GlobalInit globalInit = (GlobalInit) obj;
                int gruppenID = ChooseList.DEFAULT_ID;
                ObjectPermissionChecker m = AppContext.medicationOrderModule;
                boolean allowed = false;
                // the required write level is stored in the first position of InitCont2
                if (globalInit != null) {
                    String requiredLevel = globalInit.getInitCont2AtPos(0);
                    if (!requiredLevel.isEmpty()) {
                        BenutzerRecht.ActionEnum action = m.action;
                        // Integer.parseInt throws NumberFormatException if the stored level is not
                        // a plain integer.
                        if (AccessRights.getRightsForAction(action.getId()).Write >= Integer.parseInt(requiredLevel)) {
                            allowed = true;
                        }
                    }
                }
                return allowed;
            case 5:
                // library case: org.apache.commons.io.comparator (CompositeFileComparator)
                throw new UnsupportedOperationException("unreachable: library case");
            case 6:
                // library case: io.opentelemetry.instrumentation.api.internal (ConfigPropertiesUtil)
                throw new UnsupportedOperationException("unreachable: library case");
            case 7:
                return ((JsonNode) obj).isNull();
            case 8:
                // library case: io.opentelemetry.sdk.autoconfigure.spi.internal (DefaultConfigProperties)
                throw new UnsupportedOperationException("unreachable: library case");
            case 9:
                // library case: io.opentelemetry.sdk.autoconfigure.spi.internal (DefaultConfigProperties)
                throw new UnsupportedOperationException("unreachable: library case");
            case 10:
                // library case: io.opentelemetry.sdk.autoconfigure.spi.internal (DefaultConfigProperties)
                throw new UnsupportedOperationException("unreachable: library case");
            case 11:
                GlobalInit globalInit2 = (GlobalInit) obj;
                // The constant is on the left, so a null InitCont counts as "not 2" and passes.
                return !"2".equals(globalInit2.InitCont);
            case 12:
                // True for any non-null Writer.
                return Objects.nonNull((Writer) obj);
            case 13:
                // library case: io.opentelemetry.sdk.common.internal (IncludeExcludePredicate)
                throw new UnsupportedOperationException("unreachable: library case");
            case 14:
                // library case: io.opentelemetry.sdk.common.internal (IncludeExcludePredicate)
                throw new UnsupportedOperationException("unreachable: library case");
            case 15:
                // library case: io.opentelemetry.sdk.common.internal (IncludeExcludePredicate)
                throw new UnsupportedOperationException("unreachable: library case");
            case 16:
                // The cast requires an AttributesExtractor. The result says whether that extractor
                // also implements SpanKeyProvider, and a null argument gives false.
                return SpanKeyProvider.class.isInstance((AttributesExtractor) obj);
            case 17:
                return SchemaUrlProvider.class.isInstance((AttributesExtractor) obj);
            case 18:
                Einsatz einsatz = (Einsatz) obj;
                return einsatz.isStationaerEinsatz();
            case 19:
                Klient klient = (Klient) obj;
                KlientAccessManager m2 = AppContext.employeeModule;
                Integer globalId = klient.externalId;
                // The accessible clients are loaded before every lookup, so the answer depends on
                // whatever klientsById holds after loadAccessibleKlients.
                m2.loadAccessibleKlients();
                // Passes for clients whose externalId is not among the accessible ones.
                return !m2.klientsById.containsKey(globalId);
            case 20:
                // library case: org.apache.commons.io.file (PathUtils)
                throw new UnsupportedOperationException("unreachable: library case");
            case 21:
                // library case: io.opentelemetry.exporter.sender.okhttp.internal (RetryInterceptor)
                throw new UnsupportedOperationException("unreachable: library case");
            case 22:
                GlobalInitWithTime globalInit3 = (GlobalInitWithTime) obj;
                return globalInit3.OhneZeitangabe;
            case 23:
                PeriodItem miniMP = (PeriodItem) obj;
                return miniMP.ModFlag == 3;
            case 24:
                // library case: org.apache.commons.io.file (StandardDeleteOption)
                throw new UnsupportedOperationException("unreachable: library case");
            case 25:
                // library case: com.fasterxml.jackson.databind.deser.std (StdKeyDeserializers)
                throw new UnsupportedOperationException("unreachable: library case");
            case 26:
                // library case: io.opentelemetry.sdk.metrics.internal.view (StringPredicates)
                throw new UnsupportedOperationException("unreachable: library case");
            case 27:
                // library case: org.apache.commons.net.ftp.parser (UnixFTPEntryParser)
                throw new UnsupportedOperationException("unreachable: library case");
            default:
                // library case: io.opentelemetry.instrumentation.api.incubator.semconv.net.internal (UrlParser)
                throw new UnsupportedOperationException("unreachable: library case");
        }
    }
}
