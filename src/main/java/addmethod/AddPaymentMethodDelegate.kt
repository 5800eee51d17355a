package addmethod

/** The payment method adder under the name the payment screen gives it (app.billing.Exchanger). */
typealias AddPaymentMethodDelegate = app.billing.Exchanger
