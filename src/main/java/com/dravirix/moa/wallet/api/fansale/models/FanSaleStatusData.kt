package com.dravirix.moa.wallet.api.fansale.models

import com.dravirix.moa.wallet.api.order.models.ResaleStatus

/** A ticket offered on the fan sale ([ResaleStatus.ON_RESALE]) or sold there, with its fan sale page. */
data class FanSaleStatusData(
    val resaleStatus: ResaleStatus,
    val fanSaleUrl: String?,
)
