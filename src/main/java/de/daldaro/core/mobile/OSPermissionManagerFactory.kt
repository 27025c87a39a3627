package de.daldaro.core.mobile

import de.daldaro.core.mobile.util.OSPermissionManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import unnamed.VectorPathOps

/**
 * The only dependency is the DaldaroInitContext, which is resolved with the holder and cast.
 */
val OSPermissionManagerFactory: Function2<Scope, ParametersHolder, OSPermissionManager> =
  { scope, holder ->
    val context = VectorPathOps.getKoinInstance(scope, holder, DaldaroInitContext::class.java, null, null) as DaldaroInitContext
    OSPermissionManager(context)
  }
