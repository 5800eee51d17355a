package action

// The action button's data under this package's name.
typealias ActionButtonData = actionbutton.ActionButtonData
