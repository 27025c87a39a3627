/*
 * Runnable that holds three CompletableResultCode objects and, when run, hands all three in
 * constructor order to one static method of an OpenTelemetry export class chosen by classId.
 */
package unnamed;

import io.opentelemetry.sdk.common.CompletableResultCode;
import io.opentelemetry.sdk.logs.export.SimpleLogRecordProcessor;
import io.opentelemetry.sdk.metrics.export.PeriodicMetricReader;
import io.opentelemetry.sdk.trace.export.SimpleSpanProcessor;

public final class ExporterShutdownTask implements Runnable {
    public final int classId;
    public final CompletableResultCode resultCode;
    public final CompletableResultCode secondResultCode;
    public final CompletableResultCode thirdResultCode;

    /**
     * classId is the last argument; the three result codes are stored in the order given and
     * passed on in that same order.
     */
    public ExporterShutdownTask(CompletableResultCode completableResultCode, CompletableResultCode completableResultCode2, CompletableResultCode completableResultCode3, int i) {
        this.classId = i;
        this.resultCode = completableResultCode;
        this.secondResultCode = completableResultCode2;
        this.thirdResultCode = completableResultCode3;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // 0 calls PeriodicMetricReader.E, 1 calls SimpleLogRecordProcessor.b, and any other value
        // SimpleSpanProcessor.d.
        switch (this.classId) {
            case 0:
                PeriodicMetricReader.E(this.resultCode, this.secondResultCode, this.thirdResultCode);
                return;
            case 1:
                SimpleLogRecordProcessor.b(this.resultCode, this.secondResultCode, this.thirdResultCode);
                return;
            default:
                SimpleSpanProcessor.d(this.resultCode, this.secondResultCode, this.thirdResultCode);
                return;
        }
    }
}
