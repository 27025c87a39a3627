package unnamed;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.deser.std.StdKeyDeserializers;
import com.fasterxml.jackson.databind.introspect.AnnotatedAndMetadata;
import com.fasterxml.jackson.databind.introspect.BeanPropertyDefinition;
import com.fasterxml.jackson.databind.ser.BeanSerializerFactory;

import de.peltevia.vivendimobil.data.classes.BenutzerRecht;
import de.peltevia.vivendimobil.data.classes.Einsatz;
import de.peltevia.vivendimobil.data.classes.GlobalInit;
import de.peltevia.vivendimobil.data.classes.GlobalInitWithTime;
import de.peltevia.vivendimobil.data.classes.Klient;
import de.peltevia.vivendimobil.gui.ChooseList;

import io.opentelemetry.exporter.sender.okhttp.internal.RetryInterceptor;
import io.opentelemetry.instrumentation.api.incubator.semconv.net.internal.UrlParser;
import io.opentelemetry.instrumentation.api.instrumenter.AttributesExtractor;
import io.opentelemetry.instrumentation.api.internal.ConfigPropertiesUtil;
import io.opentelemetry.instrumentation.api.internal.SchemaUrlProvider;
import io.opentelemetry.instrumentation.api.internal.SpanKeyProvider;
import io.opentelemetry.sdk.autoconfigure.spi.internal.DefaultConfigProperties;
import io.opentelemetry.sdk.common.internal.IncludeExcludePredicate;
import io.opentelemetry.sdk.metrics.internal.view.StringPredicates;

import java.io.IOException;
import java.io.Writer;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Predicate;
import java.util.regex.Matcher;

import org.apache.commons.io.comparator.CompositeFileComparator;
import org.apache.commons.io.file.DeleteOption;
import org.apache.commons.io.file.PathUtils;
import org.apache.commons.io.file.StandardDeleteOption;
import org.apache.commons.net.ftp.parser.UnixFTPEntryParser;

/**
 * One Predicate class whose behaviour is chosen by kind. Each case casts obj to its own type, so a
 * kind paired with the wrong argument throws ClassCastException. Any kind above 27 uses the
 * default case, which expects a Character.
 */
public final class DispatchPredicate implements Predicate {

    public final int kind;

    public DispatchPredicate(int i) {
        kind = i;
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        // kind is final, so one instance always runs the same case.
        switch (kind) {
            case 0:
                return BeanSerializerFactory.a((BeanPropertyDefinition) obj);
            case 1:
                return ((Optional) obj).isPresent();
            case 2:
                return ((Matcher) obj).matches();
            case 3:
                return ((Matcher) obj).find();
            case 4:
                // Allowed only when the user's Write right for the medicationOrderModule action is
                // at least the number at position 0 of InitCont2. A null GlobalInit or an empty
                // value gives false, and a non-numeric value throws NumberFormatException.
                GlobalInit globalInit = (GlobalInit) obj;
                int gruppenID = ChooseList.DEFAULT_ID;
                ObjectPermissionChecker m = AppContext.medicationOrderModule;
                boolean allowed = false;
                // the required write level is stored in the first position of InitCont2
                if (globalInit != null) {
                    String requiredLevel = globalInit.getInitCont2AtPos(0);
                    if (!requiredLevel.isEmpty()) {
                        BenutzerRecht.ActionEnum action = m.action;
                        if (AccessRights.getRightsForAction(action.getId()).Write >= Integer.parseInt(requiredLevel)) {
                            allowed = true;
                        }
                    }
                }
                return allowed;
            case 5:
                return CompositeFileComparator.a((Integer) obj);
            case 6:
                return ConfigPropertiesUtil.a((String) obj);
            case 7:
                return ((JsonNode) obj).isNull();
            case 8:
                return DefaultConfigProperties.j((String) obj);
            case 9:
                return DefaultConfigProperties.g((List) obj);
            case 10:
                return DefaultConfigProperties.h((Map.Entry) obj);
            case 11:
                GlobalInit globalInit2 = (GlobalInit) obj;
                // True unless InitCont is exactly "2", including when InitCont is null.
                return !"2".equals(globalInit2.InitCont);
            case 12:
                return Objects.nonNull((Writer) obj);
            case 13:
                return IncludeExcludePredicate.d((String) obj);
            case 14:
                return IncludeExcludePredicate.b((String) obj);
            case 15:
                return IncludeExcludePredicate.a((String) obj);
            case 16:
                return SpanKeyProvider.class.isInstance((AttributesExtractor) obj);
            case 17:
                return SchemaUrlProvider.class.isInstance((AttributesExtractor) obj);
            case 18:
                Einsatz einsatz = (Einsatz) obj;
                return einsatz.isStationaerEinsatz();
            case 19:
                Klient klient = (Klient) obj;
                // True for clients missing from klientsById; ensureLoaded runs before the map is
                // read.
                KlientAccessManager m2 = AppContext.employeeModule;
                Integer globalId = klient.externalId;
                m2.loadAccessibleKlients();
                return !m2.klientsById.containsKey(globalId);
            case 20:
                return PathUtils.f((DeleteOption) obj);
            case 21:
                return RetryInterceptor.isRetryableException((IOException) obj);
            case 22:
                GlobalInitWithTime globalInit3 = (GlobalInitWithTime) obj;
                return globalInit3.OhneZeitangabe;
            case 23:
                PeriodItem miniMP = (PeriodItem) obj;
                return miniMP.ModFlag == 3;
            case 24:
                return StandardDeleteOption.a((DeleteOption) obj);
            case 25:
                return StdKeyDeserializers.a((AnnotatedAndMetadata) obj);
            case 26:
                return StringPredicates.b((String) obj);
            case 27:
                return UnixFTPEntryParser.a((String) obj);
            default:
                return UrlParser.c((Character) obj);
        }
    }
}
