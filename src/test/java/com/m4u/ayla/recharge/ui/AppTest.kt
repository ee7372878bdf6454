package com.m4u.ayla.recharge.ui

import gateway.GatewayStandIn
import org.junit.After
import org.koin.core.context.stopKoin

/** The real app (manifest's RechargeApplication) against a fresh gateway stand-in. */
abstract class AppTest {
    protected val gateway = GatewayStandIn()

    init {
        System.setProperty("recharge.gateway.url", gateway.start())
    }

    @After
    fun tearDown() {
        stopKoin()
        gateway.shutdown()
        System.clearProperty("recharge.gateway.url")
    }
}
