package com.dravirix.moa.wallet.api.liveevent

/** The online catalog's content of an event; no caller of this program uses a member of it yet. */
interface OnlineCatalogDataService
