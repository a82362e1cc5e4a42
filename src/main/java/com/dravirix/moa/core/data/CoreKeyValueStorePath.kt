package com.dravirix.moa.core.data

import android.content.Context
import com.dravirix.moa.core.data.common.injection.CoreKoinDataComponent
import org.koin.core.component.get

/** The path of the core key-value store's file, in the app's files folder. */
internal object CoreKeyValueStorePath : () -> String, CoreKoinDataComponent {
    override fun invoke(): String = get<Context>().filesDir.resolve("core_key_value_store.preferences_pb").absolutePath
}
