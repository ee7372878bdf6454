package com.m4u.ayla.recharge.data.remote.base

import com.m4u.ayla.recharge.domain.model.Result
import retrofit2.Response

/*
 * The extension form in which the repositories call the conversions of ApiResponseConversions.
 */

fun <T : DomainMappable<R>, R : Any> Response<T>.toResult(): Result<R> = ApiResponseConversions.toResult(this)

fun <T : DomainMappable<R>, R : Any> Response<List<T>>.toListResult(): Result<List<R>> = ApiResponseConversions.toListResult(this)

fun Response<Void>.toUnitResult(): Result<Unit> = ApiResponseConversions.toUnitResult(this)
