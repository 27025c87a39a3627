/*
 * Holds one integer resource id; as a plain class, instances compare by identity.
 */
package de.daldaro.core.mobile.util

class ResourceAudioLocation(
  val resourceId: Int,
)
