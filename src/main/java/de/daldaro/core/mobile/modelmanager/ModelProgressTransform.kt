/*
 * Folds one download progress delta into a model progress by calling its update method.
 */
package de.daldaro.core.mobile.modelmanager

public class ModelProgressTransform {
    public suspend operator fun invoke(
        progress: ModelProgress,
        delta: DownloadProgressUpdate,
    ): ModelProgress = progress.update(delta)
}
