package de.dravirix.app.offlineticket.j256

import androidx.test.core.app.ApplicationProvider
import de.dravirix.app.DravirixApplication
import java.io.File
import java.util.Date
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OfflineTicketDatabaseServiceJ256Test {
    private val application: DravirixApplication = ApplicationProvider.getApplicationContext()

    @Test
    fun anOfflineOrderIsStoredFoundAndDeletedByItsOrderId() {
        val service = OfflineTicketDatabaseServiceJ256()
        assertTrue(File(application.filesDir, "offlineticket.db").isFile)
        val tomorrow = Date(System.currentTimeMillis() + 86_400_000)
        service.orderDetailDAO.create(OrderDetail(1, 10, tomorrow))
        service.orderDetailDAO.create(OrderDetail(2, 20, Date(System.currentTimeMillis() - 86_400_000)))
        service.orderDetailSeatDAO.create(OrderDetailSeat(1, 10))
        val barcode = OfflineContent(1, 10, byteArrayOf(1, 2, 3))
        service.offlineContentDAO.create(barcode)
        service.contentEventImageDAO.create(OfflineContentEventImage(2, 20, byteArrayOf(4)))
        service.contentFanticketImageDAO.create(OfflineContentFanticketImage(1, 10, byteArrayOf(5)))

        assertTrue(service.hasOfflineOrder())
        assertArrayEquals(byteArrayOf(1, 2, 3), service.getBytesForImage(OfflineTicketDatabaseServiceJ256.BARCODE_IMAGE_PREFIX + barcode.id))

        assertEquals(1, service.deleteOrderDetailByOrderId(1))
        assertFalse(service.hasOfflineOrder())
        assertNull(service.getBytesForImage(OfflineTicketDatabaseServiceJ256.BARCODE_IMAGE_PREFIX + barcode.id))
        assertEquals(
            "TableSizes : OrderDetail :1, OrderDetailSeat :0, OfflineContent :0, ContentEventImage :1, ContentFanticket :0, UpdateTimestamp :0",
            service.allTableSizeToString(),
        )
        service.close()
    }

    @Test
    fun aNewServiceFindsAndDeletesAStoredOrderBeforeAnyDaoIsAsked() {
        OfflineTicketDatabaseServiceJ256().apply {
            orderDetailDAO.create(OrderDetail(3, 30, Date(System.currentTimeMillis() + 86_400_000)))
        }.close()
        val reader = OfflineTicketDatabaseServiceJ256()
        assertTrue(reader.hasOfflineOrder())
        reader.close()

        val service = OfflineTicketDatabaseServiceJ256()
        assertEquals(1, service.deleteOrderDetailByOrderIdAndEventId(3, 30))
        service.close()
    }
}
