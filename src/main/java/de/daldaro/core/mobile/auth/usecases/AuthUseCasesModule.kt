/*
 * Koin module that builds a new GetOrganizationNameUseCase each time it is injected.
 */
package de.daldaro.core.mobile.auth.usecases

import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module

fun authUseCasesModule(): Module = module {
    factoryOf(::GetOrganizationNameUseCase)
}
