package prefs

/**
 * The base of the local data sources, also known as SettingsProvider.
 */
typealias BaseLocalDataSource = SettingsProvider
