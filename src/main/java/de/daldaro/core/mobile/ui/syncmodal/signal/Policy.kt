package de.daldaro.core.mobile.ui.syncmodal.signal

import de.daldaro.core.shared.refresh.RefreshableResource
import kotlin.time.Duration

/**
 * Defines a policy for one resource that should be fetched by [ComputeRefreshSignalUseCase].
 *
 * Policies must be created from the app layer with access of that resource.
 * There are currently two different implementations [Age] and [RangeAndAge].
 * [Age] tracks the age of one resource. If it is to old the [failedSignal] is returned.
 * [RangeAndAge] additionally tracks that all containing resources in a past and future range.
 * This is usefull when there exist resources which are weekly or montly and there are ahead of time
 * captured into the local data storage.
 * When the age is too old or resources can be present too far into past (or future) the [failedSignal]
 * is returned.
 *
 * @param <Resource>: The RefreshableResource that is provided by the usecase. This should be the domain layer
 */
sealed interface Policy<Resource : RefreshableResource> {

    /**
     * Returned signal if [getPolicyResult] returns [PolicyResult.failed]
     */
    val failedSignal: RefreshSignal

    /**
     * Shared by every variant, so a handler can read the resource without matching the concrete
     * type.
     */
    val resource: Resource

    /**
     * Because the interface is sealed, adding a variant makes every exhaustive when over Policy
     * fail to compile until it is handled.
     */
    data class Age<Resource : RefreshableResource>(
        override val failedSignal: RefreshSignal,
        override val resource: Resource,
        val age: Duration,
        val name: String,
    ) : Policy<Resource>

    /**
     * As a data class, equality covers every field, including [name].
     */
    data class RangeAndAge<Resource : RefreshableResource>(
        override val failedSignal: RefreshSignal,
        override val resource: Resource,
        val future: Duration,
        val past: Duration,
        val age: Duration,
        val name: String,
    ) : Policy<Resource>
}
