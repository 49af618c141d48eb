/*
 * Wraps an optional SupportInfo value, which may be null.
 */
package com.gartara.domain.entity.supportinfo

import com.gartara.domain.entity.user.SupportInfo

data class SupportInfoData(val data: SupportInfo?)
