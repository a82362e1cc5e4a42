package net.norrorel.cm_sdk_android_v3

import org.junit.Assert.assertEquals
import org.junit.Test

class CMPConsentModelTest {
    @Test
    fun theLayersConsentIsReadWhateverFormItsIdsAndValuesTake() {
        // The unknown top-level key is ignored.
        val model = CMPConsentModel.fromJson(
            """
            {"vendorsList": [{"id": 7, "name": "Vendor", "purposes": ["c1", 2, {"id": "c3"}], "systemid": "s7"}],
             "purposesList": [{"id": "5", "name": "Purpose"}], "metadata": [{"name": "n", "type": "t", "value": 4.5}],
             "consentMode": {"ad_storage": "granted", "analytics_storage": "denied"}, "unknown": 1}
            """
        )
        // A numeric id stays an IntId, a string id a StringId.
        assertEquals(FlexibleId.IntId(7), model.vendorsList.single().id)
        // Purposes given as strings, numbers or objects with an id all become strings.
        assertEquals(listOf("c1", "2", "c3"), model.vendorsList.single().purposes)
        assertEquals(FlexibleId.StringId("5"), model.purposesList.single().id)
        // 4.5 becomes IntValue(4): the fraction is dropped.
        assertEquals(MetadataValue.IntValue(4), model.metadata.single().value)
        assertEquals(mapOf("ad_storage" to "granted", "analytics_storage" to "denied"), model.consentModeSettings())
    }
}
