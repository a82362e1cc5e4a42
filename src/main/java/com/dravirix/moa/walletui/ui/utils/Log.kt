package com.dravirix.moa.walletui.ui.utils

/** The wallet UI's logging, to logcat. */
object Log {
    /**
     * Each call forwards to android.util.Log at the same level; a null throwable logs the message
     * alone.
     */
    fun d(tag: String, message: String) {
        android.util.Log.d(tag, message)
    }

    fun i(tag: String, message: String) {
        android.util.Log.i(tag, message)
    }

    fun w(tag: String, message: String, throwable: Throwable? = null) {
        android.util.Log.w(tag, message, throwable)
    }

    fun e(tag: String, message: String, throwable: Throwable? = null) {
        android.util.Log.e(tag, message, throwable)
    }
}
