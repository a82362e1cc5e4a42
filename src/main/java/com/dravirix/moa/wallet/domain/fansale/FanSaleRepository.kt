package com.dravirix.moa.wallet.domain.fansale

/** The fan sale's data; no caller of this program uses a member of it yet. */
interface FanSaleRepository
