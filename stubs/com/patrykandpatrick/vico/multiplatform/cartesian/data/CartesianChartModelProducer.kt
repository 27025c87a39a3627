// Stand-in for Vico multiplatform (com.patrykandpatrick.vico:multiplatform), which no registry serves. It hands
// on to the served Jetpack-Compose flavour, com.patrykandpatrick.vico:compose/core 2.1.2: the names the project
// calls, with the multiplatform signatures (Compose Color, Dp, TextStyle), built from and drawing through it.
// Here: CartesianChartModelProducer (wraps the core producer), its Transaction, and lineSeries.
package com.patrykandpatrick.vico.multiplatform.cartesian.data

import com.patrykandpatrick.vico.core.cartesian.data.lineSeries as coreLineSeries
import com.patrykandpatrick.vico.multiplatform.common.data.MutableExtraStore

public class CartesianChartModelProducer {
    internal val core: com.patrykandpatrick.vico.core.cartesian.data.CartesianChartModelProducer =
        com.patrykandpatrick.vico.core.cartesian.data.CartesianChartModelProducer()

    public suspend fun runTransaction(block: Transaction.() -> Unit) {
        core.runTransaction { Transaction(this).block() }
    }

    public class Transaction internal constructor(
        internal val core: com.patrykandpatrick.vico.core.cartesian.data.CartesianChartModelProducer.Transaction,
    ) {
        public fun extras(block: (MutableExtraStore) -> Unit) {
            core.extras { block(MutableExtraStore(it)) }
        }
    }
}

public fun CartesianChartModelProducer.Transaction.lineSeries(block: LineCartesianLayerModel.BuilderScope.() -> Unit) {
    core.coreLineSeries(block)
}
