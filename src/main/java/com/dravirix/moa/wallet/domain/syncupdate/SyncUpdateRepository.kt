package com.dravirix.moa.wallet.domain.syncupdate

/** The sync of single changes; no caller of this program uses a member of it yet. */
interface SyncUpdateRepository
