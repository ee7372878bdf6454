package com.m4u.ayla.recharge.di3;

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

import outline.di.module.support.ModuleOutline;

/**
 * Registers eight use cases and Session, each keyed by its interface class. No repository is
 * declared here, so every repository the factories need must come from another loaded module.
 */
final class RechargeModuleDefinition extends Lambda implements Function1<Module, Unit> {
    public static final RechargeModuleDefinition INSTANCE = new RechargeModuleDefinition();

    RechargeModuleDefinition() {
        super(1);
    }

    @Override
    public Unit invoke(Module module) {
        // This one Kind.Factory value is reused for all eight use-case definitions.
        Kind factory = Kind.Factory;
        Intrinsics.f(module, "$this$module");
        // use cases are registered as factories, the session as a single
        BeanDefinition pinDefinition = new BeanDefinition<>(null, null, Reflection.b(PinUseCase.class));
        // Every block repeats this same four-line sequence with its own interface class and
        // INSTANCE. A new use case needs all four lines, including the declare call.
        pinDefinition.i(LoginUseCaseFactory.INSTANCE);
        pinDefinition.j(factory);
        ModuleOutline.declareDefinition(false, false, 1, module, pinDefinition);
        BeanDefinition transactionDefinition = new BeanDefinition<>(null, null, Reflection.b(TransactionUseCase.class));
        transactionDefinition.i(TransactionUseCaseFactory.INSTANCE);
        transactionDefinition.j(factory);
        ModuleOutline.declareDefinition(false, false, 1, module, transactionDefinition);
        BeanDefinition balanceDefinition = new BeanDefinition<>(null, null, Reflection.b(BalanceUseCase.class));
        balanceDefinition.i(BalanceUseCaseFactory.INSTANCE);
        balanceDefinition.j(factory);
        ModuleOutline.declareDefinition(false, false, 1, module, balanceDefinition);
        BeanDefinition invoiceDefinition = new BeanDefinition<>(null, null, Reflection.b(InvoiceUseCase.class));
        invoiceDefinition.i(InvoiceUseCaseFactory.INSTANCE);
        invoiceDefinition.j(factory);
        ModuleOutline.declareDefinition(false, false, 1, module, invoiceDefinition);
        BeanDefinition rechargeDefinition = new BeanDefinition<>(null, null, Reflection.b(RechargeUseCase.class));
        rechargeDefinition.i(RechargeUseCaseFactory.INSTANCE);
        rechargeDefinition.j(factory);
        ModuleOutline.declareDefinition(false, false, 1, module, rechargeDefinition);
        BeanDefinition portfolioDefinition = new BeanDefinition<>(null, null, Reflection.b(PortfolioUseCase.class));
        portfolioDefinition.i(PortfolioUseCaseFactory.INSTANCE);
        portfolioDefinition.j(factory);
        ModuleOutline.declareDefinition(false, false, 1, module, portfolioDefinition);
        // This factory pulls two repositories from the scope, so both must be registered elsewhere
        // before an ActivationUseCase is requested.
        BeanDefinition activationDefinition = new BeanDefinition<>(null, null, Reflection.b(ActivationUseCase.class));
        activationDefinition.i(ActivationUseCaseFactory.INSTANCE);
        activationDefinition.j(factory);
        ModuleOutline.declareDefinition(false, false, 1, module, activationDefinition);
        BeanDefinition forgotPinDefinition = new BeanDefinition<>(null, null, Reflection.b(ForgotPinUseCase.class));
        forgotPinDefinition.i(ForgotPinUseCaseFactory.INSTANCE);
        forgotPinDefinition.j(factory);
        ModuleOutline.declareDefinition(false, false, 1, module, forgotPinDefinition);
        // Session alone uses Kind.Single, so one instance is shared by every consumer instead of
        // being rebuilt per request.
        Kind single = Kind.Single;
        BeanDefinition sessionDefinition = new BeanDefinition<>(null, null, Reflection.b(Session.class));
        sessionDefinition.i(SessionFactory.INSTANCE);
        sessionDefinition.j(single);
        // Session is added through module.a rather than declareDefinition. In Options(false,
        // false), both flags are off: the Session is not created at start and does not override an
        // existing Session definition.
        module.a(sessionDefinition, new Options(false, false));
        return Unit.INSTANCE;
    }
}
