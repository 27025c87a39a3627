/*
 * Adapts LLMFormFillingModelImpl.configureJson to Function1 so that it can be passed where a
 * JsonBuilder configuration block is expected, casting the argument to JsonBuilder first.
 */
package de.daldaro.core.mobile.nlp.llm.remote;

import kotlin.jvm.functions.Function1;

import kotlinx.serialization.json.JsonBuilder;

public final class FormFillingJsonConfigurer implements Function1 {
    public FormFillingJsonConfigurer() {
    }

    @Override
    public final Object invoke(Object builder) {
        return LLMFormFillingModelImpl.configureJson((JsonBuilder) builder);
    }
}
