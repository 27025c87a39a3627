/*
 * Runs the data synchronisation screen: it builds ordered lists of sync requests, runs them one
 * after another with RxJava, and shows their progress and results in a list. onCreate takes the
 * task list from the launching intent or from saved state. onStart then starts either a master
 * sync or a small sync, but only once per screen instance. Progress arrives as StatusChangedEvent
 * objects on the main thread; these update the task states, doneCount and the progress bar.
 * finishSync reschedules the background, partial-sync and data-reset workers. The companion object
 * holds the process-wide syncRunning flag, which guards against running two syncs at the same
 * time.
 */
package de.peltevia.vivendimobil.gui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager

import de.peltevia.vivendimobil.common.Global
import de.peltevia.vivendimobil.data.MyArrayList
import de.peltevia.vivendimobil.data.classes.DeviceConfig
import de.peltevia.vivendimobil.data.classes.DialogWhenLargeMode
import de.peltevia.vivendimobil.data.classes.LoggingEntry.SyncLogTrigger
import de.peltevia.vivendimobil.data.classes.MyDateTime
import de.peltevia.vivendimobil.gui.base.activities.MyActivityUIHelper
import de.peltevia.vivendimobil.sync.classes.RequestResult
import de.peltevia.vivendimobil.sync.retrofit.workmanager.BackgroundSyncWorker
import de.peltevia.vivendimobil.worker.SyncPartialWorker
import de.peltevia.vivendimobil5.R

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.text.DecimalFormat
import java.util.Random
import java.util.concurrent.TimeUnit

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import unnamed.ApiClientFactory
import unnamed.AppServices
import unnamed.AutoLogoutManager
import unnamed.AppContext
import unnamed.BackPressedCallback
import unnamed.DeviceIdLoader
import unnamed.DeviceResetHelper
import unnamed.DispatchedAction
import unnamed.ModStatusStore
import unnamed.SearchableListFragment
import unnamed.SdkEnabledChecker
import unnamed.SyncDataAction
import unnamed.SyncDataAdapter
import unnamed.SyncRequestBuilder
import unnamed.SyncResult
import unnamed.SyncResultHandler
import unnamed.ActivationCodeSyncTask
import unnamed.ConnectionTestSync
import unnamed.ClickHandler3
import unnamed.CloseDialogReceiver
import unnamed.RequestObserver
import unnamed.RxCallbackDispatcher
import unnamed.SyncItemProvider
import unnamed.SyncSettingsHelper
import unnamed.TextFormatUtils
import unnamed.UserPreferenceStore
import unnamed.VoiceInputHelper
import unnamed.UiActionRunnable
import unnamed.DialogClickListener
import unnamed.StatusChangedEvent
import unnamed.SyncType
import unnamed.SyncState

class SyncDataRetrofit : SearchableListFragment() {
    var closeDialogReceiver: CloseDialogReceiver? = null
    var syncHelper: SdkEnabledChecker? = null
    /**
     * The task whose name and progress are shown. It is saved and restored across recreation, and
     * onReturn refreshes the list only when it is set.
     */
    @JvmField var currentTask: SyncResult? = null
    /**
     * True once a sync has been started or restored for this screen, so onStart starts requests
     * only once; a recreated screen restores it as true from onCreate.
     */
    var syncStarted = false
    var serviceOnceOnly = false
    var directLogout = false
    var smallSync = false
    /**
     * Every sync request shown in the result list, top-level only; children hang below each entry.
     * It is replaced in onCreate, so restored and intent tasks are added after that point.
     */
    @JvmField var tasks = MyArrayList<SyncResult>()
    /**
     * Number of tasks that reached READY. Incremented per READY event and recomputed from the task
     * tree in onResume.
     */
    var doneCount = 0
    var totalCount = -1f
    /**
     * Set by the first CANCEL event; after that, every progress event only clears the display.
     */
    var cancelled = false
    /**
     * Guards startSync so it builds and runs its request chain at most once until the master sync
     * path resets it.
     */
    @JvmField var launched = false
    var resultAdapter: SyncDataAdapter? = null
    lateinit var progressBar: ProgressBar
    lateinit var taskText: TextView
    lateinit var stateText: TextView
    var percent = 0f
    /**
     * When true, refreshResults never puts the list into filter mode, whatever the caller asks.
     */
    @JvmField var resultsLocked = false
    var masterSync = false
    var completed = false
    /**
     * While true, countTotal adds one extra step to the total.
     */
    var masterSyncRunning = false
    var checkAndroidVersion = true

    override fun isCancelable(): Boolean {
        return false
    }

    /**
     * Builds a second request chain. One SyncItemProvider entry always comes first. For a
     * configured voice device, an ActivationCodeSyncTask is added when the SDK check reports it
     * disabled, or when the stored config value differs from the loaded value. The chain then runs
     * in order on the IO scheduler.
     */
    fun startSync() {
        if (launched) {
            return
        }
        launched = true
        val startRequests = MyArrayList<SyncResult>()
        val mdmRequest = SyncItemProvider(SyncLogTrigger.MASTER_SYNC, 3)
        // Both propagate calls run before the request joins tasks, so the list shows it in its
        // started state from the first refresh.
        mdmRequest.propagateStart()
        mdmRequest.propagateCancel()
        tasks.add(mdmRequest)
        startRequests.add(mdmRequest)
        if (VoiceInputHelper.isDaldaroDeviceConfigured()) {
            if (syncHelper == null) {
                syncHelper = SdkEnabledChecker(this)
            }
            // Blocks the calling thread until the check returns; the result picks which branch
            // adds the activation request.
            val voiceEnabled = syncHelper!!.isEnabledBlocking()
            if (!voiceEnabled) {
                val deviceId = Ref.ObjectRef<String>()
                deviceId.element = ""
                // runBlocking waits for the loader to fill the Ref holder, so deviceId.element is
                // set before the task is built.
                runBlocking { DeviceIdLoader(deviceId).load() }
                val activationCodeSyncTask = ActivationCodeSyncTask(
                    SyncLogTrigger.AD_HOC_GET,
                    deviceId.element,
                    syncHelper!!
                )
                tasks.add(activationCodeSyncTask)
                startRequests.add(activationCodeSyncTask)
            } else {
                val installedSdkVersion = AppServices.katalogFilter.getStr1(DeviceConfig.Spracherkennung)
                val deviceSdkVersion = Ref.ObjectRef<String>()
                deviceSdkVersion.element = ""
                runBlocking { DeviceIdLoader(deviceSdkVersion).load() }

                // Weicht der gespeicherte Wert ab, den Code noch einmal holen
                if (installedSdkVersion != deviceSdkVersion.element) {
                    val deviceId = Ref.ObjectRef<String>()
                    deviceId.element = ""
                    runBlocking { DeviceIdLoader(deviceId).load() }
                    val activationCodeSyncTask = ActivationCodeSyncTask(
                        SyncLogTrigger.AD_HOC_GET,
                        deviceId.element,
                        syncHelper!!
                    )
                    tasks.add(activationCodeSyncTask)
                    startRequests.add(activationCodeSyncTask)
                    // Runs only when the stored and loaded values differ, after the extra
                    // activation request has been queued.
                    ModStatusStore.clearDaoCaches()
                }
            }
        }
        // concat subscribes to each request only after the previous one completes, so the list
        // order is the execution order. Results are delivered on the main thread for the UI.
        Observable.concat(startRequests)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally(SyncDataAction(this, 0))
            .subscribe(RequestObserver(this))
    }

    @Synchronized
    fun countReady(results: MyArrayList<SyncResult>): Int {
        var count = 0
        for (task in results) {
            if (task.status === SyncState.READY) {
                count++
            }
            // Kinder zählen!
            if (SyncResult.countAll(task.children) > 0) {
                count += countReady(task.children)
            }
        }
        return count
    }

    fun finishSync() {
        // Cleared first, so the syncRunning check at the end of this method sees the finished
        // state.
        syncRunning = false
        if (masterSync) {
            // Sync nach DB-Update zurücksetzen
            UserPreferenceStore.putUserBoolean(Global.appContext, "SYNC_AFTER_DB_UPDATE", false)

            // Hintergrund-Synchronisierung einplanen
            setBackgroundSync(this, true)
        }

        // Worker für die Teilsynchronisierung starten
        if (AppContext.syncSettingsModule.isSendingEnabled()) {
            // onStart cancelled the periodic partial sync, so it is scheduled again here. It
            // covers all types when sending is enabled, and only messages otherwise.
            SyncPartialWorker.schedulePartialSync(SyncType.Alle)
        } else {
            SyncPartialWorker.schedulePartialSync(SyncType.Nachrichten)
        }

        // Daten-Reset Worker starten
        DeviceResetHelper.scheduleDataReset()

        // The finished text and the refreshed list are shown before the screen may close itself
        // below.
        showFinishedState()
        refreshResults(true)
        if (intent.hasExtra("IN_PARAM_CLOSE_ON_SUCCESS")) {
            // Only top-level results are checked. The first one with errorCount above zero stops
            // the automatic close, and a task without resultData counts as success.
            var success = true
            for (result in tasks) {
                val requestResult = result.resultData
                if (requestResult != null && requestResult.errorCount > 0) {
                    success = false
                    break
                }
            }
            // Reads the shared flag under the class lock; the screen closes through the back
            // dispatcher only if no other sync has started by then.
            if (success && !synchronized(SyncDataRetrofit::class.java) { syncRunning }) {
                onBackPressedDispatcher.onBackPressed()
                return
            }
        }
    }

    /**
     * Total steps are the top-level requests plus all their descendants, plus one during a master
     * sync. For example, 3 requests with 2 children in all give 5, or 6 while masterSyncRunning is
     * set.
     */
    fun countTotal(results: MyArrayList<SyncResult>): Int {
        // Sync Requests zählen + Kinder
        var count = results.size
        for (result in results) {
            count += SyncResult.countAll(result.children)
        }
        return if (masterSyncRunning) {
            count + 1
        } else {
            count
        }
    }

    /**
     * A started (post) task shows "<" in the post colour; otherwise it shows ">" in the get
     * colour.
     */
    fun setArrowText(view: TextView, post: Boolean) {
        if (post) {
            view.text = "<"
            view.setTextColor(resources.getColor(R.color.sync_post))
        } else {
            view.text = ">"
            view.setTextColor(resources.getColor(R.color.sync_get))
        }
    }

    fun updateProgress(result: SyncResult?): Int {
        // -1 marks a total that has not been counted yet, and 0 a count taken from an empty task
        // tree. It is computed here from the task tree until it is positive, and otherwise only
        // recounted for the photo and file request types.
        if (totalCount <= 0f) {
            totalCount = countTotal(tasks).toFloat()
        }
        var p = 0f
        if (result != null) {
            // Float division gives each finished step an equal share. With totalCount 3 and
            // doneCount 1, base is 33.33, shown as "33%", and the bar gets 33. The clamp keeps p
            // between 0 and 100.
            val base = doneCount * (100f / totalCount)
            p = Math.max(Math.min(base, 100f), 0f)
        }
        setTextById(R.id.sync_data_percent, DecimalFormat("#").format(p) + "%")
        val progressInt = p.toInt()
        progressBar.progress = progressInt
        percent = p
        if (result != null && doneCount >= 0) {
            taskText.text = result.createMetadata().getName()

            setArrowText(stateText, result.started)
        }
        // When every counted step is done, both status lines are cleared; exact float equality
        // needs doneCount to match the count exactly.
        if (doneCount.toFloat() == totalCount) {
            stateText.text = ""
            taskText.text = ""
        }
        return progressInt
    }

    fun showFinishedState() {
        // Formats the current date and time, which become the subtitle and part of the finished
        // message.
        val dateText = TextFormatUtils.formatDateTime(
            MyDateTime.getCurrentDateTime(),
            true,
            true,
            false,
            false
        )
        setTitleAndSubtitleText(
            getString(R.string.sync_data_activity),
            dateText
        )
        stateText.text = ""
        taskText.text = getString(R.string.sync_data_finished, dateText)
    }

    /**
     * Rebuilds the result list from tasks. It needs resultAdapter to exist already;
     * restoreListState creates it.
     */
    fun refreshResults(showList: Boolean) {
        var showListTemp = showList
        if (resultsLocked) {
            showListTemp = false
        }
        val adapter: SyncDataAdapter = resultAdapter!!
        adapter.filterActive = showListTemp
        // The adapter list is rebuilt from scratch out of tasks and their children. Then
        // count is aligned with it so the next progress event does not commit again.
        adapter.items = MyArrayList<Any>()
        adapter.addWithChildren(adapter.activity.tasks)
        adapter.count = adapter.items.size
        adapter.commitNewItem()
        resultAdapter!!.notifyDataSetChanged()
        // These visibility changes happen only when the rebuilt list has entries; an empty task
        // list leaves the layout unchanged.
        if (resultAdapter!!.getCount() > 0) {
            if (findViewById<View>(R.id.sync_data_result_list).visibility == View.INVISIBLE) {
                setViewVisibility(R.id.sync_data_result_list, View.VISIBLE)
            }
            // The progress area and text are hidden only when the list is not in filter mode.
            if (!showListTemp) {
                setViewVisibility(R.id.sync_data_progress, View.GONE)
                setViewVisibility(R.id.sync_data_text, View.GONE)
            }
        }
    }

    override fun getDialogMode(): DialogWhenLargeMode {
        return DialogWhenLargeMode.Dialog
    }

    override fun clearPendingState() {}

    override fun onResumeList() {
        super.onResumeList()
        // Removes the card look around the list (elevation, padding, margins, background) and the
        // list dividers, so the entries sit flat in the dialog.
        val list = getListView()
        val container =
            findViewById<CardView>(R.id.label_cardview)
        if (container != null) {
            container.cardElevation = 0f
            container.useCompatPadding = false
            (container.layoutParams as LinearLayout.LayoutParams).setMargins(
                0,
                0,
                0,
                0
            )
            container.setCardBackgroundColor(Color.TRANSPARENT)
            if (list is ListView) {
                list.dividerHeight = 0
            }
        }
        // Set on the service-result path: the screen opens with results that are already complete,
        // so it shows 100% straight away.
        if (completed) {
            setTextById(R.id.sync_data_percent, "100%")
            percent = 100f
            progressBar.progress = 100
            refreshResults(true)
        }
        // At 100%, a direct-logout run resets the auto-logout state and closes the screen. A
        // master sync resets it and restarts monitoring, which onResume stopped.
        if (percent == 100f) {
            if (directLogout) {
                AutoLogoutManager.resetAutoLogoutState()
                finish()
                return
            }
            if (!smallSync) {
                AutoLogoutManager.resetAutoLogoutState()
                AutoLogoutManager.startMonitoring()
            }
        }
    }

    override fun onReturn() {
        super.onReturn()
        if (currentTask != null) {
            if (resultAdapter != null) {
                resultAdapter!!.notifyDataSetChanged()
            }
        }
    }

    /**
     * Decides whether the screen may close. It refuses while a sync runs and the connection check
     * passes, and on Android below API level 28. Otherwise it sets the activity result and allows
     * leaving.
     */
    override fun canLeave(): Boolean {
        // A run that reached 100% but was never finished is finished here. That clears
        // syncRunning, so the next check lets the user leave.
        if (syncRunning && progressBar.progress >= 100) {
            // Hat die Synchronisierung 100 erreicht, wurde aber noch nicht als abgeschlossen behandelt,
            // dann diese Abarbeitung starten. Das verändert auch syncRunning.
            finishSync()
        }
        if (syncRunning) {
            if (MyActivityUIHelper.checkConnection(this, false)) {
                showToast(Toast.LENGTH_LONG, getString(R.string.warning_running_sync))
                return false
            }
        }
        if (checkAndroidVersion) {
            // API level 28 is Android 9. On older versions the user only gets a non-cancelable
            // dialog, and leaving is refused.
            if (Build.VERSION.SDK_INT < 28) {
                val d = AlertDialog.Builder(this)
                d.setTitle(R.string.warn_android_version_not_supported_title)
                d.setMessage(getString(R.string.warn_android_version_not_supported_message))
                d.setPositiveButton(R.string.ok, DialogClickListener(UiActionRunnable(this, 26), 0))
                d.setCancelable(false)
                d.create().show()
                return false
            }
        }

        val resultIntent = Intent()
        // Passes the current result code back with an empty intent before the screen is allowed to
        // close.
        setResultWithRequestCode(resultCode, resultIntent)
        return true
    }

    override fun onTaskFinished(taskName: String?, success: Boolean, cancel: Boolean) {
        super.onTaskFinished(taskName, success, cancel)
        resultAdapter?.notifyDataSetChanged()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        autoOrientation = false
        // Marks the sync as running before the base setup, so canLeave and tryAcquireRun see it
        // from the start.
        setRunning(true)
        super.onCreate(savedInstanceState)

        onBackPressedDispatcher.addCallback(this, BackPressedCallback(this, 5))
        val layout = R.layout.sync_data
        onAttachedLayout(layout)
        progressBarEnabled = true
        checkAndroidVersion = true
        setTitleAndSubtitleText(getString(R.string.sync_data_activity), "")
        addButton(Activity.RESULT_OK, R.string.ok)
        tasks = MyArrayList()
        progressBar = findViewById(R.id.progressBar_percent)
        progressBar.progress = 0
        findViewById<View>(R.id.sync_data_progress)
            .setOnClickListener(ClickHandler3(this, 0))
        taskText = findViewById(R.id.sync_data_task)
        stateText = findViewById(R.id.sync_data_task_state)
        taskText.text = ""
        stateText.text = ""
        serviceOnceOnly = intent.getBooleanExtra("IN_PARAM_SERVICE_ONCE_ONLY", false)
        directLogout = intent.getBooleanExtra("IN_PARAM_DIRECT_LOGOUT", false)
        // The service-start extra picks display-only mode. Without it, the screen prepares its own
        // sync; without the master extra, that is a small sync.
        if (!intent.hasExtra("IN_PARAM_SERVICE_START")) {
            masterSync = intent.hasExtra("IN_PARAM_MASTER_SYNC")
            smallSync = !masterSync
            if (savedInstanceState != null) {
                val oldTasks: ArrayList<SyncResult>? =
                    savedInstanceState.getSerializable("SYNC_DATA_SAVED_TASK") as ArrayList<SyncResult>?
                if (oldTasks != null) {
                    for (oldTask in oldTasks) {
                        tasks.add(oldTask)
                    }
                }
                // Restores the task in progress together with the task list that
                // onSaveInstanceState wrote under the same keys.
                currentTask = savedInstanceState.getSerializable("SYNC_DATA_SAVED_CURRENT_TASK")
                        as SyncResult?
            }
            // An extra sync task from the caller is appended after any restored tasks; the small
            // sync later runs it after its own requests.
            if (intent.hasExtra("IN_PARAM_ADDITIONAL_SYNCTASK")) {
                val article =
                    intent.getSerializableExtra("IN_PARAM_ADDITIONAL_SYNCTASK") as SyncResult?
                article?.let { tasks.add(it) }
            }

            // Beim ersten Start kurz warten
            syncStarted = savedInstanceState != null
            if (!syncStarted) {
                try {
                    // On a first launch this pauses the creating thread for 500 ms before the
                    // screen continues.
                    Thread.sleep(500)
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                }
            }
        } else {

            // Ergebnis vom Service direkt darstellen
            val syncResults: ArrayList<SyncResult>? =
                intent.getSerializableExtra("IN_PARAM_SERVICE_RESULT") as ArrayList<SyncResult>?
            syncResults?.let {
                for (item in it) {
                    tasks.add(item)
                }
            }
            val dateTime = MyDateTime.getCurrentDateTime()
            setTitleAndSubtitleText(
                getString(R.string.sync_data_activity),
                TextFormatUtils.formatDateTime(
                    dateTime,
                    true,
                    true,
                    false,
                    false
                )
            )
            syncRunning = false
            syncStarted = true
            completed = true
        }
        setFinishOnTouchOutside(false)

        // Register close receiver (Home-Button pressed, swipe from bottom, notification, etc.)
        closeDialogReceiver = CloseDialogReceiver()
        val filter = IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)
        // The receiver is unregistered in onDestroy; it is registered with ContextCompat flag
        // value 4.
        ContextCompat.registerReceiver(this, closeDialogReceiver, filter, 4)
    }

    override fun onDestroy() {
        unregisterReceiver(closeDialogReceiver)
        // Clears the shared flag even if the sync did not finish, so a new screen can start one.
        syncRunning = false
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        AutoLogoutManager.stopMonitoring()

        // Um bei der Prozent Anzeige wieder auf die richtige Position zu kommen
        doneCount = countReady(tasks)
        updateProgress(currentTask)

        if (percent >= 100f) {
            showFinishedState()
        }
    }

    override fun onSaveInstanceState(savedInstanceState: Bundle) {
        // Both values must be serializable; onCreate casts them back to an ArrayList and to
        // SyncResult.
        savedInstanceState.putSerializable("SYNC_DATA_SAVED_TASK", tasks)
        savedInstanceState.putSerializable("SYNC_DATA_SAVED_CURRENT_TASK", currentTask)
        super.onSaveInstanceState(savedInstanceState)
    }

    public override fun onStart() {
        super.onStart()
        // The EventBus subscription must exist before requests run, so that onSyncProgressEvent
        // receives their events. onStop removes it.
        EventBus.getDefault().register(this)
        RequestResult("start")
        // Without a connection, the sync start is skipped for now. syncStarted stays false, so a
        // later onStart tries again.
        if (!MyActivityUIHelper.checkConnection(this, true)) {
            return
        }
        if (!syncStarted) { // Nur 1-mal ausführen
            syncStarted = true

            // Daten-Reset- und Teilsynchronisierungsdaten löschen
            val hashFilter = AppServices.hashFilter
            hashFilter.removeValue("DATA_RESET_SCHEDULED")
            hashFilter.removeValue("DATA_RESET")
            WorkManager.getInstance(Global.appContext).cancelUniqueWork("data_reset")
            SyncPartialWorker.cancelPeriodicSync()
            if (masterSync) {
                // Resets the startSync guard for the master run, and masterSyncRunning adds the
                // extra step to countTotal.
                launched = false
                masterSyncRunning = true
                AppServices.settingsFilter.logMessage("Mastersync gestartet")

                // The master run starts with a connection test, then the post syncables, then a
                // SyncItemProvider entry. All of them are marked as started.
                val startRequests = MyArrayList<SyncResult>()
                startRequests.add(
                    ConnectionTestSync(
                        SyncLogTrigger.MASTER_SYNC
                    )
                )
                startRequests.addAll(
                    SyncRequestBuilder.buildPostSyncables(
                        serviceOnceOnly, false, null
                    ) as MyArrayList<SyncResult>
                )
                val cancelSync =
                    SyncItemProvider(SyncLogTrigger.MASTER_SYNC, 4)
                cancelSync.propagateCancel()
                startRequests.add(cancelSync)
                for (requestAction in startRequests) {
                    requestAction.propagateStart()
                }
                // The sync items are added to tasks so they count and show in the list, but are
                // not part of this chain; they are passed on to DispatchedAction, which runs when
                // the start chain completes.
                val syncRequests =
                    SyncRequestBuilder.buildSyncItems(true) as MyArrayList<SyncResult>

                tasks.addAll(startRequests)
                tasks.addAll(syncRequests)

                // Cancels the daily background worker so it cannot overlap this run; finishSync
                // re-enables it afterwards.
                setBackgroundSync(this, false)
                Observable.concat(startRequests)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnError(RxCallbackDispatcher(this, 2))
                    .doOnComplete(DispatchedAction(this, syncRequests, 1))
                    .subscribe(RequestObserver(this))
            } else {
                AppServices.settingsFilter.logMessage("Smallsync gestartet")
                // The small run starts with a connection test and the post syncables. Any tasks
                // already present, restored or from the intent, are appended after them.
                val startRequests = MyArrayList<SyncResult>()
                startRequests.add(ConnectionTestSync(SyncLogTrigger.POST_SYNC_OUTPUT))
                startRequests.addAll(
                    SyncRequestBuilder.buildPostSyncables(
                        serviceOnceOnly,
                        false,
                        SyncLogTrigger.POST_SYNC_OUTPUT
                    ) as MyArrayList<SyncResult>
                )
                if (tasks.size > 0) {
                    startRequests.addAll(tasks)
                }
                for (requestAction in startRequests) {
                    requestAction.propagateStart()
                }
                // tasks is replaced by the combined list so the result list shows exactly what
                // runs, in order.
                tasks.clear()
                tasks.addAll(startRequests)
                startRequests.size

                // Every emitted item passes through SyncResultHandler before the observer sees it;
                // doFinally runs SyncDataAction whether the chain completes or fails.
                Observable.concat(startRequests)
                    .map(SyncResultHandler(this, 0))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(SyncDataAction(this, 0))
                    .subscribe(RequestObserver(this))
            }
            RequestResult("execute Request")
        }
    }

    public override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSyncProgressEvent(event: StatusChangedEvent) {
        if (cancelled) {
            progressBar.progress = 0
            taskText.text = ""
            stateText.text = ""
            return
        }
        val result = event.result
        val taskName = result.createMetadata().getName()

        // Setze die SyncResult-Liste (sofern die neu gebildet wurde) auf den aktuellen Status
        if (result.status !== SyncState.REQUEST_DATA) {

            // Beim Verbindungstest den Server im Untertitel anzeigen
            if (result.createMetadata() === SyncType.Verbindungstest) {
                setTitleAndSubtitleText(getString(R.string.sync_data_activity), ApiClientFactory.baseUrl)
            }

            // Alle Sync Datenelemente aktualisieren
            for (task in resultAdapter!!.items as MyArrayList<SyncResult>) {

                // Wenn der Task den Status Cancel oder Ready hat, nicht mehr überschreiben
                if (task.status === SyncState.CANCEL || task.status === SyncState.READY) continue
                if (task.createMetadata() === result.createMetadata() && task.status !== result.status) {
                    task.status = result.status

                    // Wenn das Ergebnis bereits vorhanden ist, Code übernehmen
                    val taskResultData = task.resultData
                    // An entry that already has errors keeps its resultData object. Its code is
                    // reset to 0 and its error count is replaced by the new result's count, or 0
                    // when the event has no result data.
                    if (taskResultData != null && taskResultData.errorCount > 0) {
                        val newResultData = result.resultData
                        val count = newResultData?.errorCount ?: 0
                        taskResultData.resultCode = 0
                        taskResultData.errorCount = count
                        continue
                    }
                    val resultCode = result.resultCode
                    task.resultData?.resultCode = resultCode
                }
            }
        }
        val type = result.createMetadata()
        when (type) {
            // For these types, children may have been added while running, so the total is
            // recounted on every event of these types.
            SyncType.Klientfoto, SyncType.Dateiablage, SyncType.Benutzerfoto,
            SyncType.MenueArtikelBild -> totalCount =
                countTotal(tasks).toFloat()
            else -> {}
        }
        val resultCode = result.status
        if (resultCode === SyncState.READY) {
            // Each READY event counts as one finished step. Repeated READY events for one request
            // would each advance the bar.
            doneCount++
            val progressInt: Int = updateProgress(result)

            // The base class's own progress indicator, if present, mirrors the same integer
            // percent.
            val indicator: ProgressBar? = (this as MyActivityUIHelper).progressBar
            if (indicator != null) {
                indicator.visibility = View.VISIBLE
                indicator.progress = progressInt
            }

            val adapter = resultAdapter
            if (adapter != null) {
                // Commits only when the item count has changed since the last commit, then aligns
                // count so the next event does not commit again.
                if (adapter.count != adapter.items.size) {
                    adapter.commitNewItem()
                    adapter.count = adapter.items.size
                }
                adapter.notifyDataSetChanged()
                return
            }
        } else if (resultCode === SyncState.CANCEL) {
            // The run counts as ended on the first CANCEL; later events only clear the progress
            // display.
            onTaskFinished(taskName, true, false)
            cancelled = true
        }
    }

    override fun restoreListState() {
        // Creates the adapter on first use, filled with tasks and their children in filter mode;
        // later calls only refresh it.
        if (resultAdapter == null) {
            resultAdapter = SyncDataAdapter(this, this, R.layout.sync_data_item)
            setListAdapter(resultAdapter)
            resultAdapter!!.filterActive = true
            resultAdapter!!.items = MyArrayList<Any>()
            resultAdapter!!.addWithChildren(resultAdapter!!.activity.tasks)
            resultAdapter!!.count = resultAdapter!!.items.size
            resultAdapter!!.commitNewItem()
        }
        resultAdapter!!.notifyDataSetChanged()
        super.restoreListState()
    }

    companion object {
        /**
         * Process-wide flag shared by every instance of this screen. It is written directly in
         * some places and under the class lock in setRunning and tryAcquireRun.
         */
        @JvmField
        var syncRunning = false

        /**
         * Plant die tägliche Hintergrund-Synchronisierung zur Empfangszeit ein oder beendet sie.
         *
         * @param c
         * Context
         * @param enabled
         * Synchronisierung einplanen oder beenden
         */
        @JvmStatic
        fun setBackgroundSync(c: Context, enabled: Boolean) {
            // Computes the minutes until the next receive time from clock minutes. For example,
            // receive 06:30 (390) at 22:00 (1320) gives 1440 - 1320 + 390 = 510. At 05:00 (300) it
            // gives 390 - 300 = 90.
            if (enabled) {
                val minutes: Int
                val receiveTime = SyncSettingsHelper.getReceiveTime()
                if (receiveTime == null) {
                    // Without a configured receive time, it switches to the disable branch
                    // instead, which cancels the worker and clears the stored time.
                    setBackgroundSync(Global.appContext, false)
                    return
                }

                val currDateTime = MyDateTime.getCurrentDateTime()
                val receive =
                    receiveTime.Hour * 60 + receiveTime.Minute // Minuten für Plantime
                val current =
                    currDateTime.Hour * 60 + currDateTime.Minute // Minuten für Akt Datum/Zeit

                // Wenn Empfangszeit früher als jetzt/heute (Gestern)
                minutes = if (current > receive) {
                    1440 - current + receive
                } else {
                    // Empfangszeit jetzt oder heute (später oder gleich)
                    receive - current
                }

                // Downsync Randomizer von maximal 1h
                val setMaxRandomMinutes = Math.min(minutes, 60)
                var randomTimer = 0
                if (setMaxRandomMinutes > 0) {
                    val rand = Random()
                    randomTimer = rand.nextInt(setMaxRandomMinutes)
                }

                // Worker nach der berechneten Zeit starten
                val rqPeriod =
                    PeriodicWorkRequest.Builder(
                        BackgroundSyncWorker::class.java,
                        1,
                        TimeUnit.DAYS,
                        randomTimer.toLong(),
                        TimeUnit.MINUTES
                    )
                        .setInitialDelay(minutes.toLong(), TimeUnit.MINUTES)
                        .build()
                // Stores the formatted time of the first run (now plus the delay) so it can be
                // shown later; disabling stores an empty string.
                val nextSyncDate: MyDateTime = MyDateTime.getCurrentDateTime()
                nextSyncDate.addMinutes(minutes)
                UserPreferenceStore.putUserString(
                    Global.appContext,
                    "NG_SyncReceiveModeTime",
                    TextFormatUtils.formatDateTime(nextSyncDate, true, true, false, false)
                )

                // With KEEP, an already enqueued "background_sync" stays as it is, so repeat calls
                // do not move an existing schedule.
                WorkManager.getInstance(Global.appContext)
                    .enqueueUniquePeriodicWork(
                        "background_sync",
                        ExistingPeriodicWorkPolicy.KEEP,
                        rqPeriod
                    )
            } else {
                WorkManager.getInstance(Global.appContext).cancelUniqueWork("background_sync")
                UserPreferenceStore.putUserString(c, "NG_SyncReceiveModeTime", "")
            }
        }

        @JvmStatic
        fun setRunning(running: Boolean) {
            synchronized(SyncDataRetrofit::class.java) {
                syncRunning = running
            }
        }

        /**
         * Thread-sicherer (Mutex) Zugriff, damit die Synchronisierung nicht mehrfach gestartet wird
         *
         * @return Erfolgreich oder nicht
         */
        @JvmStatic
        fun tryAcquireRun(): Boolean {
            // Test and set happen under the class lock, so only one of several concurrent callers
            // gets true until the flag is cleared again.
            synchronized(SyncDataRetrofit::class.java) {
                if (!syncRunning) {
                    syncRunning = true
                    return true
                }
            }
            return false
        }
    }
}
