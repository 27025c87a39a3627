// Stand-in for Vico multiplatform (com.patrykandpatrick.vico:multiplatform), which no registry serves. It hands
// on to the served Jetpack-Compose flavour, com.patrykandpatrick.vico:compose/core 2.1.2: the names the project
// calls, with the multiplatform signatures (Compose Color, Dp, TextStyle), built from and drawing through it.
// Here: ExtraStore, its Key and MutableExtraStore, over the core ones (a Key holds a core key).
package com.patrykandpatrick.vico.multiplatform.common.data

public abstract class ExtraStore internal constructor() {
    internal abstract val core: com.patrykandpatrick.vico.core.common.data.ExtraStore

    public fun <T : Any> getOrNull(key: Key<T>): T? = core.getOrNull(key.core)

    public class Key<T : Any> {
        internal val core: com.patrykandpatrick.vico.core.common.data.ExtraStore.Key<T> =
            com.patrykandpatrick.vico.core.common.data.ExtraStore.Key()
    }
}

internal class ReadExtraStore(override val core: com.patrykandpatrick.vico.core.common.data.ExtraStore) : ExtraStore()

public class MutableExtraStore internal constructor(
    override val core: com.patrykandpatrick.vico.core.common.data.MutableExtraStore,
) : ExtraStore() {
    public operator fun <T : Any> set(key: Key<T>, value: T) {
        core[key.core] = value
    }

    public fun remove(key: Key<*>) {
        core.remove(key.core)
    }
}
