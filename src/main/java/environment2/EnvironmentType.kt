package environment2

/**
 * The backend environments the app can point at. The constant names are what the environment
 * store keeps (parseEnvironmentType reads them back); displayName is what screens show.
 */
enum class EnvironmentType(val displayName: String) {
    Staging("Staging"),
    Preview("Preview"),
    Production("Production"),
}
