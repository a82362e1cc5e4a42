package com.dravirix.moa.wallet.data.liveevent

import com.dravirix.moa.core.data.wallet.LiveEventSQL
import com.dravirix.moa.wallet.api.liveevent.models.LiveEvent
import com.dravirix.moa.wallet.data.common.persistence.mapper.toDomainModel
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** The stored events as domain events. */
class AllLiveEventsFlow(watchAllLiveEvents: Flow<List<LiveEventSQL>?>) :
    Flow<List<LiveEvent>?> by watchAllLiveEvents.map({ rows -> rows?.map { it.toDomainModel() } })

/** One stored event as a domain event; null while it is not stored. */
class LiveEventFlow(watchLiveEvent: Flow<LiveEventSQL?>) :
    Flow<LiveEvent?> by watchLiveEvent.map({ it?.toDomainModel() })

/** Logs what fails in the repository's own coroutines. */
class LiveEventExceptionHandler(private val repository: LiveEventRepositoryImpl) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    // This only logs. The failed job is not retried, and the exception does not reach the caller.
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        repository.logger.e(exception) { "Live event job failed" }
    }
}
