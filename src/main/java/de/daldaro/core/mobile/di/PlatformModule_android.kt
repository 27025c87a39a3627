package de.daldaro.core.mobile.di

import android.content.Context
import de.daldaro.core.mobile.DaldaroInitContext
import org.koin.dsl.module

// Provides the Android context taken from the init context.
fun platformModule() = module {
    // Resolution fails unless a DaldaroInitContext is defined in the graph.
    single<Context> { get<DaldaroInitContext>().androidContext }
}
