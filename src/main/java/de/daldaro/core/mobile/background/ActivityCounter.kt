/*
 * Tracks how many activities are currently created, started and resumed by listening to the
 * application's activity lifecycle callbacks. Each pair of opposite callbacks increments and
 * decrements one counter. The counts are exposed as read-only state flows, so observers see every
 * change. getInstance lazily builds one process-wide instance, and its constructor registers the
 * callbacks.
 */
package de.daldaro.core.mobile.background

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * This namespace contains code to determine the number of currently active (i.e. `resumed`)
 * `Activity`s.
 */

/**
 * A class that keeps track of the number of currently alive activities.
 */
@Suppress("MemberVisibilityCanBePrivate")
class ActivityCounter private constructor(context: Context) {
    /**
     * Every counter changes only through update, which applies the increment or decrement
     * atomically.
     */
    private val created = MutableStateFlow(0)
    val createdActivityCount = created.asStateFlow()

    private val started = MutableStateFlow(0)
    val startedActivityCount = started.asStateFlow()

    private val resumed = MutableStateFlow(0)
    val resumedActivityCount = resumed.asStateFlow()

    /**
     * Example: one activity passing through onCreate, onStart and onResume gives counts 1, 1, 1.
     * Sending it to the background pauses and stops it, leaving 1, 0, 0.
     */
    private val lifecycleCallbacks =
        object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(
                activity: Activity,
                savedInstanceState: Bundle?,
            ) {
                created.update { it + 1 }
            }

            override fun onActivityDestroyed(activity: Activity) {
                created.update { it - 1 }
            }

            override fun onActivityPaused(activity: Activity) {
                resumed.update { it - 1 }
            }

            override fun onActivityResumed(activity: Activity) {
                resumed.update { it + 1 }
            }

            override fun onActivitySaveInstanceState(
                activity: Activity,
                outState: Bundle,
            ) {}

            override fun onActivityStarted(activity: Activity) {
                started.update { it + 1 }
            }

            override fun onActivityStopped(activity: Activity) {
                started.update { it - 1 }
            }
        }

    /**
     * If the context is not an Application and its application context is not one either, no
     * callbacks are registered and all three counts stay at zero.
     */
    init {
        val application =
            context as? Application
                ?: context.applicationContext as? Application

        application?.registerActivityLifecycleCallbacks(lifecycleCallbacks)
    }

    companion object {
        @Volatile
        private var instance: ActivityCounter? = null

        /**
         * Double-checked locking: the volatile read skips the lock once an instance exists. The
         * second check inside synchronized stops two racing first calls from registering callbacks
         * twice. Only the first caller's context is ever used.
         */
        fun getInstance(context: Context): ActivityCounter =
            instance ?: synchronized(this) {
                instance
                    ?: ActivityCounter(context).also { instance = it }
            }
    }
}
