package com.dravirix.moa.core.data.trigger

class CoreEventNotifierImpl : EventNotifier
