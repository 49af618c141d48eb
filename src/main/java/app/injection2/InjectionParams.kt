package app.injection2

/**
 * The parameters that a host's init takes (AndroidInjectionHost).
 */
interface InjectionParams
