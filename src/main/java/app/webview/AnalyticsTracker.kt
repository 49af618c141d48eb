package app.webview

/**
 * Hands on whether a top-level screen is in front (the application's foreground stream).
 */
class AnalyticsTracker(val updateTopLevelFragment: (Boolean) -> Unit)
