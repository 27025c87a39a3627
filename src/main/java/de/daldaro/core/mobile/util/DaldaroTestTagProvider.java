/*
 * Keeps no state, so a single instance can be shared wherever a Function0 supplier of the test tag
 * modifier is needed.
 */
package de.daldaro.core.mobile.util;

import kotlin.jvm.functions.Function0;

/**
 * Every call delegates to DaldaroTestTagNode.createModifier.
 */
public final class DaldaroTestTagProvider implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return DaldaroTestTagNode.createModifier();
    }
}
