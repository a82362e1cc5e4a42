package com.dravirix.moa.core.domain.secureexchange

/** The secure exchange of the user's data with the web shop; no caller of this program uses a member of it yet. */
interface SecureExchangeRepository
