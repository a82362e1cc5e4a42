package com.dravirix.moa.android.core.ui.di

import org.koin.core.module.Module
import org.koin.dsl.module

/** The core UI's bindings; DravirixApplication adds it to the started graph. */
val coreUiKoinModule: Module = module {
}
