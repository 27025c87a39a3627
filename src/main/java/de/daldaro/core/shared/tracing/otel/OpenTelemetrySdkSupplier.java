/*
 * Supplies headers taken from a held OtelManager as a java.util.function.Supplier. A selector
 * chosen at construction decides which helper reads them.
 */
package de.daldaro.core.shared.tracing.otel;

import java.util.function.Supplier;

public final class OpenTelemetrySdkSupplier implements Supplier {
	@Override
	public final Object get() {
        // Selector 0 uses the copying variant getHeadersFromManagerCopy, and any other value uses
        // getHeadersFromManager.
        switch (kind) {
            case 0:
            		return OtelManager$openTelemetrySdkOrNull$2$1.getHeadersFromManagerCopy(otelmanager);	
            default:
                return OtelManager$openTelemetrySdkOrNull$2$1.getHeadersFromManager(otelmanager);
        }        	
    }    
    
	public final OtelManager otelmanager;
	public final int kind;
	
	public OpenTelemetrySdkSupplier(OtelManager otel, int k) {
		kind = k;
		otelmanager = otel;
	}
}
