package unnamed;

import com.google.common.collect.ImmutableListMultimap;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSetMultimap;
import com.google.common.collect.ImmutableSortedMap;
import com.google.common.collect.ImmutableSortedSet;

import de.peltevia.vivendimobil.data.classes.EasyplanDomainElement;
import de.peltevia.vivendimobil.data.classes.Einsatz;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.PlanungMassnahme;
import de.peltevia.vivendimobil.data.classes.Standard;
import de.peltevia.vivendimobil.gui.einsatz.EinsatzDetails;

import io.opentelemetry.api.internal.ConfigUtil;
import io.opentelemetry.api.metrics.Meter;
import io.opentelemetry.instrumentation.api.incubator.semconv.db.DbClientMetrics;
import io.opentelemetry.instrumentation.api.internal.EmbeddedInstrumentationProperties;
import io.opentelemetry.instrumentation.resources.ContainerResource;
import io.opentelemetry.sdk.autoconfigure.spi.internal.DefaultConfigProperties;
import io.opentelemetry.sdk.common.internal.ComponentRegistry;
import io.opentelemetry.sdk.metrics.internal.data.EmptyExponentialHistogramBuckets;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

/**
 * Holds no state besides the variant, so one instance per variant can be reused across calls.
 */
public final class CollectionMapperDispatcher implements Function {
    public final int variant;

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        switch (this.variant) {
            case 0:
                return ((ImmutableSortedSet.Builder) obj).build();
            case 1:
                return ((ImmutableListMultimap.Builder) obj).build();
            case 2:
                return ((ImmutableSetMultimap.Builder) obj).build();
            case 3:
                // Guava's copyOf keeps the LinkedHashMap's insertion order and throws
                // NullPointerException on a null key or value.
                return ImmutableMap.copyOf((LinkedHashMap) obj);
            case 4:
                // Throws IllegalArgumentException when two keys compare as equal.
                return ((ImmutableSortedMap.Builder) obj).buildOrThrow();
            case 5:
                // library branch (io.opentelemetry.sdk.common.internal.ComponentRegistry): calls a non-public member of the library, which the app never reaches
                throw new UnsupportedOperationException("unreachable: library case");
            case 6:
                // library branch (io.opentelemetry.sdk.common.internal.ComponentRegistry): calls a non-public member of the library, which the app never reaches
                throw new UnsupportedOperationException("unreachable: library case");
            case 7:
                // library branch (io.opentelemetry.sdk.common.internal.ComponentRegistry): calls a non-public member of the library, which the app never reaches
                throw new UnsupportedOperationException("unreachable: library case");
            case 8:
                // library branch (io.opentelemetry.sdk.common.internal.ComponentRegistry): calls a non-public member of the library, which the app never reaches
                throw new UnsupportedOperationException("unreachable: library case");
            case 9:
                // Trims only characters up to U+0020, so " a b " becomes "a b" while inner spaces
                // stay.
                return ((String) obj).trim();
            case 10:
                // library branch (io.opentelemetry.api.internal.ConfigUtil): calls a non-public member of the library, which the app never reaches
                throw new UnsupportedOperationException("unreachable: library case");
            case 11:
                // A non-String value fails the cast with ClassCastException, while a null value is
                // returned as null.
                return (String) ((Map.Entry) obj).getValue();
            case 12:
                // library branch (io.opentelemetry.instrumentation.resources.ContainerResource): calls a non-public member of the library, which the app never reaches
                throw new UnsupportedOperationException("unreachable: library case");
            case 13:
                // library branch (io.opentelemetry.instrumentation.api.incubator.semconv.db.DbClientMetrics): calls a non-public member of the library, which the app never reaches
                throw new UnsupportedOperationException("unreachable: library case");
            case 14:
                return (String) ((Map.Entry) obj).getKey();
            case 15:
                // library branch (io.opentelemetry.sdk.autoconfigure.spi.internal.DefaultConfigProperties): calls a non-public member of the library, which the app never reaches
                throw new UnsupportedOperationException("unreachable: library case");
            case 16:
                return (String) ((AbstractMap.SimpleImmutableEntry) obj).getKey();
            case 17:
                return (String) ((AbstractMap.SimpleImmutableEntry) obj).getValue();
            case 18:
                return ((EasyplanDomainElement) obj).externalId;
            case 19:
                // Variants 19 and 20 ignore the argument and return a new mutable list on every
                // call, so no two callers share a list.
                return new ArrayList();
            case 20:
                return new ArrayList();
            case 21:
                return ((Einsatz) obj).externalId;
            case 22:
                return (Einsatz) obj;
            case 23: {
                ObjectDB db = (ParcelableDbObject) obj;
                // reading the field makes sure EinsatzDetails is initialized
                int marker = EinsatzDetails.NO_VALUE;
                return AppServices.treeSecond.findByExtId(db.externalId);
            }
            case 24: {
                PlanungMassnahme massnahme = (PlanungMassnahme) obj;
                // reading the field makes sure EinsatzDetails is initialized
                int marker = EinsatzDetails.NO_VALUE;
                return (Standard) AppServices.dateiGroupFilter.dao.findById(massnahme.StandardId);
            }
            // Unlike variant 24, the lookup key here is the object's own externalId, not a
            // StandardId.
            case 25: {
                ObjectDB db = (ParcelableDbObject) obj;
                // reading the field makes sure EinsatzDetails is initialized
                int marker = EinsatzDetails.NO_VALUE;
                return (Standard) AppServices.dateiGroupFilter.dao.findById(db.externalId);
            }
            case 26:
                return ((PlanungMassnahme) obj).KlientId;
            case 27:
                return (Standard) AppServices.dateiGroupFilter.dao.findById((Integer) obj);
            case 28:
                // library branch (io.opentelemetry.instrumentation.api.internal.EmbeddedInstrumentationProperties): calls a non-public member of the library, which the app never reaches
                throw new UnsupportedOperationException("unreachable: library case");
            default:
                // library branch (io.opentelemetry.sdk.metrics.internal.data.EmptyExponentialHistogramBuckets): calls a non-public member of the library, which the app never reaches
                throw new UnsupportedOperationException("unreachable: library case");
        }
    }

    public CollectionMapperDispatcher(int i) {
        this.variant = i;
    }
}
