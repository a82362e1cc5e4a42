package com.dravirix.moa.core.api.user

/** The user's account in the SDK; no caller of this program uses a member of it yet. */
interface UserService
