package com.dravirix.moa.wallet.api.messagehub

/** The message hub; no caller of this program uses a member of it yet. */
interface MessageHubService
