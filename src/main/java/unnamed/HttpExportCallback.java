/*
 * java.util.function.Consumer that passes the captured exporter, result code and recording on to
 * HttpExporter together with the consumed value. The type code fixed at construction decides how
 * that value is read: type 0 casts it to HttpResponse and calls HttpExporter.a, any other type
 * casts it to Throwable and calls HttpExporter.b. One instance of each type can therefore serve as
 * the response and the error handler of the same export call.
 */
package unnamed;

import io.opentelemetry.exporter.internal.http.HttpExporter;
import io.opentelemetry.exporter.internal.metrics.ExporterInstrumentation;
import io.opentelemetry.sdk.common.CompletableResultCode;
import io.opentelemetry.sdk.common.export.HttpResponse;

import java.util.function.Consumer;

public final class HttpExportCallback implements Consumer {
    public final int type;
    public final HttpExporter exporter;
    /**
     * Result code handed to HttpExporter with each accepted value.
     */
    public final CompletableResultCode result;
    public final ExporterInstrumentation.Recording recording;

    public HttpExportCallback(HttpExporter httpExporter, CompletableResultCode completableResultCode, ExporterInstrumentation.Recording recording, int type) {
        this.type = type;
        this.exporter = httpExporter;
        this.result = completableResultCode;
        this.recording = recording;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        int type = this.type;
        ExporterInstrumentation.Recording recording = this.recording;
        CompletableResultCode completableResultCode = this.result;
        HttpExporter httpExporter = this.exporter;
        // A value whose class does not match its type code throws ClassCastException before
        // HttpExporter is reached.
        switch (type) {
            case 0:
                HttpExporter.a(httpExporter, completableResultCode, recording, (HttpResponse) obj);
                break;
            default:
                HttpExporter.b(httpExporter, completableResultCode, recording, (Throwable) obj);
                break;
        }
    }
}
