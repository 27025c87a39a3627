// Stand-in for com.dravanix.LlamaLlm, an on-device LLM engine (a native llama.cpp binding) that no registry
// serves. Plain stand-in that lets the code run: it checks and remembers the model file, but there is no
// engine to run it, so generate() reports that to the error callback and yields no text.
package com.dravanix

import java.io.File
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

public class LlamaLlm(private val onError: (Throwable) -> Unit) {
    @Volatile
    private var modelPath: String? = null

    public suspend fun load(path: String) {
        require(File(path).isFile) { "Model file $path does not exist" }
        modelPath = path
    }

    public suspend fun unload() {
        modelPath = null
    }

    public fun generate(prompt: String, maxTokens: Int, gbnfGrammar: String? = null): Flow<String> = flow {
        val path = modelPath
        onError(
            if (path == null) IllegalStateException("No model loaded")
            else UnsupportedOperationException("No on-device LLM engine in this build to run $path"),
        )
    }
}
