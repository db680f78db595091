package app.catalog

// The topics screen's rows and its toolbar menu share one listener.
typealias TopicsActionListener = SettingsItemClickListener
