package de.dravirix.app.components.voucher

import android.app.Application
import android.graphics.Color
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VoucherConfigTest {
    private fun images(vararg ids: String) = ids.map { mapOf("id" to it) }

    private val configMap = mapOf(
        "initialSliderImages" to images("a", "b"),
        "mostPopularCategoryCoverImageUrl" to "https://localhost/popular.png",
        "categories" to listOf(
            mapOf("localizedName" to "Birthday", "coverImageUrl" to "https://localhost/birthday.png", "images" to images("c", "b")),
        ),
        "characterWhiteList" to "abc",
        "ticketHeaderHexColor" to "#FF0000",
        "text" to mapOf("defaultText" to "Enjoy", "maxLength" to 100.0, "visible" to false),
    )

    @Test
    fun aVoucherMapIsParsedWithTheMostPopularCategoryFirst() {
        val config = VoucherConfig.parsFromMap(configMap, "Most popular")

        assertEquals(listOf("Most popular", "Birthday"), config.categories.map { it.localizedName })
        assertSame(config.initialSliders, config.categories[0].images)
        assertEquals("https://localhost/popular.png", config.categories[0].coverImageUrl)
        assertEquals(Color.RED, config.ticketHeaderColor)
        assertEquals("Enjoy", config.defaultText)
        assertEquals(true, config.editable)
        assertEquals(100, config.maxLength)
        assertFalse(config.visible)

        // An image of a category comes to the front of the sliders, in place of one with its id.
        val image = config.addImage2InitialSliders("b")
        assertSame(config.categories[1].images[1], image)
        assertEquals(listOf("b", "a"), config.initialSliders.map { it.id })
        assertNull(config.addImage2InitialSliders("x"))
    }

    @Test
    fun aConfigWithoutHeaderColorOrNoMapGivesNone() {
        assertNull(VoucherConfig.parsFromMap(configMap - "ticketHeaderHexColor", "Most popular"))
        assertNull(VoucherConfig.parsFromMap(emptyMap(), "Most popular"))
    }
}
