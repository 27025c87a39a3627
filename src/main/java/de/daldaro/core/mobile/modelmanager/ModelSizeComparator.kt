/*
 * Orders models by the total byte size of their files, smallest first; a model without files
 * counts as zero.
 */
package de.daldaro.core.mobile.modelmanager

class ModelSizeComparator : Comparator<ModelInfo> {
    override fun compare(
        o1: ModelInfo,
        o2: ModelInfo,
    ): Int {
        val sizeO1 = o1.files.sumOf { it.sizeInBytes }
        val sizeO2 = o2.files.sumOf { it.sizeInBytes }
        return sizeO1.compareTo(sizeO2)
    }
}
