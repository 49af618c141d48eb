package com.gartara.data.entity.walletpin

import com.google.gson.annotations.SerializedName as c_2

/**
 * The password is private with no accessor, so Kotlin code cannot read it back once the request is
 * built.
 */
class CreateAccountPinRequest(
        @c_2("password")
        private val password: String
)
