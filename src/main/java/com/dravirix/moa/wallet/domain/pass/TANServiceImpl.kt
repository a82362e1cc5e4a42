package com.dravirix.moa.wallet.domain.pass

import com.dravirix.moa.core.api.common.OptionalServiceResult
import com.dravirix.moa.core.api.error.SDKException
import com.dravirix.moa.wallet.api.pass.TANService

internal class TANServiceImpl(private val tanRepository: TANRepository) : TANService {
    /**
     * The TAN is trimmed first. The result is false for an unknown TAN, and an Error only when the
     * call itself fails.
     */
    override suspend fun validateTan(tan: String): OptionalServiceResult<Boolean> =
        tanRepository.validateTan(tan.trim()).fold(
            { OptionalServiceResult.Success(it != null) },
            { OptionalServiceResult.Error(it as? SDKException ?: SDKException(it.message, it)) },
        )
}
