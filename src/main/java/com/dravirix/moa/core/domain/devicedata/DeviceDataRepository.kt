package com.dravirix.moa.core.domain.devicedata

/** The device's registration data; no caller of this program uses a member of it yet. */
interface DeviceDataRepository
