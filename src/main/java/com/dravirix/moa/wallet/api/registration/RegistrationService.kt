package com.dravirix.moa.wallet.api.registration

/** The wallet's push registration; no caller of this program uses a member of it yet. */
interface RegistrationService
