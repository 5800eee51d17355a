package settings

// The notification preferences (DI provider 83, push.PushTokenRegistrar) under the name the search agents screen uses.
typealias NotificationSettingsProvider = app.push.PushSettingsRepository
