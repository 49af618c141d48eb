/*
 * Wraps whether the privacy policy was accepted as one boolean.
 */
package com.gartara.domain.entity.privacypolicy

@JvmInline
value class PrivacyPolicyStatus(val accepted: Boolean)
