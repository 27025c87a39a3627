/*
 * Wraps one of fourteen library calls in a java.util.function.Supplier: the constructor stores a
 * receiver object and a kind, and get casts the receiver to the type that kind expects and returns
 * the call's result. The receiver is kept as a plain Object, so a receiver of the wrong type for
 * its kind shows up only as a ClassCastException when get runs.
 */
package unnamed;

import com.fasterxml.jackson.core.util.JsonRecyclerPools;
import com.fasterxml.jackson.databind.node.JsonNodeCreator;
import com.google.common.collect.ImmutableSortedMultiset;
import com.google.common.collect.MultimapBuilder;

import io.opentelemetry.api.metrics.MeterProvider;
import io.opentelemetry.exporter.internal.grpc.GrpcExporterBuilder;
import io.opentelemetry.exporter.internal.http.HttpExporterBuilder;
import io.opentelemetry.sdk.metrics.internal.aggregator.Aggregator;
import io.opentelemetry.sdk.trace.SdkTracerProviderBuilder;
import io.opentelemetry.sdk.trace.SpanLimits;

import java.util.Comparator;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Supplier;

import kotlin.sequences.Sequence;
import kotlin.streams.jdk8.StreamsKt;

import org.apache.commons.io.IOCase;
import org.apache.commons.io.input.CharSequenceInputStream;
import org.apache.commons.io.input.ReaderInputStream;

public final class LibraryFactorySupplier implements Supplier {
    public final int kind;
    public final Object receiver;

    public LibraryFactorySupplier(Object obj, int i) {
        this.kind = i;
        this.receiver = obj;
    }

    @Override // java.util.function.Supplier
    public final Object get() {
        // Kind 0 creates a reusable point from an Aggregator, kinds 2 and 3 build a list or set
        // multimap, and kind 8 creates a Jackson array node; kind 13 and any unlisted value fall
        // to the default branch, which treats the receiver as a Kotlin Sequence.
        switch (this.kind) {
            case 0:
                return ((Aggregator) this.receiver).createReusablePoint();
            case 1:
                return CharSequenceInputStream.Builder.c((CharSequenceInputStream.Builder) this.receiver);
            case 2:
                return ((MultimapBuilder.ListMultimapBuilder) this.receiver).build();
            case 3:
                return ((MultimapBuilder.SetMultimapBuilder) this.receiver).build();
            case 4:
                return GrpcExporterBuilder.c((GrpcExporterBuilder) this.receiver);
            case 5:
                return HttpExporterBuilder.e((HttpExporterBuilder) this.receiver);
            case 6:
                return IOCase.b((String) this.receiver);
            case 7:
                return ImmutableSortedMultiset.b((Comparator) this.receiver);
            case 8:
                return ((JsonNodeCreator) this.receiver).arrayNode();
            case 9:
                return JsonRecyclerPools.BoundedPool.a((JsonRecyclerPools.BoundedPool) this.receiver);
            case 10:
                // The AtomicReference is read on each call, so get returns whatever MeterProvider
                // is stored at that moment, possibly null.
                return (MeterProvider) ((AtomicReference) this.receiver).get();
            case 11:
                return ReaderInputStream.Builder.b((ReaderInputStream.Builder) this.receiver);
            case 12:
                return SdkTracerProviderBuilder.a((SpanLimits) this.receiver);
            default:
                return StreamsKt.a((Sequence) this.receiver);
        }
    }
}
