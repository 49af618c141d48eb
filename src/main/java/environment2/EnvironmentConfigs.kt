/*
 * Groups the staging, preview and production configurations with an update timestamp, and picks
 * one of them by EnvironmentType.
 */
package environment2

data class EnvironmentConfigs(
    val environmentStaging: EnvironmentConfig?,
    val environmentPreview: EnvironmentConfig?,
    val environmentProduction: EnvironmentConfig?,
    val lastUpdatedAt: Long,
) {
    /**
     * Recomputed on each access; always three entries in staging, preview, production order,
     * keeping nulls for missing environments.
     */
    val allEnvironments: List<EnvironmentConfig?>
        get() = listOf(
            environmentStaging, environmentPreview, environmentProduction,
        )

    fun getProductionEnvironment(): EnvironmentConfig? {
        return getEnvironment(EnvironmentType.Production)
    }

    fun getEnvironment(environmentType: EnvironmentType): EnvironmentConfig? {
        // The when has no else, so it must cover every EnvironmentType; adding a constant requires
        // a branch here.
        return when (environmentType) {
            EnvironmentType.Staging -> environmentStaging
            EnvironmentType.Preview -> environmentPreview
            EnvironmentType.Production -> environmentProduction
        }
    }

    /**
     * Custom label SBEnvironments; nested configurations print through their own toString.
     */
    override fun toString(): String {
        return "SBEnvironments(environmentStaging=" + environmentStaging +
            ", environmentPreview=" + environmentPreview +
            ", environmentProduction=" + environmentProduction +
            ", lastUpdatedAt=" + lastUpdatedAt + ")"
    }

}
