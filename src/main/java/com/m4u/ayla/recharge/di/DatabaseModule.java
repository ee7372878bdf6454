package com.m4u.ayla.recharge.di;

import com.m4u.ayla.recharge.data.local.PosDatabase;
import com.m4u.ayla.recharge.data.local.dao.ActivationDao;
import com.m4u.ayla.recharge.data.local.dao.ActivationLockDao;
import com.m4u.ayla.recharge.data.local.dao.ProfileDao;
import com.m4u.ayla.recharge.data.local.dao.RechargeDao;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Options;
import org.koin.core.module.Module;

/** Declares the local database and its DAOs as singletons. */
final class DatabaseModule extends Lambda<Unit> implements Function1<Module, Unit> {

  public static final DatabaseModule INSTANCE = new DatabaseModule();

  DatabaseModule() {
    super(1);
  }
  /**
   * Every definition here is a Kind.Single. The container builds each type on its first request
   * and hands out that one instance afterwards.
   */
  @Override
  public Unit invoke(Module module) {
    Kind kind = Kind.Single;
    Intrinsics.checkNotNullParameter(module, "$this$module");

    // A definition is bound to the class passed to its BeanDefinition, not to its supplier's name.
    // Here AuxDaoDefinition supplies ProfileDao; below, PaymentDaoDefinition supplies
    // ActivationDao and ReceiptDaoDefinition supplies ActivationLockDao.
    AuxDaoDefinition auxDaoDefinition = AuxDaoDefinition.INSTANCE;
    BeanDefinition rootBeanDefinition = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(ProfileDao.class));
    rootBeanDefinition.setDefinition(auxDaoDefinition);
    rootBeanDefinition.setKind(kind);
    // Options(false, false) keeps the instance lazy and forbids overriding, so declaring the same
    // class twice fails.
    module.declareDefinition(rootBeanDefinition, new Options(false, false));

    RechargeDaoDefinition rechargeDaoDefinition = RechargeDaoDefinition.INSTANCE;
    BeanDefinition rootBeanDefinition2 = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(RechargeDao.class));
    rootBeanDefinition2.setDefinition(rechargeDaoDefinition);
    rootBeanDefinition2.setKind(kind);
    module.declareDefinition(rootBeanDefinition2, new Options(false, false));

    PaymentDaoDefinition paymentDaoDefinition = PaymentDaoDefinition.INSTANCE;
    BeanDefinition rootBeanDefinition3 = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(ActivationDao.class));
    rootBeanDefinition3.setDefinition(paymentDaoDefinition);
    rootBeanDefinition3.setKind(kind);
    module.declareDefinition(rootBeanDefinition3, new Options(false, false));

    ReceiptDaoDefinition receiptDaoDefinition = ReceiptDaoDefinition.INSTANCE;
    BeanDefinition rootBeanDefinition4 = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(ActivationLockDao.class));
    rootBeanDefinition4.setDefinition(receiptDaoDefinition);
    rootBeanDefinition4.setKind(kind);
    module.declareDefinition(rootBeanDefinition4, new Options(false, false));

    // Declaration order has no dependency meaning, because singles are built lazily on first
    // request. That is why PosDatabase can be declared last.
    PosDatabaseDefinition posDatabaseDefinition = PosDatabaseDefinition.INSTANCE;
    BeanDefinition rootBeanDefinition5 = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(PosDatabase.class));
    rootBeanDefinition5.setDefinition(posDatabaseDefinition);
    rootBeanDefinition5.setKind(kind);
    module.declareDefinition(rootBeanDefinition5, new Options(false, false));

    return Unit.INSTANCE;
  }
}
