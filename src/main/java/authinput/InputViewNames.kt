package authinput

/**
 * The input view options under the name the legacy TextualInputView and its form bindings use (TextInputFormBinding,
 * PasswordResetBinding): the same options class.
 */
typealias InputViewOptions = MetaModelInputViewOptions
