package environment2

/**
 * Where EnvironmentManager.fetchEnvironments takes the environments from: DRIVER fetches the
 * driver list (urls-driver.json) and caches it, LOCAL reads only the cached copy.
 */
enum class EnvironmentSource {
    DRIVER,
    LOCAL,
}
