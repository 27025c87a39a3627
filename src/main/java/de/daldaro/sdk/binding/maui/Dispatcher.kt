/*
 * Selects the kotlinx Dispatchers entry that ObservableFlow runs callbacks on.
 */
package de.daldaro.sdk.binding.maui

enum class Dispatcher {
    Default, Main, IO,
}
