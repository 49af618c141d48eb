/*
 * Injection component exposing the notification interactor together with its UI counterpart.
 */
package notification

import app.injection2.InjectionComponent

interface NotificationComponent: InjectionComponent {
  val interactor: NotificationInteractor

  val uiInteractor: NotificationUi
}
