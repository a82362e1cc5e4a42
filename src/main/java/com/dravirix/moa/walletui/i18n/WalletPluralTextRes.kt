package com.dravirix.moa.walletui.i18n

/** The wallet UI's own texts that take a count; none is used yet. */
@Suppress("EnumEntryName")
enum class WalletPluralTextRes
