package app.injection2

/**
 * The common type of the feature components that screens get injected (the notification component).
 */
interface InjectionComponent
