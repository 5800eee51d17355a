package app.push

/** The push-settings repository under the name FetchNotificationPreferences and UpdateNotificationPreferences use. */
typealias CopyrightItem = push.PushTokenRegistrar
