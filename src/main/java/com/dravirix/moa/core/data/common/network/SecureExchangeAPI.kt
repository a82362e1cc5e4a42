package com.dravirix.moa.core.data.common.network

/** The secure exchange endpoint; no caller of this program uses a member of it yet. */
interface SecureExchangeAPI
