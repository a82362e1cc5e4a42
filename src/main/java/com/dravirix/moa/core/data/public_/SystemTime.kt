package com.dravirix.moa.core.data.public_

import android.content.Context
import android.provider.Settings
import com.dravirix.moa.core.data.common.injection.CoreSDKDataFactory
import org.koin.core.component.get

/** True when the user turned off the network-provided time, so the device clock may be off. */
fun isSystemTimeSetManually(): Boolean =
    Settings.Global.getInt(CoreSDKDataFactory.get<Context>().contentResolver, Settings.Global.AUTO_TIME, 1) == 0
