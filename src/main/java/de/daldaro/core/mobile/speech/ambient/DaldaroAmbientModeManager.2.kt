package de.daldaro.core.mobile.speech.ambient

/**
 * Platform actual for the shared declaration. It adds no members of its own.
 */
public actual interface DaldaroAmbientModeManager : de.daldaro.core.mobile.speech.ambient.DaldaroAmbientModeManager
