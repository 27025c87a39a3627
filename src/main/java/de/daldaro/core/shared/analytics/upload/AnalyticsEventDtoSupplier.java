/*
 * Supplies one of two AnalyticsEventDto serializers on demand. Selector 0 yields the tags
 * serializer, and any other value yields the fields serializer.
 */
package de.daldaro.core.shared.analytics.upload;

import kotlin.jvm.functions.Function0;

public final class AnalyticsEventDtoSupplier implements Function0 {
	@Override
	public final Object invoke() {
		switch (kind) {
		case 0:
			return AnalyticsEventDto.createTagsSerializer();
		default:
			return AnalyticsEventDto.createFieldsSerializer();
		}
	}
	
	public final int kind;
	
	public AnalyticsEventDtoSupplier(int i) {
		kind = i;
	}
}
