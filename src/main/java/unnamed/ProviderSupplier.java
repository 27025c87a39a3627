package unnamed;

import com.google.common.collect.ImmutableBiMap;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableListMultimap;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableRangeMap;
import com.google.common.collect.ImmutableRangeSet;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.ImmutableSetMultimap;
import com.google.common.collect.LinkedHashMultiset;

import io.opentelemetry.exporter.internal.grpc.GrpcExporterBuilder;
import io.opentelemetry.exporter.internal.http.HttpExporterBuilder;
import io.opentelemetry.instrumentation.resources.ContainerResource;
import io.opentelemetry.instrumentation.resources.HostIdResource;
import io.opentelemetry.instrumentation.resources.internal.HostResourceComponentProvider;
import io.opentelemetry.sdk.resources.Resource;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.function.Supplier;

import org.apache.commons.io.IOUtils;
import org.apache.commons.io.charset.CharsetEncoders;
import org.apache.commons.io.file.PathUtils;
import org.apache.commons.io.input.BrokenInputStream;
import org.apache.commons.io.input.BrokenReader;
import org.apache.commons.io.output.BrokenWriter;

/**
 * Supplier that dispatches on kind. Kinds are positional, so renumbering changes what existing
 * callers receive.
 */
public final class ProviderSupplier implements Supplier {
    public final int kind;

    public ProviderSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0: {
                // library branch (org.apache.commons.io.input.BrokenInputStream): calls a non-public member of the library, which the app never reaches
                throw new UnsupportedOperationException("unreachable: library case");
            }
            case 1: {
                // library branch (org.apache.commons.io.input.BrokenReader): calls a non-public member of the library, which the app never reaches
                throw new UnsupportedOperationException("unreachable: library case");
            }
            case 2: {
                // library branch (org.apache.commons.io.output.BrokenWriter): calls a non-public member of the library, which the app never reaches
                throw new UnsupportedOperationException("unreachable: library case");
            }
            case 3: {
                // library branch (org.apache.commons.io.charset.CharsetEncoders): calls a non-public member of the library, which the app never reaches
                throw new UnsupportedOperationException("unreachable: library case");
            }
            case 4: {
                // The builder and collection cases return a new object on every get call, so
                // callers never share builder state.
                return ImmutableList.builder();
            }
            case 5: {
                return ImmutableRangeMap.builder();
            }
            case 6: {
                return ImmutableSet.builder();
            }
            case 7: {
                return ImmutableRangeSet.builder();
            }
            case 8: {
                return LinkedHashMultiset.create();
            }
            case 9: {
                return new ImmutableMap.Builder<>();
            }
            case 10: {
                return ImmutableListMultimap.builder();
            }
            case 11: {
                return ImmutableSetMultimap.builder();
            }
            case 12: {
                return new LinkedHashMap<>();
            }
            case 13: {
                return new ImmutableBiMap.Builder<>();
            }
            case 14: {
                // Returns the library's empty Resource.
                return Resource.empty();
            }
            case 15: {
                return ContainerResource.get();
            }
            case 16: {
                return PathUtils.getTempDirectory();
            }
            case 17: {
                // The database cases return whatever each getInstance provides.
                return VivendimobilDatabase.getInstance();
            }
            case 18: {
                return CatalogDatabase.getInstance();
            }
            case 19: {
                return VivendiFotoDatabase.getInstance();
            }
            case 20: {
                return DateiablageDatabaseHelper.getInstance();
            }
            case 21: {
                return UserSettingsDatabase.getInstance();
            }
            case 22: {
                return LoggingDbHelper.getInstance();
            }
            case 23: {
                // This is the shared immutable empty map, so callers must not try to add entries.
                return Collections.EMPTY_MAP;
            }
            case 24: {
                // library branch (io.opentelemetry.exporter.internal.grpc.GrpcExporterBuilder): calls a non-public member of the library, which the app never reaches
                throw new UnsupportedOperationException("unreachable: library case");
            }
            case 25: {
                // library branch (io.opentelemetry.instrumentation.resources.HostIdResource): calls a non-public member of the library, which the app never reaches
                throw new UnsupportedOperationException("unreachable: library case");
            }
            case 26: {
                // library branch (io.opentelemetry.instrumentation.resources.HostIdResource): calls a non-public member of the library, which the app never reaches
                throw new UnsupportedOperationException("unreachable: library case");
            }
            case 27: {
                // library branch (io.opentelemetry.instrumentation.resources.internal.HostResourceComponentProvider): calls a non-public member of the library, which the app never reaches
                throw new UnsupportedOperationException("unreachable: library case");
            }
            case 28: {
                // library branch (io.opentelemetry.exporter.internal.http.HttpExporterBuilder): calls a non-public member of the library, which the app never reaches
                throw new UnsupportedOperationException("unreachable: library case");
            }
            default: {
                // library branch (org.apache.commons.io.IOUtils): calls a non-public member of the library, which the app never reaches
                throw new UnsupportedOperationException("unreachable: library case");
            }
        }
    }
}
