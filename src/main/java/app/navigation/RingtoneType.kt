/*
 * Alert tones, each carrying a resource id in ringtoneRaw.
 */
package app.navigation

import app.res.StringIds

enum class RingtoneType(val ringtoneRaw: Int) {
    RingtoneCar(StringIds.labelTertiary),
    RingtoneSaver(StringIds.labelSecondary),
    RingtonePremium(StringIds.labelPrimary)
}
