/*
 * Carries the user and the optional country code that the metadata send needs.
 */
package app.startup

import com.gartara.domain.entity.user.User

data class SendMetaDataParams(val user: User, val countryIso2AlphaCode: String?)
