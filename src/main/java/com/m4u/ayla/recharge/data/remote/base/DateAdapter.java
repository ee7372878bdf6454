package com.m4u.ayla.recharge.data.remote.base;

import com.squareup.moshi.ToJson;
import com.squareup.moshi.FromJson;

import java.text.ParseException;
import java.util.Date;

public final class DateAdapter {
    public static final DateAdapter INSTANCE = new DateAdapter();

    private DateAdapter() {
    }

    @FromJson
    public final synchronized Date fromJson(String value) throws ParseException {
        // Only the day is kept. toJson drops the time of day, and parsed dates fall at midnight in
        // the default time zone. Bad text throws ParseException. The shared format is not
        // thread-safe, so both directions hold this adapter's lock.
        return BrazilianDateFormats.getDateFormat().parse(value);
    }

    @ToJson
    public final synchronized String toJson(Date value) {
        return BrazilianDateFormats.getDateFormat().format(value);
    }
}
