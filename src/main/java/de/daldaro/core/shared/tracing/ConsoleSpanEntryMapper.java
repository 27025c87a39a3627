/*
 * Formats one map entry of span attributes for console output by passing it to
 * ConsoleLoggingSpan.formatAttributeEntry.
 */
package de.daldaro.core.shared.tracing;

import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class ConsoleSpanEntryMapper implements Function1 {
    @Override
	public final Object invoke(Object obj) {   
        return ConsoleLoggingSpan.formatAttributeEntry((Map.Entry) obj);
    }

}
