package com.dravirix.moa.wallet.domain.messagehub

/** The message hub's data; no caller of this program uses a member of it yet. */
interface MessageHubRepository
