/*
 * Defines four model types, each a ModelType<Any> whose string key matches its property name.
 */
package de.daldaro.core.mobile.modelmanager

import de.daldaro.core.shared.modelmanager.ModelType

public object DaldaroModelType {
    public val EMFORMER: ModelType<Any> = ModelType("EMFORMER")

    public val EMFORMER_CLAP: ModelType<Any> = ModelType("EMFORMER_CLAP")

    public val WHISPER: ModelType<Any> = ModelType("WHISPER")

    public val ALIGNER_ENCODER: ModelType<Any> = ModelType("ALIGNER_ENCODER")
}
