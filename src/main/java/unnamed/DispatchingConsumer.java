/*
 * Adapts many one-argument calls to a single Consumer type. The constructor captures a target
 * object and an integer kind. accept switches on that kind, casts the target and the input to the
 * types that kind expects, and makes one call on the target. The kinds add file filters or
 * observers, attach suppressed exceptions, return pooled metric points, register attribute
 * extractors, add to collections, forward locations, log text and record selected ids in two
 * screens; several kinds only throw.
 */
package unnamed;

import android.location.Location;

import de.peltevia.vivendimobil.data.classes.FixierungVerwaltung;
import de.peltevia.vivendimobil.data.classes.Mitarbeiter;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.gui.dienst.dienstplanung.DienstPlanungListe;
import de.peltevia.vivendimobil.gui.fixierung.KlientFixierung;

import io.opentelemetry.instrumentation.api.instrumenter.AttributesExtractor;
import io.opentelemetry.instrumentation.api.instrumenter.InstrumenterBuilder;
import io.opentelemetry.sdk.metrics.data.PointData;
import io.opentelemetry.sdk.metrics.internal.state.ObjectPool;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.function.Consumer;
import java.util.logging.Logger;

import org.apache.commons.io.filefilter.AndFileFilter;
import org.apache.commons.io.filefilter.IOFileFilter;
import org.apache.commons.io.filefilter.OrFileFilter;
import org.apache.commons.io.monitor.FileAlterationMonitor;
import org.apache.commons.io.monitor.FileAlterationObserver;

/* Consumer that hands its input to one of several captured targets, selected by kind. */

public final class DispatchingConsumer implements Consumer {
    public final int kind;
    public final Object target;
    public DispatchingConsumer(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
    @Override
    public final void accept(Object input) {
        int code = this.kind;
        Object f = this.target;
        // Each cast depends on the kind chosen at construction, so a mismatched target or input
        // fails with ClassCastException only when accept runs.
        switch (code) {
            case 9:
                // library case: org.apache.commons.io.function (IOIntConsumer)
                throw new UnsupportedOperationException("unreachable: library case");
            case 7:
                ((FileAlterationMonitor) f).addObserver((FileAlterationObserver) input);
                return;
            case 14:
                ((IOException) f).addSuppressed((Exception) input);
                return;
            case 2:
                // library case: io.opentelemetry.sdk.metrics.internal.state (CallbackRegistration)
                throw new UnsupportedOperationException("unreachable: library case");
            case 1:
                ((ObjectPool) f).returnObject((PointData) input);
                return;
            case 5:
                // library case: org.apache.commons.net.io (CopyStreamAdapter)
                throw new UnsupportedOperationException("unreachable: library case");
            case 11:
                ((InstrumenterBuilder) f).addAttributesExtractor((AttributesExtractor) input);
                return;
            case 10:
                // library case: io.opentelemetry.api.incubator.config (InstrumentationConfigUtil)
                throw new UnsupportedOperationException("unreachable: library case");
            case 8:
                ((Exception) f).addSuppressed((Exception) input);
                return;
            case 16:
                ((OrFileFilter) f).addFileFilter((IOFileFilter) input);
                return;
            case 12:
                // library case: io.opentelemetry.exporter.internal.otlp (KeyValueMarshaler)
                throw new UnsupportedOperationException("unreachable: library case");
            case 0:
                ((AndFileFilter) f).addFileFilter((IOFileFilter) input);
                return;
            case 17:
                // library case: io.opentelemetry.exporter.otlp.internal (OtlpDeclarativeConfigUtil)
                throw new UnsupportedOperationException("unreachable: library case");
            // Every int outside 0 to 17 lands here, such as 18 or -1, so the target must be a
            // Logger and the input a String.
            default:
                ((Logger) f).fine((String) input);
                return;
            case 4:
                ((ArrayList) f).add(input);
                return;
            case 3:
                ((Collection) f).add(input);
                return;
            case 15:
                ((androidx.core.util.Consumer) f).accept((Location) input);
                return;
            case 6: {
                ObjectDB employee = (Mitarbeiter) input;
                ((DienstPlanungListe) f).selectedEmployeeIds.add(employee.externalId);
                return;
            }
            case 13: {
                ObjectDB fixierung = (FixierungVerwaltung) input;
                ((KlientFixierung) f).selectedIds.add(fixierung.externalId);
                return;
            }
        }
    }
}
