package input

/**
 * The options of one legacy text input (TextualInputView.setup) under the name the password form's options are built
 * as: PasswordViewModel's two option values are what its form binding hands to the two inputs.
 */
typealias InputSpec = authinput.InputViewOptions
