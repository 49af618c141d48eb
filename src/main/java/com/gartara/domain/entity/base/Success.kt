/*
 * Inline wrapper carrying only an integer success code.
 */
package com.gartara.domain.entity.base

@JvmInline
value class Success(val code: Int)
