package de.daldaro.core.mobile.background

import android.content.Context
import androidx.startup.Initializer

/**
 * AndroidX Initializer for ActivityCounter. This ensures it's initialized very early in the
 * application lifecycle.
 */
class ActivityCounterInitializer : Initializer<ActivityCounter> {
    /**
     * Returns the process-wide singleton, so later getInstance calls share the counts started
     * here.
     */
    override fun create(context: Context): ActivityCounter = ActivityCounter.getInstance(context)

    /**
     * Needs no other initializer to run first.
     */
    override fun dependencies() = emptyList<Class<Initializer<*>>>()
}
