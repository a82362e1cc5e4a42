package com.dravirix.moa.wallet.api.cancellation

/** The cancellation of tickets; no caller of this program uses a member of it yet. */
interface CancellationService
