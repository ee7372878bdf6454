/*
 * Builds the app's Koin definitions: AppModule hands the shared INSTANCE to ModuleKt.module, which
 * runs invoke on the new Module while the AppModule class loads. For each class, invoke builds a
 * BeanDefinition, points it at a stateless factory singleton such as TokenViewModelFactory, sets
 * its kind and declares it on the module. The view-model factories fetch their use cases from the
 * resolving Scope at creation time, so those use cases have to be resolvable there when a view
 * model is requested.
 */
package com.m4u.ayla.recharge.app;

import android.content.SharedPreferences;

import com.m4u.ayla.recharge.ui.activation.TokenViewModel;
import com.m4u.ayla.recharge.ui.authentication.ConfirmPinViewModel;
import com.m4u.ayla.recharge.ui.authentication.ForgotPinViewModel;
import com.m4u.ayla.recharge.ui.recharge.BalanceViewModel;
import com.m4u.ayla.recharge.ui.recharge.RechargeViewModel;
import com.m4u.ayla.recharge.ui.splash.SplashViewModel;
import com.m4u.ayla.recharge.ui.transaction.TransactionViewModel;
import com.m4u.ayla.recharge.ui.welcome.PinViewModel;
import com.m4u.ayla.recharge.ui.welcome.WelcomeViewModel;
import com.m4u.ayla.recharge.ui.invoice.InvoicesViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Options;
import org.koin.core.module.Module;

import org.koin.androidx.viewmodel.dsl.ModuleExtKt;

/**
 * Fills the app's Koin module with ten view-model definitions and one SharedPreferences
 * definition. Every definition is keyed by its class with a null qualifier.
 */
final class AppModuleDefinition extends Lambda<Unit> implements Function1<Module, Unit> {
    /**
     * One shared instance serves every caller, because the class keeps no fields and its result
     * depends only on the Module passed in.
     */
    public static final AppModuleDefinition INSTANCE = new AppModuleDefinition();

    AppModuleDefinition() {
        // The 1 given to Lambda is the arity, matching the single Module argument of Function1.
        super(1);
    }

    /**
     * Each call adds all eleven definitions to the module it receives, so running it twice on one
     * module declares every class twice.
     */
    @Override
    public final Unit invoke(Module module) {
        // Every view model here shares the Factory kind, so each resolution calls its factory
        // again and never hands back an earlier instance.
        Kind factoryKind = Kind.Factory;
        // Throws, naming the receiver $this$module, if a Java caller passes null, before any
        // definition is built.
        Intrinsics.checkNotNullParameter(module, "$this$module");
        // The two leading constructor arguments are null; the Kotlin class passed last is the key
        // that a TokenViewModel lookup matches.
        BeanDefinition tokenDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(TokenViewModel.class));
        // The factory's invoke(Scope, DefinitionParameters) becomes this definition's builder, and
        // the kind set next decides how often Koin calls it.
        tokenDefinition.setDefinition(TokenViewModelFactory.INSTANCE);
        tokenDefinition.setKind(factoryKind);
        // Declaring adds the definition to the module under its class; both Options flags are
        // false here, as in every declaration in this method.
        module.declareDefinition(tokenDefinition, new Options(false, false));
        // Each view-model definition is declared first and then passed to setIsViewModel. Every
        // one of the ten follows this same two-step pattern.
        ModuleExtKt.setIsViewModel(tokenDefinition);
        // Splash through forgot-pin repeat the token steps, each with its own class and factory,
        // so a new view model needs the same four calls followed by setIsViewModel.
        BeanDefinition splashDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(SplashViewModel.class));
        splashDefinition.setDefinition(SplashViewModelFactory.INSTANCE);
        splashDefinition.setKind(factoryKind);
        module.declareDefinition(splashDefinition, new Options(false, false));
        ModuleExtKt.setIsViewModel(splashDefinition);
        BeanDefinition welcomeDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(WelcomeViewModel.class));
        welcomeDefinition.setDefinition(WelcomeViewModelFactory.INSTANCE);
        welcomeDefinition.setKind(factoryKind);
        module.declareDefinition(welcomeDefinition, new Options(false, false));
        ModuleExtKt.setIsViewModel(welcomeDefinition);
        BeanDefinition invoicesDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(InvoicesViewModel.class));
        invoicesDefinition.setDefinition(InvoicesViewModelFactory.INSTANCE);
        invoicesDefinition.setKind(factoryKind);
        module.declareDefinition(invoicesDefinition, new Options(false, false));
        ModuleExtKt.setIsViewModel(invoicesDefinition);
        BeanDefinition pinDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(PinViewModel.class));
        pinDefinition.setDefinition(PinViewModelFactory.INSTANCE);
        pinDefinition.setKind(factoryKind);
        module.declareDefinition(pinDefinition, new Options(false, false));
        ModuleExtKt.setIsViewModel(pinDefinition);
        BeanDefinition confirmPinDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(ConfirmPinViewModel.class));
        confirmPinDefinition.setDefinition(ConfirmPinViewModelFactory.INSTANCE);
        confirmPinDefinition.setKind(factoryKind);
        module.declareDefinition(confirmPinDefinition, new Options(false, false));
        ModuleExtKt.setIsViewModel(confirmPinDefinition);
        BeanDefinition transactionDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(TransactionViewModel.class));
        transactionDefinition.setDefinition(TransactionViewModelFactory.INSTANCE);
        transactionDefinition.setKind(factoryKind);
        module.declareDefinition(transactionDefinition, new Options(false, false));
        ModuleExtKt.setIsViewModel(transactionDefinition);
        BeanDefinition balanceDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(BalanceViewModel.class));
        balanceDefinition.setDefinition(BalanceViewModelFactory.INSTANCE);
        balanceDefinition.setKind(factoryKind);
        module.declareDefinition(balanceDefinition, new Options(false, false));
        ModuleExtKt.setIsViewModel(balanceDefinition);
        BeanDefinition rechargeDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(RechargeViewModel.class));
        rechargeDefinition.setDefinition(RechargeViewModelFactory.INSTANCE);
        rechargeDefinition.setKind(factoryKind);
        module.declareDefinition(rechargeDefinition, new Options(false, false));
        ModuleExtKt.setIsViewModel(rechargeDefinition);
        BeanDefinition forgotPinDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(ForgotPinViewModel.class));
        forgotPinDefinition.setDefinition(ForgotPinViewModelFactory.INSTANCE);
        forgotPinDefinition.setKind(factoryKind);
        module.declareDefinition(forgotPinDefinition, new Options(false, false));
        ModuleExtKt.setIsViewModel(forgotPinDefinition);
        // SharedPreferences is the one Single-kind definition, so all resolutions share one
        // instance.
        Kind singleKind = Kind.Single;
        // The key is the SharedPreferences interface itself, so callers must resolve it by that
        // type and not by an implementation class.
        BeanDefinition preferencesDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(SharedPreferences.class));
        // PreferencesProvider builds the instance; under the Single kind set next, its result is
        // kept and handed to later lookups instead of being rebuilt.
        preferencesDefinition.setDefinition(PreferencesProvider.INSTANCE);
        preferencesDefinition.setKind(singleKind);
        // Unlike the view models, this definition goes to the module directly with Options(false,
        // false) and is never passed to setIsViewModel.
        module.declareDefinition(preferencesDefinition, new Options(false, false));
        // Returns Unit because the module lambda is run only for its registrations.
        return Unit.INSTANCE;
    }
}
