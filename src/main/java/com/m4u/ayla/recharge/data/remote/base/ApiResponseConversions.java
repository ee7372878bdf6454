/*
 * Turns Retrofit responses into domain Result values. A successful body is mapped through
 * DomainMappable into a Success. A failed response with an error body becomes a Failure carrying
 * an Error that parseError reads with the shared Moshi instance. Anything else yields one shared
 * fallback Failure. toResult, toListResult and toUnitResult repeat this flow for a single object,
 * a list and a call with no body, and each closes the error body after reading it, on both the
 * normal and the throwing path.
 */
package com.m4u.ayla.recharge.data.remote.base;

import com.m4u.ayla.recharge.di.ApiModule;
import com.m4u.ayla.recharge.domain.model.Error;
import com.m4u.ayla.recharge.domain.model.Failure;
import com.m4u.ayla.recharge.domain.model.Result;
import com.m4u.ayla.recharge.domain.model.Success;

import com.squareup.moshi.Moshi;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.io.CloseableKt;

import okhttp3.ResponseBody;

import java.io.IOException;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public final class ApiResponseConversions {
    /**
     * Built once from ApiModule and reused by every parseError call.
     */
    private static final Moshi moshi;
    // Returned when a response has neither a usable body nor an error body.
    private static final Failure unexpectedErrorFailure;

    static {
        moshi = ApiModule.createMoshi();
        // Every caller that reaches the fallback receives this same Failure object.
        unexpectedErrorFailure = new Failure(new Error(666, 0, "Erro inesperado", "Houve um erro inesperado em nossos sistemas, por favor tente novamente mais tarde."));
    }

    public static final Error parseError(int httpCode, ResponseBody body) throws IOException {
        // string() reads the whole body, so it cannot be read again. Malformed JSON makes fromJson
        // throw, and that exception reaches the caller.
        String json = body.string();
        if (!(json == null || json.length() == 0)) {
            Error error = (Error) moshi.adapter(Error.class).fromJson(json);
            // fromJson gives null for a JSON null literal, which falls through to the bare Error
            // below.
            if (error != null) {
                // The HTTP status comes from the response code, not from the JSON.
                error.setHttpError(httpCode);
                return error;
            }
        }
        // Example: a 503 with an empty body yields an Error built with 0 first, 503 second and
        // null texts.
        return new Error(0, httpCode, null, null);
    }

    /**
     * When isSuccessful() is true but the body is null, the second branch is skipped and the shared
     * unexpectedErrorFailure is returned. The same happens when a failed response has no error
     * body.
     */
    public static final <T extends DomainMappable<R>, R> Result<R> toResult(Response<T> response) throws IOException {
        if (response.isSuccessful()) {
            Object body = response.body();
            if (body != null) {
                // The cast is unchecked. T is bound to DomainMappable<R>, so mapToDomain gives the
                // R that Success wraps.
                DomainMappable<R> domainMappable = (DomainMappable<R>) body;
                R value = domainMappable.mapToDomain();
                return new Success<>(value);
            }
        }
        if (!response.isSuccessful()) {
            ResponseBody errorBody = response.errorBody();
            if (errorBody != null) {
                Failure failure;
                try {
                    Error error = parseError(response.code(), errorBody);
                    failure = new Failure(error);
                } catch (Throwable throwable) {
                    // The error body is closed even when parsing it fails.
                    CloseableKt.closeFinally(errorBody, throwable);
                    throw throwable;
                }
                // closeFinally with null simply closes the body on the normal path.
                CloseableKt.closeFinally(errorBody, null);
                return failure;
            }
        }
        return unexpectedErrorFailure;
    }

    public static final <T extends List<? extends DomainMappable<R>>, R> Result<List<R>> toListResult(Response<T> response) throws IOException {
        if (response.isSuccessful()) {
            Object body = response.body();
            if (body != null) {
                Iterable<? extends DomainMappable<R>> iterable = (List<? extends DomainMappable<R>>) body;
                // The body is a List, so its size presizes the array and 10 is used only for
                // collections without a size. Example: a body of 3 items maps to 3 values in the
                // same order.
                List<R> values = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                for (DomainMappable<R> item : iterable) {
                    values.add(item.mapToDomain());
                }
                // An empty list body still gives a Success holding an empty list.
                return new Success<>(values);
            }
        }
        if (!response.isSuccessful()) {
            ResponseBody errorBody = response.errorBody();
            if (errorBody != null) {
                Failure failure;
                try {
                    Error error = parseError(response.code(), errorBody);
                    failure = new Failure(error);
                } catch (Throwable throwable) {
                    CloseableKt.closeFinally(errorBody, throwable);
                    throw throwable;
                }
                CloseableKt.closeFinally(errorBody, null);
                return failure;
            }
        }
        return unexpectedErrorFailure;
    }

    /**
     * The body is ignored when isSuccessful() is true, so a successful response with no body is a Success
     * here, unlike in toResult.
     */
    public static final Result<Unit> toUnitResult(Response<Void> response) throws IOException {
        Result result;
        if (response.isSuccessful()) {
            return new Success<>(Unit.INSTANCE);
        }
        ResponseBody errorBody = response.errorBody();
        Failure failure = null;
        if (errorBody != null) {
            try {
                failure = new Failure(parseError(response.code(), errorBody));
            } catch (Throwable throwable) {
                CloseableKt.closeFinally(errorBody, throwable);
                throw throwable;
            }
            CloseableKt.closeFinally(errorBody, null);
        }
        // With no error body, failure stays null, which selects the shared fallback.
        if (failure == null) {
            result = unexpectedErrorFailure;
        } else {
            result = failure;
        }
        return result;
    }
}
