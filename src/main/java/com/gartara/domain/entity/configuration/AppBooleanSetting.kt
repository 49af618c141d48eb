/*
 * Inline wrapper around a single boolean on/off setting.
 */
package com.gartara.domain.entity.configuration

@JvmInline
value class AppBooleanSetting(val isActive: Boolean)
