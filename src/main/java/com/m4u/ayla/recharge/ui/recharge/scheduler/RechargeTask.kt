/*
 * WorkManager worker that, when an activation exists, sets that activation's recharge status first
 * to PENDING_UNDO and then to PENDING_CONFIRMATION. Both services are injected lazily from Koin.
 */
package com.m4u.ayla.recharge.ui.recharge.scheduler

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.m4u.ayla.recharge.service.ActivationUseCase
import com.m4u.ayla.recharge.service.RechargeUseCase
import com.m4u.ayla.recharge.domain.model.RechargeStatus
import org.koin.core.KoinComponent
import org.koin.core.inject

class RechargeTask(context: Context,
                   params: WorkerParameters) : CoroutineWorker(context, params), KoinComponent {

    private val rechargeService: RechargeUseCase by inject()

    private val activationService: ActivationUseCase by inject()

    override suspend fun doWork(): Result {
        return try {
            val activation = activationService.getActivation()

            // With no activation nothing is updated and the work still reports success.
            if (activation != null) {
                rechargeService.updateRechargeStatus(
                        activation.dmoEcNumber,
                        activation.logicalNumber,
                        RechargeStatus.PENDING_UNDO
                )
                // Runs only after the first update returns; if that update throws, this one is
                // skipped.
                rechargeService.updateRechargeStatus(
                        activation.dmoEcNumber,
                        activation.logicalNumber,
                        RechargeStatus.PENDING_CONFIRMATION
                )
            }

            Result.success()
        } catch (e: Exception) {
            // Any exception ends the work as failed, so WorkManager does not run it again.
            Result.failure()
        }
    }
}
