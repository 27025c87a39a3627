/*
 * Closes the dispose handle held by a model code instance, releasing what it owns.
 */
package de.daldaro.core.mobile.modelmanager

import de.daldaro.core.shared.tracing.Span

@Suppress("UnusedPrivateMember")
private suspend fun DaldaroModelManagerImpl.closeModelInstance(
    instance: DaldaroModelManagerImpl.ModelCodeInstance<*>,
    span: Span,
) {
    instance.disposeHandle.close()
}
