/*
 * A Koin definition function that builds a FormSessionManager from the Tracer resolved in the
 * given scope. The parameters holder is never read.
 */
package de.daldaro.sdk.vehicleinspection

import de.daldaro.core.shared.forms.session.FormSessionManager
import de.daldaro.core.shared.tracing.Tracer

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class VehicleInspectionModuleFormSessionManagerSingleOf : Function2<Scope, ParametersHolder, Object> {
	override operator fun invoke(scope: Scope, holder: ParametersHolder): Object {
		return FormSessionManager(scope.get<Tracer>(Tracer::class, null, null)) as Object
	}
}
