/*
 * Wraps one request status as the input of the top-up notification use case.
 */
package app.domain.usecase

import app.model4.RequestStatus

data class SetTopUpNotificationStatusParams(val state: RequestStatus)
