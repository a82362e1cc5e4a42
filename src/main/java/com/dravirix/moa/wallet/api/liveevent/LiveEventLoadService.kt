package com.dravirix.moa.wallet.api.liveevent

/** Loading the customer's events; no caller of this program uses a member of it yet. */
interface LiveEventLoadService
