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
  /**
   * Repositories are Kind.Factory, unlike the singletons in the other modules. Every request
   * builds a fresh instance, so state kept in one instance is never seen by another consumer.
   */
  @Override
  public Unit invoke(Module module) {
    Kind kind = Kind.Factory;
    Intrinsics.checkNotNullParameter(module, "$this$module");

    // Bindings follow the class passed to BeanDefinition, and the local names match that class.
    // The supplier names differ: here RechargeUseCaseFactory supplies SessionRepository.
    RechargeUseCaseFactory sessionRepositoryFactory = RechargeUseCaseFactory.INSTANCE;
    BeanDefinition rootBeanDefinition = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(SessionRepository.class));
    rootBeanDefinition.setDefinition(sessionRepositoryFactory);
    rootBeanDefinition.setKind(kind);
    // Every repository is registered through the same call with the same arguments. A new
    // repository declared the same way registers identically.
    module.declareDefinition(rootBeanDefinition, new Options(false, false));

    TransactionUseCaseFactory transactionRepositoryFactory = TransactionUseCaseFactory.INSTANCE;
    BeanDefinition rootBeanDefinition2 = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(TransactionRepository.class));
    rootBeanDefinition2.setDefinition(transactionRepositoryFactory);
    rootBeanDefinition2.setKind(kind);
    module.declareDefinition(rootBeanDefinition2, new Options(false, false));

    BalanceUseCaseFactory balanceRepositoryFactory = BalanceUseCaseFactory.INSTANCE;
    BeanDefinition rootBeanDefinition3 = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(BalanceRepository.class));
    rootBeanDefinition3.setDefinition(balanceRepositoryFactory);
    rootBeanDefinition3.setKind(kind);
    module.declareDefinition(rootBeanDefinition3, new Options(false, false));

    InvoiceUseCaseFactory invoiceRepositoryFactory = InvoiceUseCaseFactory.INSTANCE;
    BeanDefinition rootBeanDefinition4 = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(InvoiceRepository.class));
    rootBeanDefinition4.setDefinition(invoiceRepositoryFactory);
    rootBeanDefinition4.setKind(kind);
    module.declareDefinition(rootBeanDefinition4, new Options(false, false));

    PortfolioUseCaseFactory portfolioRepositoryFactory = PortfolioUseCaseFactory.INSTANCE;
    BeanDefinition rootBeanDefinition5 = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(PortfolioRepository.class));
    rootBeanDefinition5.setDefinition(portfolioRepositoryFactory);
    rootBeanDefinition5.setKind(kind);
    module.declareDefinition(rootBeanDefinition5, new Options(false, false));

    // CoordinatorDefinition supplies RechargeRepository. PaymentRepositoryDefinition supplies
    // ActivationRepository, TransactionRepositoryDefinition supplies ActivationLockRepository, and
    // ReceiptRepositoryDefinition supplies ForgotPinRepository.
    CoordinatorDefinition rechargeRepositoryDefinition = CoordinatorDefinition.INSTANCE;
    BeanDefinition rootBeanDefinition6 = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(RechargeRepository.class));
    rootBeanDefinition6.setDefinition(rechargeRepositoryDefinition);
    rootBeanDefinition6.setKind(kind);
    module.declareDefinition(rootBeanDefinition6, new Options(false, false));

    PaymentRepositoryDefinition activationRepositoryDefinition = PaymentRepositoryDefinition.INSTANCE;
    BeanDefinition rootBeanDefinition7 = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(ActivationRepository.class));
    rootBeanDefinition7.setDefinition(activationRepositoryDefinition);
    rootBeanDefinition7.setKind(kind);
    module.declareDefinition(rootBeanDefinition7, new Options(false, false));

    TransactionRepositoryDefinition activationLockRepositoryDefinition = TransactionRepositoryDefinition.INSTANCE;
    BeanDefinition rootBeanDefinition8 = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(ActivationLockRepository.class));
    rootBeanDefinition8.setDefinition(activationLockRepositoryDefinition);
    rootBeanDefinition8.setKind(kind);
    module.declareDefinition(rootBeanDefinition8, new Options(false, false));

    ReceiptRepositoryDefinition forgotPinRepositoryDefinition = ReceiptRepositoryDefinition.INSTANCE;
    BeanDefinition rootBeanDefinition9 = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(ForgotPinRepository.class));
    rootBeanDefinition9.setDefinition(forgotPinRepositoryDefinition);
    rootBeanDefinition9.setKind(kind);
    module.declareDefinition(rootBeanDefinition9, new Options(false, false));

    return Unit.INSTANCE;
  }
}
