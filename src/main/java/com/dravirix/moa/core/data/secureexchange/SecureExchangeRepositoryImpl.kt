package com.dravirix.moa.core.data.secureexchange

import com.dravirix.moa.core.data.common.network.SecureExchangeAPI
import com.dravirix.moa.core.domain.secureexchange.SecureExchangeRepository

class SecureExchangeRepositoryImpl(private val secureExchangeAPI: SecureExchangeAPI) : SecureExchangeRepository
