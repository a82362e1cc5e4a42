package com.dravirix.moa.wallet.domain.liveevent

/** The online catalog's data; no caller of this program uses a member of it yet. */
interface OnlineCatalogDataRepository
