/*
 * Concrete subclass of FenleTroNotifier that adds no members of its own.
 */
package ride

import fenletro.FenleTroNotifier

class FenleTroNotificatorImpl : FenleTroNotifier()
