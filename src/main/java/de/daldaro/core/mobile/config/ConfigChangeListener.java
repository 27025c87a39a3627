/*
 * Forwards each SharedPreferences change, with the preferences and the changed key, to a handler
 * along with the ProducerScope given at construction.
 */
package de.daldaro.core.mobile.config;

import android.content.SharedPreferences;

import kotlinx.coroutines.channels.ProducerScope;

public final class ConfigChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    /**
     * Every callback passes this same scope on to the handler.
     */
    public final ProducerScope scope;

    public ConfigChangeListener(ProducerScope scope) {
        this.scope = scope;
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
        SharedPreferencesPersistentConfig$getChanges$1.invoke$lambda$0(this.scope, preferences, key);
    }
}
