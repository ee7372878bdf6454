/*
 * A no-argument Kotlin function bound to one pattern string. The super call describes it as a
 * reference to String.toRegex, and invoke compiles the bound string into a new Regex on each call,
 * which suits a lazy delegate.
 */
package com.m4u.ayla.recharge.ui.transaction.entertainment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

final class PhonePatternFactory extends FunctionReferenceImpl implements Function0 {
    PhonePatternFactory(Object obj) {
        super(0, obj, StringsKt.class, "toRegex", "toRegex(Ljava/lang/String;)Lkotlin/text/Regex;", 1);
    }

    // Compiles the bound pattern string into a Regex.
    @Override
    public final Regex invoke() {
        // The bound object must be a String, or this cast throws ClassCastException.
        String str = (String) this.receiver;
        return new Regex(str);
    }
}
