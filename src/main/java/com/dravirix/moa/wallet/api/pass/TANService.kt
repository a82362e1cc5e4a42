package com.dravirix.moa.wallet.api.pass

/** The TAN validation of blocked passes; no caller of this program uses a member of it yet. */
interface TANService
