/*
 * Inline value class that wraps one ServiceDispatch as a distinct parameter type.
 */
package app.ridestatus2

import com.gartara.domain.entity.realtimestatus.ServiceDispatch

@JvmInline
value class ServiceDispatchParams(val serviceDispatch: ServiceDispatch)
