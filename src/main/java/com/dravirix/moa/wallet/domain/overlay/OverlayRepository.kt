package com.dravirix.moa.wallet.domain.overlay

/** The overlay campaigns' data; no caller of this program uses a member of it yet. */
interface OverlayRepository
