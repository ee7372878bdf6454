/*
 * Holds the remote result of a recharge and turns it into the domain Recharge through mapToDomain.
 */
package com.m4u.ayla.recharge.data.remote.model

import com.m4u.ayla.recharge.data.remote.base.DomainMappable
import com.m4u.ayla.recharge.domain.model.Recharge

data class RechargeResponse(
    val rechargeNsu: Long,
    val balanceAmount: Int,
    val hasPendingInvoices: Boolean,
    val receiptMessage: String?,
) : DomainMappable<Recharge> {
    /**
     * Arguments are passed by position: a null receiptMessage becomes an empty string, and the
     * third argument is always 0L because this response has no field for it.
     */
    override fun mapToDomain(): Recharge = Recharge(
        receiptMessage.orEmpty(),
        balanceAmount,
        0L,
        rechargeNsu,
        hasPendingInvoices
    )
}
