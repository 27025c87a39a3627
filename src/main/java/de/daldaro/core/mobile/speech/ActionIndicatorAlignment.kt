/*
 * Two alignment choices, Start and End, for placing an action indicator.
 */
package de.daldaro.core.mobile.speech

enum class ActionIndicatorAlignment {
    Start,
    End
}
