/*
 * Declares the domain layer's Koin bindings. When the module is built, invoke adds one bean
 * definition per use case interface, each pointing at its factory function, and one Session
 * definition. Each use case definition has kind Factory, so every lookup runs its factory again
 * and gets a new instance built from repositories resolved at that time. Session is kind Single,
 * so its factory runs once and all callers that resolve it share the result.
 */
package com.m4u.ayla.recharge.domain.di;

import com.m4u.ayla.recharge.service.ActivationUseCase;
import com.m4u.ayla.recharge.service.BalanceUseCase;
import com.m4u.ayla.recharge.service.ForgotPinUseCase;
import com.m4u.ayla.recharge.service.InvoiceUseCase;
import com.m4u.ayla.recharge.service.PinUseCase;
import com.m4u.ayla.recharge.service.PortfolioUseCase;
import com.m4u.ayla.recharge.service.RechargeUseCase;
import com.m4u.ayla.recharge.service.TransactionUseCase;
import com.m4u.ayla.recharge.domain.model.Session;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Options;
import org.koin.core.module.Module;

final class DomainModuleDefinition extends Lambda<Unit> implements Function1<Module, Unit> {
    /**
     * Stateless, and DomainModule passes this instance to module() as the module body.
     */
    public static final DomainModuleDefinition INSTANCE = new DomainModuleDefinition();

    DomainModuleDefinition() {
        // Arity 1, because the only input is the Module receiver.
        super(1);
    }

    @Override
    public Unit invoke(Module module) {
        // Read once and reused for all eight use case definitions.
        Kind factory = Kind.Factory;
        Intrinsics.checkParameterIsNotNull(module, "$this$module");
        // use cases are registered as factories, the session as a single
        BeanDefinition pinDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(PinUseCase.class));
        pinDefinition.setDefinition(PinUseCaseFactory.INSTANCE);
        pinDefinition.setKind(factory);
        // Uses the same Options flags as the Session note below: lazy creation, and no overriding
        // of an earlier PinUseCase binding.
        module.declareDefinition(pinDefinition, new Options(false, false));
        // Repeats the PinUseCase pattern: the interface class is the lookup key and the matching
        // factory builds the implementation.
        BeanDefinition transactionDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(TransactionUseCase.class));
        transactionDefinition.setDefinition(TransactionUseCaseFactory.INSTANCE);
        transactionDefinition.setKind(factory);
        module.declareDefinition(transactionDefinition, new Options(false, false));
        BeanDefinition balanceDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(BalanceUseCase.class));
        balanceDefinition.setDefinition(BalanceUseCaseFactory.INSTANCE);
        balanceDefinition.setKind(factory);
        module.declareDefinition(balanceDefinition, new Options(false, false));
        BeanDefinition invoiceDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(InvoiceUseCase.class));
        invoiceDefinition.setDefinition(InvoiceUseCaseFactory.INSTANCE);
        invoiceDefinition.setKind(factory);
        module.declareDefinition(invoiceDefinition, new Options(false, false));
        BeanDefinition rechargeDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(RechargeUseCase.class));
        rechargeDefinition.setDefinition(RechargeUseCaseFactory.INSTANCE);
        rechargeDefinition.setKind(factory);
        module.declareDefinition(rechargeDefinition, new Options(false, false));
        BeanDefinition portfolioDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(PortfolioUseCase.class));
        portfolioDefinition.setDefinition(PortfolioUseCaseFactory.INSTANCE);
        portfolioDefinition.setKind(factory);
        module.declareDefinition(portfolioDefinition, new Options(false, false));
        BeanDefinition activationDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(ActivationUseCase.class));
        activationDefinition.setDefinition(ActivationUseCaseFactory.INSTANCE);
        activationDefinition.setKind(factory);
        module.declareDefinition(activationDefinition, new Options(false, false));
        BeanDefinition forgotPinDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(ForgotPinUseCase.class));
        forgotPinDefinition.setDefinition(ForgotPinUseCaseFactory.INSTANCE);
        forgotPinDefinition.setKind(factory);
        module.declareDefinition(forgotPinDefinition, new Options(false, false));
        // The kind switches to Single here, and only the Session definition below uses it.
        Kind single = Kind.Single;
        BeanDefinition sessionDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(Session.class));
        // SessionFactory returns a fresh Session built with no arguments, so the shared instance
        // starts from its defaults.
        sessionDefinition.setDefinition(SessionFactory.INSTANCE);
        sessionDefinition.setKind(single);
        // Session is added through module.declareDefinition like the use cases. In Options(false,
        // false), both flags are off: the Session is not created at start and does not override an
        // existing Session definition.
        module.declareDefinition(sessionDefinition, new Options(false, false));
        // Returning Unit completes the module body, and the Module passed in now holds all nine
        // definitions.
        return Unit.INSTANCE;
    }
}
