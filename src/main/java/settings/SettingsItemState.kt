package settings

import app.ui.interaction.FilterType

// The topics screen's name for the filter of its buttons row.
typealias SettingsItemState = FilterType
