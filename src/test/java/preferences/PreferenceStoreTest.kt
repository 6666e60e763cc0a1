package preferences

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PreferenceStoreTest {

    private val store = PreferenceStore.getInstance(RuntimeEnvironment.getApplication())!!

    @Test
    fun writtenValueIsReadBack() {
        store.putString("driverId", "42")
        assertEquals("42", store.getString("driverId"))
    }

    @Test
    fun unsetKeyReadsDefault() {
        store.clear()
        assertEquals("default", store.getString("driverId"))
    }
}
