package com.m4u.ayla.recharge.ui.transaction.entertainment;

import i.q.b.Function0;
import i.q.c.j_2;
import i.v.Regex;
import i.v.StringsKt;

/**
 * Turns the pattern string passed to the constructor into a Regex, for use through Lazy.
 */
final class PhonePatternFactory extends j_2 implements Function0<Regex> {
    PhonePatternFactory(Object obj) {
        super(0, obj, StringsKt.class, "toRegex", "toRegex(Ljava/lang/String;)Lkotlin/text/Regex;", 1);
    }

    // Compiles the bound pattern string into a Regex.
    @Override
    public final Regex invoke() {
        // The bound object must be a String. Anything else fails this cast with
        // ClassCastException.
        String str = (String) this.f_3;
        return new Regex(str);
    }
}
