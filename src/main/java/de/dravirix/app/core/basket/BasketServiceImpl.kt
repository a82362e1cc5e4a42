package de.dravirix.app.core.basket

import android.content.Context
import com.dravirix.moa.android.core.api.basket.BasketService

/**
 * The basket count as the app keeps it: a put into the basket (the timeslot booking's add to cart)
 * writes the number of tickets in the basket to the "basket" preferences under [KEY_COUNT]; a
 * refresh reads it from there.
 */
class BasketServiceImpl(context: Context) : BasketService {
    private val preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)

    /**
     * Written and read on different threads; Volatile makes each write visible.
     */
    @Volatile
    private var count = 0

    override fun refreshBasketCount() {
        // A missing or negative stored count reads as 0.
        count = preferences.getInt(KEY_COUNT, 0).coerceAtLeast(0)
    }

    override fun getBasketCount(): Int = count

    override fun updateBasketCount(count: Int) {
        // apply writes in the background; the count in memory is set at once. It is stored as
        // given, negatives included; only a refresh clamps them.
        preferences.edit().putInt(KEY_COUNT, count).apply()
        this.count = count
    }

    companion object {
        const val PREFERENCES = "basket"
        const val KEY_COUNT = "count"
    }
}
