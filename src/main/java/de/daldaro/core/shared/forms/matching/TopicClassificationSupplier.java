/*
 * Holds no state, and each invoke returns TopicClassificationResponse.childSerializers2.
 */
package de.daldaro.core.shared.forms.matching;

import kotlin.jvm.functions.Function0;

public final class TopicClassificationSupplier implements Function0 {
	@Override
	public final Object invoke() {
		return TopicClassificationResponse.childSerializers2();
	}
}
