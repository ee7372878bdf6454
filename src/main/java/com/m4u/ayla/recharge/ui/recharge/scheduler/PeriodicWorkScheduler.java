/*
 * Declares one operation that starts periodic background work.
 */
package com.m4u.ayla.recharge.ui.recharge.scheduler;

public interface PeriodicWorkScheduler {

   void runPeriodicWork();
}
