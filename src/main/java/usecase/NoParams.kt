package usecase

/**
 * The parameter of use cases that take none. Callers pass Unit (or NoParams, the same value).
 */
typealias NoParams = Unit
