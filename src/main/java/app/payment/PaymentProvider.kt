package app.payment

/**
 * The user's payment methods (list, delete, make default; DI provider 84): the repository the DI spine builds
 * under the name app.language.LanguageRepository on PaymentMethodApi.
 */
typealias PaymentProvider = app.language.LanguageRepository
