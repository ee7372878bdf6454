/*
 * Registers five singleton definitions with Koin: the PosDatabase and four DAO types, each keyed
 * by its class with no qualifier. Koin runs invoke once, when ApiModule builds databaseModule, and
 * nothing is created at that point: each single is made on first lookup by its definition callback
 * and kept for the life of the container. Declaration order therefore sets no constraint between
 * these types, even though the DAOs are declared before the database.
 */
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
  @Override
  public Unit invoke(Module module) {
    // Kind.Single means one shared instance per Koin container, unlike the factories in
    // RepositoryModule.
    Kind kind = Kind.Single;
    Intrinsics.checkNotNullParameter(module, "$this$module");

    // The two nulls leave the definition unqualified and outside any named scope, so a plain get
    // of ProfileDao finds it.
    BeanDefinition profileDaoDefinition = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(ProfileDao.class));
    profileDaoDefinition.setDefinition(ProfileDaoDefinition.INSTANCE);
    profileDaoDefinition.setKind(kind);
    // Options(false, false) keeps it lazy and forbids override, so a second ProfileDao definition
    // in the container is reported instead of silently replacing this one; the same holds for each
    // declaration below.
    module.declareDefinition(profileDaoDefinition, new Options(false, false));

    BeanDefinition rechargeDaoDefinition = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(RechargeDao.class));
    rechargeDaoDefinition.setDefinition(RechargeDaoDefinition.INSTANCE);
    rechargeDaoDefinition.setKind(kind);
    module.declareDefinition(rechargeDaoDefinition, new Options(false, false));

    BeanDefinition activationDaoDefinition = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(ActivationDao.class));
    activationDaoDefinition.setDefinition(ActivationDaoDefinition.INSTANCE);
    activationDaoDefinition.setKind(kind);
    module.declareDefinition(activationDaoDefinition, new Options(false, false));

    BeanDefinition activationLockDaoDefinition = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(ActivationLockDao.class));
    activationLockDaoDefinition.setDefinition(ActivationLockDaoDefinition.INSTANCE);
    activationLockDaoDefinition.setKind(kind);
    module.declareDefinition(activationLockDaoDefinition, new Options(false, false));

    // Declared last, yet like the DAOs it is built by its callback only on first request and then
    // shared.
    BeanDefinition posDatabaseDefinition = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(PosDatabase.class));
    posDatabaseDefinition.setDefinition(PosDatabaseDefinition.INSTANCE);
    posDatabaseDefinition.setKind(kind);
    module.declareDefinition(posDatabaseDefinition, new Options(false, false));

    return Unit.INSTANCE;
  }
}
