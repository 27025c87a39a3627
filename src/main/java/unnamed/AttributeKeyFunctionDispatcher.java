/*
 * Packs many unrelated one-argument conversions into a single java.util.function.Function, and the
 * kind fixed at construction picks the conversion. Each call casts its argument to the type that
 * case expects and returns the result. The conversions build OpenTelemetry attribute keys from
 * names, read names back from keys, finish Guava builders into immutable collections, make Guava
 * immutable copies of multimaps and sorted maps, and read a few properties. Kinds 15, 16, 17 and
 * 20 only throw. Any kind outside 0 to 28 falls to the ImmutableMap builder case.
 */
package unnamed;

import com.google.common.collect.ImmutableBiMap;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableListMultimap;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableRangeMap;
import com.google.common.collect.ImmutableRangeSet;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.ImmutableSetMultimap;
import com.google.common.collect.ImmutableSortedMap;
import com.google.common.collect.ListMultimap;
import com.google.common.collect.SetMultimap;

import de.peltevia.vivendimobil.data.classes.AssessmentProperty;

import io.opentelemetry.api.common.AttributeKey;
import io.opentelemetry.api.common.Value;
import io.opentelemetry.api.incubator.common.ExtendedAttributeKey;
import io.opentelemetry.exporter.internal.otlp.AnyValueMarshaler;
import io.opentelemetry.sdk.metrics.internal.view.AttributesProcessor;

import java.util.HashSet;
import java.util.TreeMap;
import java.util.function.Function;

import org.apache.commons.io.ByteOrderMark;

public final class AttributeKeyFunctionDispatcher implements Function {
    // Selects which function this instance forwards to.
    public final int kind;

    /**
     * Any int is accepted here. A negative value or one above 28 selects the default
     * ImmutableMap.Builder case instead of failing at construction.
     */
    public AttributeKeyFunctionDispatcher(int i) {
        kind = i;
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        // An argument of the wrong type for the chosen kind fails with ClassCastException at its
        // cast, not when the dispatcher is built.
        switch (this.kind) {
            case 0:
                // Each call returns a new empty HashSet, so no two callers share a set. The
                // Integer cast still rejects arguments of any other type.
                Integer num = (Integer) obj;
                return new HashSet();
            case 1:
                return AnyValueMarshaler.create((Value) obj);
            case 2:
                // Cases 2 and 3 reverse cases 5 to 12 by reading the name string back out of a
                // key.
                return ((AttributeKey) obj).getKey();
            case 3:
                return ((ExtendedAttributeKey) obj).getKey();
            case 4:
                return ((AssessmentProperty) obj).DefinitionId;
            case 5:
                // Cases 5 to 12 turn a name into a typed key, so one name gives keys of different
                // types: "x" through case 5 is a boolean key, and through case 12 it is a string
                // key.
                return AttributeKey.booleanKey((String) obj);
            case 6:
                return AttributeKey.booleanArrayKey((String) obj);
            case 7:
                return AttributeKey.longArrayKey((String) obj);
            case 8:
                return AttributeKey.stringArrayKey((String) obj);
            case 9:
                return AttributeKey.doubleKey((String) obj);
            case 10:
                return AttributeKey.doubleArrayKey((String) obj);
            case 11:
                return AttributeKey.longKey((String) obj);
            case 12:
                return AttributeKey.stringKey((String) obj);
            case 13:
                // The boolean is boxed so that the generic Function can return it.
                return Boolean.valueOf(((AttributesProcessor) obj).usesContext());
            case 14:
                return Integer.valueOf(((ByteOrderMark) obj).length());
            case 15:
                // library case: org.apache.commons.io.output (BrokenOutputStream)
                throw new UnsupportedOperationException("unreachable: library case");
            case 16:
                // library case: io.opentelemetry.sdk.metrics.internal.state (SdkObservableMeasurement)
                throw new UnsupportedOperationException("unreachable: library case");
            case 17:
                // library case: io.opentelemetry.sdk.metrics.internal.state (CallbackRegistration)
                throw new UnsupportedOperationException("unreachable: library case");
            case 18:
                return ((PersonLabel) obj).user;
            case 19:
                return ((PersonLabel) obj).user;
            case 20:
                // library case: io.opentelemetry.instrumentation.api.internal (ClassNames)
                throw new UnsupportedOperationException("unreachable: library case");
            case 21:
                // buildOrThrow throws on duplicate keys instead of keeping one of them, and for
                // the bimap also on duplicate values. The default case does the same for
                // ImmutableMap.Builder.
                return ((ImmutableBiMap.Builder) obj).buildOrThrow();
            case 22:
                return ((ImmutableRangeSet.Builder) obj).build();
            case 23:
                return ((ImmutableList.Builder) obj).build();
            case 24:
                return ((ImmutableSet.Builder) obj).build();
            case 25:
                return ImmutableListMultimap.copyOf((ListMultimap) obj);
            case 26:
                return ImmutableSetMultimap.copyOf((SetMultimap) obj);
            case 27:
                // copyOfSorted keeps the TreeMap's comparator, so the copy iterates in the same
                // order as the source.
                return ImmutableSortedMap.copyOfSorted((TreeMap) obj);
            case 28:
                return ((ImmutableRangeMap.Builder) obj).build();
            default:
                return ((ImmutableMap.Builder) obj).buildOrThrow();
        }
    }
}
