/*
 * Holds the token returned by a session-creation call and turns it into a domain Session through
 * mapToDomain, passing the token along unchanged.
 */
package com.m4u.ayla.recharge.data.remote.model;

import com.m4u.ayla.recharge.data.remote.base.DomainMappable;
import com.m4u.ayla.recharge.domain.model.Session;

public final class CreateSessionResponse implements DomainMappable<Session> {
    private final String token;

    public CreateSessionResponse(String token) {
        this.token = token;
    }

    public final String getToken() {
        return token;
    }

    @Override
    public Session mapToDomain() {
        return new Session(token);
    }
}
