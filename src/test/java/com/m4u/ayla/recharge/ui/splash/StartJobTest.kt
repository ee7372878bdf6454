/*
 * Tests start-up through the real application class under Robolectric. The first test checks that
 * Koin can resolve each of its root definitions and that the unique periodic work is queued. The
 * second shows the splash choosing a route: a new terminal goes to the token screen and an
 * activated one to welcome. splashRoutesTo builds a fresh splash on each call, so the second test
 * can call it before and after an activation and compare the two routes.
 */
package com.m4u.ayla.recharge.ui.splash

import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.m4u.ayla.recharge.RechargeApplication
import com.m4u.ayla.recharge.ui.AppDriver.activate
import com.m4u.ayla.recharge.ui.AppDriver.idle
import com.m4u.ayla.recharge.ui.AppDriver.waitUntil
import com.m4u.ayla.recharge.ui.AppTest
import com.m4u.ayla.recharge.ui.activation.TokenActivity
import com.m4u.ayla.recharge.ui.welcome.WelcomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.time.Duration

/** Job 1: the real RechargeApplication starts Koin and the periodic work; the splash routes. */
@RunWith(RobolectricTestRunner::class)
class StartJobTest : AppTest() {

    /**
     * Builds and resumes a new SplashActivity on each call, lets two seconds of idle time pass,
     * and then returns the class of the activity it launched. The splash must also be finishing,
     * so it does not stay under the next screen.
     */
    private fun splashRoutesTo(): Class<*> {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        idle(Duration.ofSeconds(2))
        var routed: String? = null
        waitUntil("the splash to route") {
            // Robolectric's nextStartedActivity removes the intent it returns, so the class name
            // is saved in routed rather than read a second time after the wait. An intent with no
            // component counts as not routed yet.
            routed = org.robolectric.Shadows.shadowOf(splash).nextStartedActivity?.component?.className
            routed != null
        }
        assertTrue(splash.isFinishing)
        // The saved name is turned back into a Class so callers can compare it with, for example,
        // TokenActivity::class.java.
        return Class.forName(routed!!)
    }

    @Test
    fun applicationStartsKoinAndPeriodicWork() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is RechargeApplication)
        val koin = GlobalContext.get().koin
        val definitions = koin.rootScope.beanRegistry.getAllDefinitions()
        // Without a lower bound, an empty registry would pass the forEach below vacuously. At
        // least 20 definitions must exist before each one is resolved.
        assertTrue("definitions: ${definitions.size}", definitions.size >= 20)
        // Each definition is fetched by its primary type with no qualifier and no parameters. A
        // dependency that cannot be built fails here, and the type's name becomes the message.
        definitions.forEach { assertNotNull(it.primaryType.toString(), koin.get<Any>(it.primaryType, null, null)) }
        val work = WorkManager.getInstance(app).getWorkInfosForUniqueWork("recharge-periodic-work-task").get()
        assertEquals(1, work.size)
        // Exactly one entry means the unique name was queued once. A periodic job is ENQUEUED
        // between runs and may be RUNNING when checked, so either state passes.
        assertTrue(work[0].state.toString(), work[0].state in setOf(WorkInfo.State.ENQUEUED, WorkInfo.State.RUNNING))
    }

    @Test
    fun splashRoutesANewTerminalToTokenAndAnActivatedOneToWelcome() {
        assertEquals(TokenActivity::class.java, splashRoutesTo())
        // The first call runs before any activation. After activate, a new splash built by the
        // same helper must pick the other route.
        activate(gateway)
        assertEquals(WelcomeActivity::class.java, splashRoutesTo())
    }
}
