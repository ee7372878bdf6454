/*
 * Fixed set of carrier choices that the domain model can refer to.
 */
package com.m4u.ayla.recharge.domain.model;

public enum Carrier {
    TIM,
    OI,
    VIVO,
    CLARO,
    ALGAR,
    NEXTEL,
    SERCOMTEL,
    CLARO_TV,
    EPAY
}
