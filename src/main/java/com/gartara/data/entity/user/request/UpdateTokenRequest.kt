/*
 * Request body whose fcmToken is serialized under the JSON key "token".
 */
package com.gartara.data.entity.user.request

import com.squareup.moshi.Json

class UpdateTokenRequest(@Json(name = "token") val fcmToken: String)
