/*
 * Turns a CacheInput into its cache key through
 * LLMGrammarCorrectionV2InferenceServiceModel.identityKey. An argument of any other type fails the
 * cast.
 */
package de.daldaro.core.shared.nlp.llm.remote;

import kotlin.jvm.functions.Function1;

public final class GrammarCorrectionCacheKeyFunction implements Function1 {
	@Override	
	public final Object invoke(Object obj) {
LLMGrammarCorrectionV2InferenceServiceModel.CacheInput cacheInput = (LLMGrammarCorrectionV2InferenceServiceModel.CacheInput) obj;
		return LLMGrammarCorrectionV2InferenceServiceModel.identityKey(cacheInput);
	}
}
