package rootcheck

import java.io.File

/**
 * Root detection in the manner of RootBeer: a device counts as rooted when an su binary stands in
 * one of the places where root tools install it.
 */
class RootChecker {

    fun isRooted(): Boolean = SU_PATHS.any { File(it, "su").exists() }

    private companion object {
        val SU_PATHS = listOf(
            "/data/local/",
            "/data/local/bin/",
            "/data/local/xbin/",
            "/sbin/",
            "/su/bin/",
            "/system/bin/",
            "/system/bin/.ext/",
            "/system/bin/failsafe/",
            "/system/sd/xbin/",
            "/system/usr/we-need-root/",
            "/system/xbin/",
            "/cache/",
            "/data/",
            "/dev/",
        )
    }
}
