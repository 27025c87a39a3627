/*
 * Offers two ways to get the async-write datastore factory. One builds it directly from a
 * DaldaroCore's fields. The other is a Koin module that registers it bound to DatastoreFactory
 * under the "async" qualifier, and getAsync resolves that binding with the optional path prefix as
 * its single parameter.
 */
package de.daldaro.core.mobile.datastore

import de.daldaro.core.datastore.persistence.DatastoreFactory
import de.daldaro.core.mobile.DaldaroCore
import de.daldaro.core.mobile.util.sharedCoroutineScope
import org.koin.core.module.Module
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.named
import org.koin.core.module.dsl.withOptions
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import org.koin.dsl.module

internal fun DaldaroCore.asyncDatastoreFactoryFromCore(pathPrefix: String? = null) =
    DatastoreFactoryAsyncWrite(
        fileSystem = fileSystem,
        basePath = basePath,
        initContext = context,
        analytics = analytics,
        tracer = tracer,
        coroutineScope = sharedCoroutineScope,
        pathPrefix = pathPrefix,
    )

internal fun asyncDatastoreFactoryModule(): Module {
    return module {
        // A factory definition, so each lookup builds a new instance; the destructured parameter
        // is the pathPrefix that getAsync passes in.
        factory<DatastoreFactoryAsyncWrite> { (pathPrefix: String?) ->
            DatastoreFactoryAsyncWrite(
                fileSystem = get(),
                basePath = get(),
                initContext = get(),
                analytics = get(),
                tracer = get(),
                coroutineScope = get(),
                pathPrefix = pathPrefix,
            )
        } withOptions {
            bind<DatastoreFactory>()
            named("async")
        }
    }
}

/**
 * Needs asyncDatastoreFactoryModule loaded, or Koin finds no definition for the named lookup.
 */
internal fun Scope.getAsync(pathPrefix: String? = null): DatastoreFactory =
    get<DatastoreFactory>(named("async")) {
        parametersOf(pathPrefix)
    }
