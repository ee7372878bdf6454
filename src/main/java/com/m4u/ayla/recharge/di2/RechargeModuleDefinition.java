package com.m4u.ayla.recharge.di2;

import android.content.SharedPreferences;

import com.m4u.ayla.recharge.core.AppKoinHelper;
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

import generated.koin.shared.outline.KoinOutline;

import i.Unit;
import i.q.b.Function1;
import i.q.c.Intrinsics;
import i.q.c.Lambda;
import i.q.c.Reflection;

import l.a.c.e.BeanDefinition;
import l.a.c.e.Kind;
import l.a.c.e.Options;
import l.a.c.i.Module;

/**
 * Fills the recharge Koin module with ten view-model definitions and one SharedPreferences
 * definition. Every definition is keyed by its class with a null qualifier.
 */
final class RechargeModuleDefinition extends Lambda implements Function1<Module, Unit> {
    public static final RechargeModuleDefinition INSTANCE = new RechargeModuleDefinition();

    RechargeModuleDefinition() {
        super(1);
    }

    @Override
    public final Unit invoke(Module module) {
        // Every view model here shares the Factory kind, so each resolution calls its factory
        // again and never hands back an earlier instance.
        Kind factoryKind = Kind.Factory;
        Intrinsics.e(module, "$this$module");
        // Factory names do not match the classes they serve. For example,
        // ActivationViewModelFactory serves TokenViewModel and RechargeViewModelFactory serves
        // BalanceViewModel. Go by the class key when changing a binding.
        ActivationViewModelFactory activationFactory = ActivationViewModelFactory.INSTANCE;
        BeanDefinition tokenDefinition = new BeanDefinition<>(null, null, Reflection.b(TokenViewModel.class));
        tokenDefinition.i(activationFactory);
        tokenDefinition.j(factoryKind);
        KoinOutline.declareDefinition(false, false, 1, module, tokenDefinition);
        // Each view-model definition is declared first and then passed to setIsViewModel. Every
        // one of the ten follows this same two-step pattern.
        AppKoinHelper.setIsViewModel(tokenDefinition);
        SplashViewModelFactory splashFactory = SplashViewModelFactory.INSTANCE;
        BeanDefinition splashDefinition = new BeanDefinition<>(null, null, Reflection.b(SplashViewModel.class));
        splashDefinition.i(splashFactory);
        splashDefinition.j(factoryKind);
        KoinOutline.declareDefinition(false, false, 1, module, splashDefinition);
        AppKoinHelper.setIsViewModel(splashDefinition);
        WelcomeViewModelFactory welcomeFactory = WelcomeViewModelFactory.INSTANCE;
        BeanDefinition welcomeDefinition = new BeanDefinition<>(null, null, Reflection.b(WelcomeViewModel.class));
        welcomeDefinition.i(welcomeFactory);
        welcomeDefinition.j(factoryKind);
        KoinOutline.declareDefinition(false, false, 1, module, welcomeDefinition);
        AppKoinHelper.setIsViewModel(welcomeDefinition);
        InvoiceViewModelFactory invoiceFactory = InvoiceViewModelFactory.INSTANCE;
        BeanDefinition invoicesDefinition = new BeanDefinition<>(null, null, Reflection.b(InvoicesViewModel.class));
        invoicesDefinition.i(invoiceFactory);
        invoicesDefinition.j(factoryKind);
        KoinOutline.declareDefinition(false, false, 1, module, invoicesDefinition);
        AppKoinHelper.setIsViewModel(invoicesDefinition);
        WelcomeStartViewModelFactory welcomeStartFactory = WelcomeStartViewModelFactory.INSTANCE;
        BeanDefinition pinDefinition = new BeanDefinition<>(null, null, Reflection.b(PinViewModel.class));
        pinDefinition.i(welcomeStartFactory);
        pinDefinition.j(factoryKind);
        KoinOutline.declareDefinition(false, false, 1, module, pinDefinition);
        AppKoinHelper.setIsViewModel(pinDefinition);
        AuthenticationViewModelFactory authenticationFactory = AuthenticationViewModelFactory.INSTANCE;
        BeanDefinition confirmPinDefinition = new BeanDefinition<>(null, null, Reflection.b(ConfirmPinViewModel.class));
        confirmPinDefinition.i(authenticationFactory);
        confirmPinDefinition.j(factoryKind);
        KoinOutline.declareDefinition(false, false, 1, module, confirmPinDefinition);
        AppKoinHelper.setIsViewModel(confirmPinDefinition);
        TransactionViewModelFactory transactionFactory = TransactionViewModelFactory.INSTANCE;
        BeanDefinition transactionDefinition = new BeanDefinition<>(null, null, Reflection.b(TransactionViewModel.class));
        transactionDefinition.i(transactionFactory);
        transactionDefinition.j(factoryKind);
        KoinOutline.declareDefinition(false, false, 1, module, transactionDefinition);
        AppKoinHelper.setIsViewModel(transactionDefinition);
        RechargeViewModelFactory rechargeFactory = RechargeViewModelFactory.INSTANCE;
        BeanDefinition balanceDefinition = new BeanDefinition<>(null, null, Reflection.b(BalanceViewModel.class));
        balanceDefinition.i(rechargeFactory);
        balanceDefinition.j(factoryKind);
        KoinOutline.declareDefinition(false, false, 1, module, balanceDefinition);
        AppKoinHelper.setIsViewModel(balanceDefinition);
        RechargeConfirmViewModelFactory rechargeConfirmFactory = RechargeConfirmViewModelFactory.INSTANCE;
        BeanDefinition rechargeDefinition = new BeanDefinition<>(null, null, Reflection.b(RechargeViewModel.class));
        rechargeDefinition.i(rechargeConfirmFactory);
        rechargeDefinition.j(factoryKind);
        KoinOutline.declareDefinition(false, false, 1, module, rechargeDefinition);
        AppKoinHelper.setIsViewModel(rechargeDefinition);
        AuthenticationLoginViewModelFactory authenticationLoginFactory = AuthenticationLoginViewModelFactory.INSTANCE;
        BeanDefinition forgotPinDefinition = new BeanDefinition<>(null, null, Reflection.b(ForgotPinViewModel.class));
        forgotPinDefinition.i(authenticationLoginFactory);
        forgotPinDefinition.j(factoryKind);
        KoinOutline.declareDefinition(false, false, 1, module, forgotPinDefinition);
        AppKoinHelper.setIsViewModel(forgotPinDefinition);
        // SharedPreferences is the one Single-kind definition, so all resolutions share one
        // instance.
        PreferencesProvider preferencesProvider = PreferencesProvider.INSTANCE;
        Kind singleKind = Kind.Single;
        BeanDefinition preferencesDefinition = new BeanDefinition<>(null, null, Reflection.b(SharedPreferences.class));
        preferencesDefinition.i(preferencesProvider);
        preferencesDefinition.j(singleKind);
        // Unlike the view models, this definition goes to the module directly with Options(false,
        // false) and is never passed to setIsViewModel.
        module.a(preferencesDefinition, new Options(false, false));
        // Returns Unit because the module lambda is run only for its registrations.
        return Unit.INSTANCE;
    }
}
