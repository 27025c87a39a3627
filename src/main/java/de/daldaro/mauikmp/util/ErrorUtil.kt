/*
 * Builds a "ClassName: message" line for a throwable and appends one "Caused by" line for each
 * nested cause by recursing down the chain.
 */
package de.daldaro.mauikmp.util

fun Throwable.allMessages(): String {
    val rootCauseText =
        if (this.cause != null) {
            "\nCaused by: ${this.cause!!.allMessages()}"
        } else {
            ""
        }

    return "${this::class.simpleName}: ${this.message}$rootCauseText"
}
