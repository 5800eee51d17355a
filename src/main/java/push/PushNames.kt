package push

/** The push-notification target under the name MainActivity imports. */
typealias PushTarget = app.detail.model.PushTarget
