/*
 * Registers nine repository types with Koin as factories, each under its class with no qualifier.
 * Unlike the singles in ServicesModule and DatabaseModule, a factory runs its callback on every
 * lookup, so each get or inject returns a fresh repository, while any single it resolves stays
 * shared. Koin calls invoke once, when ApiModule initialises repositoryModule.
 */
package com.m4u.ayla.recharge.di;

import com.m4u.ayla.recharge.data.ActivationLockRepository;
import com.m4u.ayla.recharge.data.ActivationRepository;
import com.m4u.ayla.recharge.data.BalanceRepository;
import com.m4u.ayla.recharge.data.ForgotPinRepository;
import com.m4u.ayla.recharge.data.InvoiceRepository;
import com.m4u.ayla.recharge.data.PortfolioRepository;
import com.m4u.ayla.recharge.data.RechargeRepository;
import com.m4u.ayla.recharge.data.SessionRepository;
import com.m4u.ayla.recharge.data.TransactionRepository;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Options;
import org.koin.core.module.Module;

/** Declares the repositories as factories. */
final class RepositoryModule extends Lambda<Unit> implements Function1<Module, Unit> {

  public static final RepositoryModule INSTANCE = new RepositoryModule();

  RepositoryModule() {
    super(1);
  }
  @Override
  public Unit invoke(Module module) {
    // Kind.Factory applies to all nine declarations below; switching to Single would make every
    // caller share one repository object for the container's lifetime.
    Kind kind = Kind.Factory;
    Intrinsics.checkNotNullParameter(module, "$this$module");

    // Keyed by SessionRepository alone; a get that names a qualifier would not match this
    // unqualified definition.
    BeanDefinition sessionRepositoryDefinition = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(SessionRepository.class));
    sessionRepositoryDefinition.setDefinition(SessionRepositoryFactory.INSTANCE);
    sessionRepositoryDefinition.setKind(kind);
    // With override off, a second SessionRepository definition in the container is reported rather
    // than replacing this one.
    module.declareDefinition(sessionRepositoryDefinition, new Options(false, false));

    BeanDefinition transactionRepositoryDefinition = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(TransactionRepository.class));
    transactionRepositoryDefinition.setDefinition(TransactionRepositoryFactory.INSTANCE);
    transactionRepositoryDefinition.setKind(kind);
    module.declareDefinition(transactionRepositoryDefinition, new Options(false, false));

    // One definition per repository type; adding a repository needs its own BeanDefinition here
    // and its own factory callback.
    BeanDefinition balanceRepositoryDefinition = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(BalanceRepository.class));
    balanceRepositoryDefinition.setDefinition(BalanceRepositoryFactory.INSTANCE);
    balanceRepositoryDefinition.setKind(kind);
    module.declareDefinition(balanceRepositoryDefinition, new Options(false, false));

    BeanDefinition invoiceRepositoryDefinition = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(InvoiceRepository.class));
    invoiceRepositoryDefinition.setDefinition(InvoiceRepositoryFactory.INSTANCE);
    invoiceRepositoryDefinition.setKind(kind);
    module.declareDefinition(invoiceRepositoryDefinition, new Options(false, false));

    BeanDefinition portfolioRepositoryDefinition = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(PortfolioRepository.class));
    portfolioRepositoryDefinition.setDefinition(PortfolioRepositoryFactory.INSTANCE);
    portfolioRepositoryDefinition.setKind(kind);
    module.declareDefinition(portfolioRepositoryDefinition, new Options(false, false));

    // Koin keeps no instance for a factory, so a RechargeRepository lives only as long as its
    // caller holds it.
    BeanDefinition rechargeRepositoryDefinition = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(RechargeRepository.class));
    rechargeRepositoryDefinition.setDefinition(RechargeRepositoryFactory.INSTANCE);
    rechargeRepositoryDefinition.setKind(kind);
    module.declareDefinition(rechargeRepositoryDefinition, new Options(false, false));

    BeanDefinition activationRepositoryDefinition = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(ActivationRepository.class));
    activationRepositoryDefinition.setDefinition(ActivationRepositoryFactory.INSTANCE);
    activationRepositoryDefinition.setKind(kind);
    module.declareDefinition(activationRepositoryDefinition, new Options(false, false));

    BeanDefinition activationLockRepositoryDefinition = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(ActivationLockRepository.class));
    activationLockRepositoryDefinition.setDefinition(ActivationLockRepositoryFactory.INSTANCE);
    activationLockRepositoryDefinition.setKind(kind);
    module.declareDefinition(activationLockRepositoryDefinition, new Options(false, false));

    // Declaration order carries no meaning for resolution, since the callbacks run only at lookup
    // time.
    BeanDefinition forgotPinRepositoryDefinition = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(ForgotPinRepository.class));
    forgotPinRepositoryDefinition.setDefinition(ForgotPinRepositoryFactory.INSTANCE);
    forgotPinRepositoryDefinition.setKind(kind);
    module.declareDefinition(forgotPinRepositoryDefinition, new Options(false, false));

    return Unit.INSTANCE;
  }
}
