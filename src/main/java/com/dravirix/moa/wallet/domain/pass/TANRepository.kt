package com.dravirix.moa.wallet.domain.pass

/** The TAN validation's data. */
interface TANRepository {
    /** The passes that [tan] unblocks, now noted as validated; null for an unknown TAN. */
    suspend fun validateTan(tan: String): Result<List<String>?>
}
