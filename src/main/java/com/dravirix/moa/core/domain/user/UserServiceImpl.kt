package com.dravirix.moa.core.domain.user

import com.dravirix.moa.core.api.user.UserService

/**
 * Declares no members, so every UserService member it has comes with a default body.
 */
internal class UserServiceImpl : UserService
