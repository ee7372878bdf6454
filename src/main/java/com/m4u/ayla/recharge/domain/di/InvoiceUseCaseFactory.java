/*
 * Koin definition function for InvoiceUseCase: each call resolves the InvoiceRepository bound in
 * the scope and wraps it in a new InvoiceUseCaseImpl.
 */
package com.m4u.ayla.recharge.domain.di;

import com.m4u.ayla.recharge.data.InvoiceRepository;
import com.m4u.ayla.recharge.service.InvoiceUseCase;
import com.m4u.ayla.recharge.service.InvoiceUseCaseImpl;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class InvoiceUseCaseFactory extends Lambda<InvoiceUseCase> implements Function2<Scope, DefinitionParameters, InvoiceUseCase> {
    /**
     * DomainModuleDefinition uses this as the body of the InvoiceUseCase factory binding.
     */
    public static final InvoiceUseCaseFactory INSTANCE = new InvoiceUseCaseFactory();

    InvoiceUseCaseFactory() {
        super(2);
    }

    @Override
    public final InvoiceUseCase invoke(Scope scope, DefinitionParameters it) {
        Intrinsics.checkParameterIsNotNull(scope, "$this$factory");
        Intrinsics.checkParameterIsNotNull(it, "it");
        // This runs again on every lookup because the binding is a factory, so the repository is
        // fetched anew each time.
        return new InvoiceUseCaseImpl((InvoiceRepository) scope.get(Reflection.getOrCreateKotlinClass(InvoiceRepository.class), null, null));
    }
}
