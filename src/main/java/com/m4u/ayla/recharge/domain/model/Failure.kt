/*
 * The failing variant of Result, which carries an Error and has Nothing as its type argument.
 */
package com.m4u.ayla.recharge.domain.model

data class Failure(val error: Error) : Result<Nothing>()
