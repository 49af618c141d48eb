/*
 * Declares a notifier type used only as a distinct FenleTroNotifier instance for send updates.
 */
package app.ride2

import fenletro.FenleTroNotifier

class SendUpdatesNotificator : FenleTroNotifier()
