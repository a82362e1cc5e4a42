package com.dravirix.moa.wallet.api.overlay

/** The overlay campaigns of the wallet; no caller of this program uses a member of it yet. */
interface OverlayService
