/*
 * Wraps one OpenTelemetry CommonConfig and an index as a Supplier, so a single configuration
 * setting can be read lazily wherever a Supplier is accepted. The index picks one of nine getters.
 * Each get() queries the config again rather than storing a value, so the result is whatever the
 * config returns at call time.
 */
package unnamed;

import io.opentelemetry.instrumentation.api.incubator.config.internal.CommonConfig;

import java.util.function.Supplier;

public final class CommonConfigSupplier implements Supplier {
    public final int caseIndex;
    public final CommonConfig config;

    @Override
    public final Object get() {
        // Indexes 0 to 7 pick the explicit getters. Index 8, and any other value, reaches the
        // default, which reads the server-side experimental telemetry flag.
        switch (this.caseIndex) {
            case 0:
                CommonConfig commonConfig = this.config;
                return commonConfig.shouldEmitExperimentalHttpClientTelemetry();
            case 1:
                CommonConfig commonConfig2 = this.config;
                return commonConfig2.getKnownHttpRequestMethods();
            case 2:
                CommonConfig commonConfig3 = this.config;
                return commonConfig3.redactQueryParameters();
            case 3:
                CommonConfig commonConfig4 = this.config;
                return commonConfig4.getClientRequestHeaders();
            case 4:
                CommonConfig commonConfig5 = this.config;
                return commonConfig5.getClientResponseHeaders();
            case 5:
                CommonConfig commonConfig6 = this.config;
                return commonConfig6.getPeerServiceResolver();
            case 6:
                CommonConfig commonConfig7 = this.config;
                return commonConfig7.getServerRequestHeaders();
            case 7:
                CommonConfig commonConfig8 = this.config;
                return commonConfig8.getServerResponseHeaders();
            default:
                CommonConfig commonConfig9 = this.config;
                return commonConfig9.shouldEmitExperimentalHttpServerTelemetry();
        }
    }

    /**
     * The config is stored without a null check, so a null config fails only later, with a
     * NullPointerException inside get().
     */
    public CommonConfigSupplier(CommonConfig commonConfig, int caseIndex) {
        this.caseIndex = caseIndex;
        this.config = commonConfig;
    }
}
