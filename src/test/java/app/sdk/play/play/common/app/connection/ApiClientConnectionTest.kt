/*
 * Drives ApiClientConnection through a ConnectionManager on the main looper, with a TestClient
 * whose connect only records the attempt. Each test reports connection or failure by hand and
 * advances Robolectric's clock to fire the manager's retry, resume-timeout and keep-alive
 * messages. Results heard by status listeners are collected as (error code, endpoint name) pairs.
 */
package app.sdk.play.play.common.app.connection

import android.app.Application
import android.content.Context
import android.content.pm.PackageInfo
import android.os.Handler
import android.os.Looper
import app.sdk.play.play.common.app.ClientBuilder
import app.sdk.play.play.common.app.api.ClientHandle
import app.sdk.play.play.common.app.api.ClientOptions
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.Status
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ApiClientConnectionTest {
    private val context: Application = RuntimeEnvironment.getApplication()
    /**
     * The main looper, so that idle() runs both posted work and delayed messages of this manager's
     * handler.
     */
    private val manager = ConnectionManager(context, Looper.getMainLooper())
    private val settings = ApiSettings<ClientOptions>("Test")
    private val heard = mutableListOf<Pair<Int, String?>>()
    private var needsPlayServices = false
    /**
     * Set by the builder when the connection creates its handle, which happens during the first
     * run().
     */
    private lateinit var client: TestClient

    /** A test API's client: it connects when the test says so. */
    inner class TestClient(private val connection: ApiClientConnection<ClientOptions>) : ClientHandle {
        var connected = false
        var connecting = false
        var connects = 0
        var disconnects = 0
        lateinit var attempt: ConnectionAttempt

        /**
         * Leaves the client connecting until the test calls reportConnected or reportFailure.
         */
        override fun connect(attempt: ConnectionAttempt) {
            connecting = true
            connects++
            this.attempt = attempt
        }

        override fun disconnect() {
            connected = false
            connecting = false
            disconnects++
        }

        override fun isConnected() = connected
        override fun isConnecting() = connecting
        override fun requiresSignIn() = false
        override fun requiresGooglePlayServices() = needsPlayServices
        override fun getClientVersion() = 100
        override fun getEndpointName() = "test.endpoint"
        /**
         * Signs out at once, so the callback runs synchronously.
         */
        override fun signOut(onSignedOut: Runnable) = onSignedOut.run()

        fun reportConnected() {
            connected = true
            connecting = false
            // Reports success the way a real client would, through the connection's onConnected;
            // waiting calls run there.
            connection.onConnected(null)
        }

        fun reportFailure(code: Int) {
            connecting = false
            // Failure travels through the attempt given to connect, which routes it to the
            // connection's failure handling.
            attempt.onComplete(ConnectionResult(code))
        }
    }

    private val builder = object : ClientBuilder<ClientOptions> {
        override fun createClientHandle(looper: Looper, connection: ApiClientConnection<ClientOptions>) =
            TestClient(connection).also { client = it }
        override fun getApiSettings() = settings
        override fun getInstanceId() = 1
        // No sign-in helper; requiresSignIn is false as well.
        override fun createSignInHelper(context: Context, handler: Handler): SignInHelper? = null
    }

    /** A call that stays in flight after it runs while inFlight is set. */
    class TestCall(private val inFlight: Boolean = false) : ApiCall {
        var ran = false
        var failure: Status? = null

        /**
         * An in-flight call stays in the StateHandle after it runs, which keeps the connection
         * from counting as idle.
         */
        override fun prepare(stateHandle: StateHandle, requiresSignIn: Boolean) {
            if (inFlight) stateHandle.add(this)
        }

        override fun execute(connection: ApiClientConnection<*>) {
            ran = true
        }

        override fun fail(status: Status) {
            failure = status
        }
    }

    /**
     * idleFor(0) runs the posted execute without moving the clock, so no delayed message fires.
     */
    private fun run(call: TestCall = TestCall()): TestCall {
        manager.execute(builder, call)
        idle()
        return call
    }

    /**
     * Advancing the clock fires every delayed message that falls due within the given seconds.
     */
    private fun idle(seconds: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /**
     * The connection exists only after a first run(); per the results collected, each listener
     * hears one result.
     */
    private fun listen() = manager.getConnection(settings).addStatusListener { _, result, endpoint -> heard.add(result.errorCode to endpoint) }

    @Test
    fun callWhileDisconnectedRunsOnceTheClientConnects() {
        val call = run()
        assertTrue(client.connecting)
        assertFalse(call.ran)
        listen()
        client.reportConnected()
        assertTrue(call.ran)
        // Success reports the client's endpoint name; failures report null.
        assertEquals(listOf(ConnectionResult.SUCCESS to "test.endpoint"), heard)
    }

    @Test
    fun connectionFailureFailsWaitingCallsOrRetries() {
        val unavailable = run()
        listen()
        // API_UNAVAILABLE fails the waiting call with a status that names the API.
        client.reportFailure(ConnectionResult.API_UNAVAILABLE)
        assertEquals(listOf(ConnectionResult.API_UNAVAILABLE to null), heard)
        assertEquals(17, unavailable.failure!!.statusCode)
        assertEquals("API: Test is not available on this device.", unavailable.failure!!.statusMessage)

        // A new call connects again (2 connects). SERVICE_UPDATING keeps the call waiting and
        // retries after 5 s: still 2 at 4 s, 3 at 5 s.
        val updating = run()
        client.reportFailure(ConnectionResult.SERVICE_UPDATING)
        idle(4)
        assertEquals(2, client.connects)
        idle(1)
        assertEquals(3, client.connects)
        assertNull(updating.failure)

        // A SIGN_IN_REQUIRED result fails the still-waiting call with the very abort status
        // instance.
        client.reportFailure(ConnectionResult.SIGN_IN_REQUIRED)
        assertSame(ConnectionManager.getAbortStatus(), updating.failure)
    }

    @Test
    fun suspendedConnectionResumesOrTimesOut() {
        run()
        client.reportConnected()
        // The client is marked disconnected before the suspension, so the retry 5 s later
        // reconnects it (2 connects).
        client.connected = false
        manager.getConnection(settings).onConnectionSuspended(1)
        idle(5)
        assertEquals(2, client.connects)

        // A call waiting while the client stays unconnected fails with status code 8 once the 120
        // s resume delay passes, and the client is disconnected once.
        val waiting = run()
        idle(120)
        assertEquals(8, waiting.failure!!.statusCode)
        assertEquals(1, client.disconnects)
    }

    @Test
    fun keepAliveDisconnectsOnlyAnIdleClient() {
        // The in-flight call keeps the client connected through the first 10 s keep-alive. Once it
        // is removed, the next keep-alive finds the connection idle and disconnects.
        val call = run(TestCall(inFlight = true))
        client.reportConnected()
        idle(10)
        assertTrue(client.connected)

        manager.getConnection(settings).stateHandle.remove(call)
        idle(10)
        assertFalse(client.connected)
    }

    @Test
    fun clientNeedingPlayServicesConnectsOnlyOnceTheyAreInstalled() {
        needsPlayServices = true
        // Fakes the Play services package at a given version; the client needs version 100.
        fun install(version: Int) = shadowOf(context.packageManager).installPackage(
            PackageInfo().apply { packageName = "com.google.android.gms"; @Suppress("DEPRECATION") versionCode = version })
        // The first run creates the connection before any listener. With no package the result is
        // SERVICE_MISSING, and at version 99 it is SERVICE_VERSION_UPDATE_REQUIRED; in neither
        // case is connect called. Each failing run checks again, so installing version 100 lets
        // the next run connect.
        run()
        listen()
        run()
        install(99)
        listen()
        run()
        assertEquals(listOf(ConnectionResult.SERVICE_MISSING to null, ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED to null), heard)
        assertEquals(0, client.connects)

        install(100)
        run()
        assertEquals(1, client.connects)
    }
}
