/*
 * Holds the string keys under which settings live in persistent config.
 */
package de.daldaro.core.shared.config

internal object PersistentConfigKeys {
	/** Hands-free settings */
	const val HANDSFREE_SETTINGS = "de.daldaro.core.speech.handsfree.settings"
}
