package com.dravirix.moa.core.data.devicedata

import com.dravirix.moa.core.data.common.persistence.db.CoreDBRepository
import com.dravirix.moa.core.data.public_.AppVersionInfoProvider
import com.dravirix.moa.core.domain.devicedata.DeviceDataRepository
import com.dravirix.moa.core.domain.lifecycle.SDKConfigRepository
import com.dravirix.moa.core.domain.network.NetworkRepository

class DeviceDataRepositoryImpl(
    private val coreDBRepository: CoreDBRepository,
    private val sdkConfigRepository: SDKConfigRepository,
    private val networkRepository: NetworkRepository,
    private val appVersionInfoProvider: AppVersionInfoProvider,
) : DeviceDataRepository
