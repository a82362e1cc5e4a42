package com.dravirix.moa.walletui.ui.common.viewmodel

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import com.dravirix.moa.android.core.ui.extensions.getActivity
import org.koin.core.annotation.KoinInternalApi
import org.koin.compose.currentKoinScope
import org.koin.viewmodel.resolveViewModel

/**
 * Risolve un VM con scope activity, restituendo un [Result] fallito invece di lanciare un'eccezione.
 */
@OptIn(KoinInternalApi::class)
@Composable
inline fun <reified T : ViewModel> safeActivityKoinViewModel(): Result<T> {
    // The composition is read outside runCatching, which may hold no composable calls.
    val context = LocalContext.current
    val scope = currentKoinScope()
    return runCatching {
    val local = context.getActivity()
    // The activity, not the nearest owner, supplies the ViewModelStore, so every composable under
    // the same activity shares one instance per type; a context with no activity or one that is
    // not a ViewModelStoreOwner ends in a failed Result.
    val vmStoreOwner = local as? ViewModelStoreOwner
        ?: throw IllegalStateException("Current context is not a viewModelStoreOwner.")
    val extras = (vmStoreOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    // With a null key the class alone identifies the entry in the store, so a second call for the
    // same type reuses the first instance.
    val resolved = resolveViewModel(
        vmClass = T::class,
        viewModelStore = vmStoreOwner.viewModelStore,
        key = null,
        extras = extras,
        qualifier = null,
        scope = scope,
        parameters = null,
    )
    // Any exception from resolution is captured by runCatching rather than thrown.
    resolved
    }
}

/**
 * Estensione su `koin-compose-viewmodel` che utilizza come [androidx.lifecycle.ViewModelStoreOwner] risolto dal local
 * [LocalContext]:
 * Questo equivale a utilizzare [androidx.lifecycle.compose.viewModel] e ottenere un VM con scope activity
 */
@Composable
inline fun <reified T : ViewModel> koinActivityViewModel(): T =
    safeActivityKoinViewModel<T>().getOrThrow()
