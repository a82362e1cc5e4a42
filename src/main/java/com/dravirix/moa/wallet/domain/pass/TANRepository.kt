package com.dravirix.moa.wallet.domain.pass

/** The TAN validation's data; no caller of this program uses a member of it yet. */
interface TANRepository
