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
    public final Date fromJson(String value) throws ParseException {
        // Only the day is kept. toJson drops the time of day, and parsed dates fall at midnight in
        // the default time zone. Bad text throws ParseException.
        return BrazilianDateFormats.getDateFormat().parse(value);
    }

    @ToJson
    public final String toJson(Date value) {
        return BrazilianDateFormats.getDateFormat().format(value);
    }
}
