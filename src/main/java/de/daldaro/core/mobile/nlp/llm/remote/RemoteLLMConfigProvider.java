/*
 * Returns the tasks serializer of one of two RemoteLLMConfig types through Function0, chosen by
 * the stored index.
 */
package de.daldaro.core.mobile.nlp.llm.remote;

import kotlin.jvm.functions.Function0;

// Chooses the serializer factory to call by index.
public final class RemoteLLMConfigProvider implements Function0 {
    public final int index;

    public RemoteLLMConfigProvider(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return LLMFormFillingModelImpl.RemoteLLMConfig.createTasksSerializer();
            // Only index 0 yields the form-filling config's serializer, and every other value
            // yields the one from LLMTasksModelImpl.
            default:
                return LLMTasksModelImpl.RemoteLLMConfig.createTasksSerializer();
        }
    }
}
