package com.dravirix.moa.wallet.api.pass

import com.dravirix.moa.core.api.common.OptionalServiceResult

/** The TAN validation of blocked passes. */
interface TANService {
    /**
     * Validates [tan] at the backend and notes the passes it unblocks as validated; Success(false)
     * for a TAN the backend does not know.
     */
    suspend fun validateTan(tan: String): OptionalServiceResult<Boolean>
}
