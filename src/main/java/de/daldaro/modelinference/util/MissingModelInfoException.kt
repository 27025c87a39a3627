/*
 * Signals a missing model info file, naming the path that was searched.
 */
package de.daldaro.modelinference.util

import okio.Path

internal class MissingModelInfoException(modelInfoPath: Path) :
  IllegalStateException("Model info file could not be found in $modelInfoPath.")
