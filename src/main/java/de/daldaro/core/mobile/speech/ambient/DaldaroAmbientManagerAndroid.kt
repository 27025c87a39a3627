/*
 * Builds the Android platform extension for ambient mode: a shared helper starts and binds a
 * foreground service according to the shouldRecord flow. The binding callbacks publish the bound
 * service instance into a state flow. A combined flow pushes the latest notification info into
 * that service whenever either side changes.
 */
package de.daldaro.core.mobile.speech.ambient

import android.content.ComponentName
import android.content.Context
import android.content.ServiceConnection
import android.os.IBinder

import co.touchlab.kermit.Logger

import de.daldaro.core.mobile.DaldaroInitContext
import de.daldaro.core.mobile.util.manageForegroundServiceLifecycle
import de.daldaro.core.mobile.util.sharedCoroutineScope
import de.daldaro.core.shared.util.logger

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn

internal class DaldaroAmbientManagerAndroid(
  val context: DaldaroInitContext,
  shouldRecord: Flow<Boolean>,
  notificationInfo: Flow<DaldaroAmbientModePlatformExtension.NotificationInfo?>,
) : DaldaroAmbientModePlatformExtension {
  private val logger: Logger = logger("DaldaroAmbientManagerAndroid")

  /**
   * Holds the bound service, or null while unbound or after a disconnect.
   */
  private val service = MutableStateFlow<DaldaroAmbientModeService?>(null)

  private val connection = object : ServiceConnection {
    override fun onServiceConnected(className: ComponentName, serviceBinder: IBinder) {
      val binder = serviceBinder as DaldaroAmbientModeService.DaldaroAmbientModeServiceBinder
      service.value = binder.getService()
    }

    override fun onServiceDisconnected(name: ComponentName) {
      service.value = null
    }
  }

  private val androidContext: Context = context.androidContext

  init {
    manageForegroundServiceLifecycle(
      shouldRecord = shouldRecord,
      androidContext = androidContext,
      serviceClass = DaldaroAmbientModeService::class,
      connection = connection,
      coroutineScope = sharedCoroutineScope,
      logger = logger,
    )

    // Forward the latest notification info to the bound service
    service.combine(notificationInfo) { s, notificationInfo ->
      if (s != null && notificationInfo != null) {
        // Nulls on either side are skipped, so the service keeps its last value rather than being
        // cleared.
        s.notificationInfo.value = notificationInfo
      }
    }.launchIn(sharedCoroutineScope)
  }
}

/**
 * Factory for the platform extension; the returned manager starts its flows as soon as it is
 * constructed.
 */
fun getPlatformExtension(
  context: DaldaroInitContext,
  shouldRecord: Flow<Boolean>,
  notificationInfo: Flow<DaldaroAmbientModePlatformExtension.NotificationInfo?>,
): DaldaroAmbientModePlatformExtension {
  return DaldaroAmbientManagerAndroid(
    context,
    shouldRecord,
    notificationInfo,
  )
}
