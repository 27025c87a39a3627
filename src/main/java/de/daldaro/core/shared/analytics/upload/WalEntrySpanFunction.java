/*
 * Holds a LocalLogStoreBuffer and one of its WalEntry values, so that a SpanBuilder passed to
 * invoke later is configured for that entry by LocalLogStoreBuffer$1.configureProcessSpan. The
 * result of that call is returned unchanged.
 */
package de.daldaro.core.shared.analytics.upload;

import de.daldaro.core.shared.tracing.SpanBuilder;

import kotlin.jvm.functions.Function1;

public final class WalEntrySpanFunction implements Function1 {
	@Override
	public final Object invoke(Object obj) {
		return LocalLogStoreBuffer$1.configureProcessSpan(entry, localLogStoreBuffer, (SpanBuilder) obj);		
	}
	
	public final LocalLogStoreBuffer.WalEntry entry;
	public final LocalLogStoreBuffer localLogStoreBuffer;
	
	public WalEntrySpanFunction(LocalLogStoreBuffer localLogStoreBuffer,
			LocalLogStoreBuffer.WalEntry entry) {
		this.entry = entry;
		this.localLogStoreBuffer = localLogStoreBuffer;
	}

	
}
