package com.dravirix.moa.core.data.common.network

import com.dravirix.moa.core.data.common.network.api.KtorApi
import com.dravirix.moa.core.data.common.persistence.db.CoreDBRepository

/**
 * Every KtorApi member is delegated to ktorApi.
 */
class SecureExchangeAPIImpl(
    private val ktorApi: KtorApi,
    private val coreDBRepository: CoreDBRepository,
) : SecureExchangeAPI, KtorApi by ktorApi
