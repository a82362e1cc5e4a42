package com.dravirix.moa.wallet.domain.syncupdate

/** The updates the backend announces; no caller of this program uses a member of it yet. */
interface RemoteUpdateRepository
