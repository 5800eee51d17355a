/*
 * Builds two tables from enum ordinal to case number, filled once at class load: payment method
 * info types map to 1 through 5 and card brands to 1 through 4.
 */
package app.payment;

import com.quavatra.biz.api.msc.model.PaymentMethodCardDetails;
import com.quavatra.biz.api.msc.model.PaymentMethodInfoType;

public abstract class PaymentMethodSwitchMaps {
    public static final int[] $SwitchMap$com$quavatra$biz$api$msc$model$PaymentMethodInfoType;
    public static final int[] $SwitchMap$com$quavatra$biz$api$msc$model$PaymentMethodCardDetails$Brand;

    static {
        // Sized by the enum's constant count, so any constant not listed here keeps slot 0.
        int[] infoTypes = new int[PaymentMethodInfoType.values().length];
        // Per-constant try blocks keep the initializer from failing when a constant is absent at
        // run time; that slot simply stays 0.
        try {
            infoTypes[PaymentMethodInfoType.BANK.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            infoTypes[PaymentMethodInfoType.CARD.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            infoTypes[PaymentMethodInfoType.CREDIT_ACCOUNT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            infoTypes[PaymentMethodInfoType.INVOICE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            infoTypes[PaymentMethodInfoType.PAYPAL.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$quavatra$biz$api$msc$model$PaymentMethodInfoType = infoTypes;
        // The brand table gives UNKNOWN its own case 4 rather than leaving it at 0.
        int[] brands = new int[PaymentMethodCardDetails.Brand.values().length];
        try {
            brands[PaymentMethodCardDetails.Brand.AMEX.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            brands[PaymentMethodCardDetails.Brand.MASTERCARD.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            brands[PaymentMethodCardDetails.Brand.VISA.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            brands[PaymentMethodCardDetails.Brand.UNKNOWN.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$quavatra$biz$api$msc$model$PaymentMethodCardDetails$Brand = brands;
    }
}
