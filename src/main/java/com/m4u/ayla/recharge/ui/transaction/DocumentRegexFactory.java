/*
 * Wraps a pattern string as a no-argument function that compiles it into a Regex on each invoke,
 * so it can feed a lazy initializer. The receiver must be a String, or the cast fails.
 */
package com.m4u.ayla.recharge.ui.transaction;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

public final class DocumentRegexFactory extends FunctionReferenceImpl implements Function0 {
    public DocumentRegexFactory(Object obj) {
        super(0, obj, StringsKt.class, "toRegex", "toRegex(Ljava/lang/String;)Lkotlin/text/Regex;", 1);
    }

    @Override
    public final Regex invoke() {
        return new Regex((String) this.receiver);
    }
}
