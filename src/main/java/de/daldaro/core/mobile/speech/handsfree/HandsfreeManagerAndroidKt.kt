/*
 * Builds the Android handsfree platform extension from the given init context, callbacks and state
 * flows.
 */
package de.daldaro.core.mobile.speech.handsfree

import de.daldaro.core.mobile.DaldaroInitContext
import de.daldaro.core.mobile.speech.audio.AudioManager
import kotlinx.coroutines.flow.Flow

/**
 * Each call creates a new HandsfreeManagerAndroid, passing the activation, settings and
 * notification flows through as given.
 */
fun getHandsfreePlatformExtension(
    context: DaldaroInitContext,
    audioManager: AudioManager,
    callbacks: HandsfreeManagerImpl.Callbacks,
    isActivated: Flow<Boolean>,
    settings: Flow<HandsfreeManager.Settings>,
    notificationInfo: Flow<HandsfreeManagerImpl.PlatformExtension.NotificationInfo>
): HandsfreeManagerImpl.PlatformExtension =
    HandsfreeManagerAndroid(context, callbacks, isActivated, settings, notificationInfo)
