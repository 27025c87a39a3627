/*
 * Single Consumer class that serves two callbacks of an OpenTelemetry gRPC export, chosen by type.
 * Type 0 takes a GrpcResponse and hands it, with the exporter, result code and recording, to
 * GrpcExporter.b. Any other type takes a Throwable and hands it to GrpcExporter.a.
 */
package unnamed;

import io.opentelemetry.exporter.internal.grpc.GrpcExporter;
import io.opentelemetry.exporter.internal.metrics.ExporterInstrumentation;
import io.opentelemetry.sdk.common.CompletableResultCode;
import io.opentelemetry.sdk.common.export.GrpcResponse;

import java.util.function.Consumer;

public final class ExportResultConsumer implements Consumer {
    public final int type;
    public final GrpcExporter exporter;
    public final CompletableResultCode result;
    public final ExporterInstrumentation.Recording recording;

    public ExportResultConsumer(GrpcExporter exporter, CompletableResultCode result, ExporterInstrumentation.Recording recording, int type) {
        this.type = type;
        this.exporter = exporter;
        this.result = result;
        this.recording = recording;
    }

    @Override
    public final void accept(Object value) {
        int type = this.type;
        ExporterInstrumentation.Recording recording = this.recording;
        CompletableResultCode result = this.result;
        GrpcExporter exporter = this.exporter;
        // The value is cast to the branch's type, so a response passed to a non-zero instance, or
        // a Throwable passed to type 0, throws ClassCastException.
        switch (type) {
            case 0:
                GrpcExporter.b(exporter, result, recording, (GrpcResponse) value);
                return;
            default:
                GrpcExporter.a(exporter, result, recording, (Throwable) value);
                return;
        }
    }
}
