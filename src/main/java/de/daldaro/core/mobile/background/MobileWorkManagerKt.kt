/*
 * Declares the unique work names of the core's background jobs and registers each job with a
 * MobileWorkManager. Every worker is wired to the matching manager taken from DaldaroCore. All six
 * registrations require device registration; they differ in interval, network requirement and
 * whether they may run on low battery. Because registration uses the replace policy, calling
 * registerWorkers again reschedules every job with these settings. JvmName fixes the Java facade
 * class name to MobileWorkManagerKt.
 */
@file:JvmName("MobileWorkManagerKt")

package de.daldaro.core.mobile.background

import de.daldaro.core.mobile.DaldaroCore
import de.daldaro.core.mobile.analytics.AnalyticsWorker
import de.daldaro.core.mobile.data.form.FormEntryWorker
import de.daldaro.core.mobile.data.textedits.TextEditsWorker
import de.daldaro.core.mobile.modelmanager.ModelDownloadWorker
import de.daldaro.core.mobile.permission.ConsentSyncWorker
import de.daldaro.core.mobile.speech.recording.upload.RecordingsUploadWorker
import de.daldaro.core.shared.analytics.AnalyticsDeviceHeartbeatWorker
import kotlin.time.Duration.Companion.days
import kotlin.time.Duration.Companion.hours
import kotlin.time.Duration.Companion.minutes

/**
 * These strings serve as unique work names, tags and registry keys. Renaming one leaves any job
 * already scheduled under the old name in place, because replacement only matches the same name.
 */
const val recordingsUploadTask = "de.daldaro.core.recordingsUpload"

const val analyticsUploadTask = "de.daldaro.core.analyticsUpload"

const val formEntryUploadTask = "de.daldaro.core.formEntryUploadTask"

const val textEditsUploadTask = "de.daldaro.core.textEditsUploadTask"

const val modelDownloadTask = "de.daldaro.core.modelDownload"

const val consentSyncTask = "de.daldaro.core.permissionSyncTask"

fun MobileWorkManager.registerWorkers(daldaroCore: DaldaroCore) {
    // Hourly; these flags produce a CONNECTED network constraint and require the battery not to be
    // low.
    registerWorker(
        name = modelDownloadTask,
        worker = ModelDownloadWorker(daldaroCore.localModelManager),
        interval = 1.hours,
        requiresNetworkConnectivity = true,
        isLongRunning = true,
        requireDeviceRegistration = true,
        executeDespiteLowBattery = false,
    )

    registerWorker(
        name = recordingsUploadTask,
        worker = RecordingsUploadWorker(daldaroCore.recordingsManager),
        interval = 1.hours,
        requiresNetworkConnectivity = true,
        isLongRunning = true,
        requireDeviceRegistration = true,
        executeDespiteLowBattery = false,
    )

    // Fifteen minutes is the shortest periodic interval androidx WorkManager accepts, which makes
    // this the most frequent job here.
    registerWorker(
        name = analyticsUploadTask,
        worker = AnalyticsWorker(daldaroCore.analytics),
        interval = 15.minutes,
        requiresNetworkConnectivity = true,
        isLongRunning = true,
        requireDeviceRegistration = true,
        executeDespiteLowBattery = false,
    )

    // This is the only job with no network requirement and the only one allowed on low battery.
    // Its name is a literal with no constant, so triggerWorker callers must pass this exact
    // string.
    registerWorker(
        name = "de.daldaro.core.analyticsDeviceHeartbeat",
        worker = AnalyticsDeviceHeartbeatWorker(daldaroCore.analyticsDeviceHeartbeat),
        interval = 1.hours,
        requiresNetworkConnectivity = false,
        isLongRunning = false,
        requireDeviceRegistration = true,
        executeDespiteLowBattery = true,
    )

    // Runs once a day, the longest interval of the six.
    registerWorker(
        name = consentSyncTask,
        worker = ConsentSyncWorker(daldaroCore.consentManager),
        interval = 1.days,
        requiresNetworkConnectivity = true,
        isLongRunning = true,
        requireDeviceRegistration = true,
        executeDespiteLowBattery = false,
    )

    registerWorker(
        name = textEditsUploadTask,
        worker = TextEditsWorker(daldaroCore.textEditsManager),
        interval = 1.hours,
        requiresNetworkConnectivity = true,
        isLongRunning = false,
        requireDeviceRegistration = true,
        executeDespiteLowBattery = false,
    )

    registerWorker(
        name = formEntryUploadTask,
        worker = FormEntryWorker(daldaroCore.formEntryManager),
        interval = 1.hours,
        requiresNetworkConnectivity = true,
        isLongRunning = false,
        requireDeviceRegistration = true,
        executeDespiteLowBattery = false,
    )
}
