/*
 * Wraps KnownServiceTypes as the argument type that ServiceTypesRefresher.execute takes.
 */
package app.ridestatus2

import com.gartara.domain.entity.configuration.KnownServiceTypes

@JvmInline
value class KnownServiceTypesParams(val knownServiceTypes: KnownServiceTypes)
