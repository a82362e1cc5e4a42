package com.dravirix.moa.core.data.common

/** SQLite keeps booleans as integers: 1 is true, anything else false. */
fun getBoolValue(value: Long): Boolean = value == 1L
