package com.m4u.ayla.recharge.service;

import com.m4u.ayla.recharge.data.ForgotPinRepository;
import com.m4u.ayla.recharge.domain.model.ForgotPin;
import com.m4u.ayla.recharge.domain.model.Result;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Default application service implementation that delegates Forgot PIN work to a repository.
 */
public final class ForgotPinUseCaseImpl implements ForgotPinUseCase {

    /**
     * Every method forwards to this repository unchanged; no check on user id, code or PIN
     * happens here.
     */
    private final ForgotPinRepository forgotPinRepository;

    public ForgotPinUseCaseImpl(final ForgotPinRepository forgotPinRepository) {
        this.forgotPinRepository = forgotPinRepository;
    }

    /**
     * Starts the forgot PIN flow for a customer.
     */
    @Override
    public Object getForgotPin(long userId, final Continuation<? super Result<ForgotPin>> $completion) {
        return this.forgotPinRepository.getForgotPin(userId, $completion);
    }

    /**
     * Verifies the forgot PIN code.
     */
    @Override
    public Object verifyForgotPin(long userId, final String code,
                                  final Continuation<? super Result<Unit>> $completion) {
        return this.forgotPinRepository.verifyForgotPin(userId, code, $completion);
    }

    /**
     * Sets a new PIN using the forgot PIN code.
     */
    @Override
    public Object resetPin(long userId, final String pin, final String code,
                           final Continuation<? super Result<Unit>> $completion) {
        // Nothing here requires verifyForgotPin to have succeeded first; the repository takes the
        // code before the PIN.
        return this.forgotPinRepository.resetPin(userId, code, pin, $completion);
    }
}
