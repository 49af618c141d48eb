/*
 * Adds nothing to FenleTroNotifier; it gives food repositories a notifier type of their own.
 */
package app.food

import fenletro.FenleTroNotifier

class FoodUpdatesNotificator : FenleTroNotifier()
