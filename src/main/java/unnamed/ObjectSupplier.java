/*
 * Acts as a Supplier whose product is chosen by an integer fixed at construction, so one class can
 * serve as the factory for many unrelated pools, buffers, limits and defaults. Each get call runs
 * only the branch for that id and returns its result. Ids 0 to 22 have their own cases and any
 * other value reaches the default.
 */
package unnamed;

import androidx.emoji2.text.flatbuffer.Utf8Old;

import com.fasterxml.jackson.core.util.JsonRecyclerPools;
import com.google.common.collect.ImmutableTable;
import com.dravanix.LlamaLlm;

import io.opentelemetry.api.metrics.MeterProvider;
import io.opentelemetry.exporter.internal.marshal.Serializer;
import io.opentelemetry.exporter.internal.marshal.StatelessMarshalerUtil;
import io.opentelemetry.exporter.sender.okhttp.internal.RetryInterceptor;
import io.opentelemetry.instrumentation.resources.internal.ProcessResourceComponentProvider;
import io.opentelemetry.sdk.logs.LogLimits;
import io.opentelemetry.sdk.metrics.internal.state.PooledHashMap;
import io.opentelemetry.sdk.trace.SpanLimits;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.concurrent.ThreadLocalRandom;
import java.util.function.Supplier;

import org.apache.commons.io.IOUtils;
import org.apache.commons.io.input.ReadAheadInputStream;

public final class ObjectSupplier implements Supplier {
    public final int id;

    public ObjectSupplier(int i) {
        this.id = i;
    }

    @Override // java.util.function.Supplier
    public final Object get() {
        switch (this.id) {
            case 0:
                return IOUtils.byteArray();
            case 1:
                return IOUtils.d();
            case 2:
                return JsonRecyclerPools.ConcurrentDequePool.a();
            case 3:
                return JsonRecyclerPools.LockFreePool.a();
            case 4:
                return LlamaLlm.b();
            // Cases 5, 6 and 22 construct a new, empty object on every call, so each caller of get
            // receives its own IdentityHashMap, ArrayList or table builder.
            case 5:
                return new IdentityHashMap();
            case 6:
                return new ArrayList();
            case 7:
                return MeterProvider.noop();
            case 8:
                return PooledHashMap.a();
            case 9:
                return ProcessResourceComponentProvider.a();
            // ThreadLocalRandom.current returns the generator of the calling thread, so the object
            // from id 10 should be used only on the thread that called get.
            case 10:
                return ThreadLocalRandom.current();
            case 11:
                return ReadAheadInputStream.d();
            case 12:
                return RetryInterceptor.a();
            // Cases 13 and 14 return the OpenTelemetry defaults for log and span limits, and case
            // 7 returns a meter provider that records nothing.
            case 13:
                return LogLimits.getDefault();
            case 14:
                return SpanLimits.getDefault();
            case 15:
                return Serializer.d();
            case 16:
                return Serializer.b();
            case 17:
                return Serializer.c();
            case 18:
                return StatelessMarshalerUtil.a();
            case 19:
                return StatelessMarshalerUtil.c();
            case 20:
                return StatelessMarshalerUtil.d();
            case 21:
                return StatelessMarshalerUtil.b();
            case 22:
                return new ImmutableTable.Builder();
            default:
                return Utf8Old.a();
        }
    }
}
