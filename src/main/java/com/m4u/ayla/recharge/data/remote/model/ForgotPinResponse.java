/*
 * Wraps the message text from a forgot-PIN response and converts it to the domain ForgotPin by
 * handing that same message to its constructor.
 */
package com.m4u.ayla.recharge.data.remote.model;

import com.m4u.ayla.recharge.data.remote.base.DomainMappable;
import com.m4u.ayla.recharge.domain.model.ForgotPin;

public final class ForgotPinResponse implements DomainMappable<ForgotPin> {
    private final String message;

    public ForgotPinResponse(String message) {
        this.message = message;
    }

    public final String getMessage() {
        return message;
    }

    @Override
    public ForgotPin mapToDomain() {
        return new ForgotPin(message);
    }
}
