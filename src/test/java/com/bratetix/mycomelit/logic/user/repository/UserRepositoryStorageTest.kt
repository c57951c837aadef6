/*
 * Checks that UserRepository and DeviceRepository keep their state in the KVStorage named
 * mycomelit and expose it through flows. Each test reads values back through a second repository
 * over a new storage of the same name. This proves a value was written to storage and not only
 * held in memory.
 */
package com.bratetix.mycomelit.logic.user.repository

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.bratetix.extensions.storage.KVStorage
import com.bratetix.mycomelit.logic.device.repository.DeviceRepository
import com.bratetix.mycomelit.logic.user.model.User
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UserRepositoryStorageTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    private fun storage() = KVStorage(context, "mycomelit")

    @Test
    fun aSavedUserIsReadBackAndFollowedByItsFlowUntilLogout() {
        val repository = UserRepository(storage())
        assertNull(repository.user.value)

        val user = User("a@b.c", "secret", "T1", 1_700_000_000_000L)
        repository.save(user)
        repository.setSetupComplete(true)

        assertEquals(user, repository.user.value)
        assertTrue(repository.isSetupComplete.value)
        assertEquals("T1", repository.getToken())
        // A fresh storage over the same preferences decodes the stored JSON.
        assertEquals(user, UserRepository(storage()).getUser())

        repository.delete()
        assertNull(repository.user.value)
        assertFalse(repository.isSetupComplete.value)
        assertNull(UserRepository(storage()).getUser())
        // After delete, getToken returns an empty string, not null.
        assertEquals("", repository.getToken())
    }

    @Test
    fun deviceIdsLiveInOneStoredDeviceThatIsSeededAgainAfterDelete() {
        val repository = DeviceRepository(storage())
        repository.updateClientId("C1")
        repository.updatePushToken("P1")

        assertEquals("C1", repository.device.value?.clientId)
        // The push token is read back through a fresh repository, so it was stored in the same
        // device record as the client id.
        assertEquals("P1", DeviceRepository(storage()).pushToken)

        // delete clears the stored device, and any later update, here the channel id, creates a
        // new one whose client id is empty.
        repository.delete()
        assertNull(repository.device.value)
        repository.updateChannelId("CH1")
        assertEquals("CH1", repository.device.value?.channelId)
        assertEquals("", repository.clientId)
    }
}
