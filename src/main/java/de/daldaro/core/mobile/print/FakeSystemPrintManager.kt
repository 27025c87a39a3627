/*
 * No-op print manager: each file print request does nothing.
 */
package de.daldaro.core.mobile.print

internal object FakeSystemPrintManager : SystemPrintManager {
    override fun requestFilePrint(filePath: String, jobName: String, landscape: Boolean) =
        Unit
}
