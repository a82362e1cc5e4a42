package com.dravirix.moa.core.api.error

enum class CommonErrorMessage : SDKErrorMessage {
    UNKNOWN,
}
