/*
 * Wraps KnownServiceTypes as the argument type that ServiceTypesObserver.execute takes.
 */
package app.ridestatus2

import com.gartara.domain.entity.configuration.KnownServiceTypes

@JvmInline
value class KnownServiceTypesObserverParams(val knownServiceTypes: KnownServiceTypes)
