/*
 * Pairs a package name with a version string; the class is not Parcelable.
 */
package com.gartara.domain.entity.user

data class AppInfo(val packageName: String, private val currentVersion: String)
