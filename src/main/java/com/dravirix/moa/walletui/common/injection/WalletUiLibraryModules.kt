package com.dravirix.moa.walletui.common.injection

import org.koin.core.module.Module

/**
 * The wallet UI library's own Koin modules (its view models and services), which the app starts
 * together with its own. None is in the build yet: the wallet UI issue adds them here.
 */
fun provideWalletUiLibraryModules(): List<Module> = listOf()
