/*
 * Supplies the okio FileSystem registered in the Koin scope, resolving it only when the function
 * is invoked, with the given qualifier and parameters.
 */
package de.daldaro.core.mobile

import okio.FileSystem
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

class FileSystemInjector(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> FileSystem {
    override fun invoke(): FileSystem {
        return scope.get(clazz = FileSystem::class, qualifier = qualifier, parameters = parameters)
    }
}
