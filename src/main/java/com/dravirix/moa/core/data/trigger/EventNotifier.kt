package com.dravirix.moa.core.data.trigger

/** Tells the SDK's parts of events; no caller of this program uses a member of it yet. */
interface EventNotifier
