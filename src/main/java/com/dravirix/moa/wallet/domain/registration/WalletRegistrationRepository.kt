package com.dravirix.moa.wallet.domain.registration

/** The wallet's push registration; no caller of this program uses a member of it yet. */
interface WalletRegistrationRepository
