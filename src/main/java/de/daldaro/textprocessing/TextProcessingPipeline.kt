/*
 * Declares the processor lists a language pipeline provides for each kind of result, each shaped
 * for process to run in order.
 */
package de.daldaro.textprocessing

interface TextProcessingPipeline {
    val finalResultPipeline: List<suspend (String) -> String>
    val finalResultPipelineForAmbientMode: List<suspend (String) -> String>
    val partialResultPipeline: List<suspend (String) -> String>
    val finalHandsfreeResultPipeline: List<suspend (String) -> String>
    val onlyHandsfree: List<suspend (String) -> String>
    val basePipeline: List<suspend (String) -> String>
}
