/*
 * Builds two lookup tables indexed by ordinal when the class loads, one for card brands and one
 * for payment method types, so a switch can use map[value.ordinal()] as its case number. Each
 * table is sized from values().length, which gives every enum constant a slot. The four listed
 * brands get 1 to 4 and the three listed types get 1 to 3, and any other constant reads 0.
 */
package app.payment5;

import com.quavatra.biz.api.msc.model.PaymentMethod;
import com.quavatra.biz.api.msc.model.PaymentMethodCardDetails;

public abstract class PaymentSwitchMaps
{
	public static final int[] $SwitchMap$com$quavatra$biz$api$msc$model$PaymentMethodCardDetails$Brand;
	public static final int[] $SwitchMap$com$quavatra$biz$api$msc$model$PaymentMethod$Type;

	static
	{
		int[] brandMap = new int[PaymentMethodCardDetails.Brand.values().length];
		try
		{
			// NoSuchFieldError is caught for each constant, so an enum that lacks this constant at
			// run time still yields a table, with that case left at 0.
			brandMap[PaymentMethodCardDetails.Brand.AMEX.ordinal()] = 1;
		}
		catch (NoSuchFieldError ignored)
		{
		}
		try
		{
			brandMap[PaymentMethodCardDetails.Brand.MASTERCARD.ordinal()] = 2;
		}
		catch (NoSuchFieldError ignored)
		{
		}
		try
		{
			brandMap[PaymentMethodCardDetails.Brand.VISA.ordinal()] = 3;
		}
		catch (NoSuchFieldError ignored)
		{
		}
		try
		{
			brandMap[PaymentMethodCardDetails.Brand.UNKNOWN.ordinal()] = 4;
		}
		catch (NoSuchFieldError ignored)
		{
		}
		$SwitchMap$com$quavatra$biz$api$msc$model$PaymentMethodCardDetails$Brand = brandMap;
		int[] typeMap = new int[PaymentMethod.Type.values().length];
		try
		{
			typeMap[PaymentMethod.Type.BANK.ordinal()] = 1;
		}
		catch (NoSuchFieldError ignored)
		{
		}
		try
		{
			typeMap[PaymentMethod.Type.CARD.ordinal()] = 2;
		}
		catch (NoSuchFieldError ignored)
		{
		}
		try
		{
			typeMap[PaymentMethod.Type.INVOICE.ordinal()] = 3;
		}
		catch (NoSuchFieldError ignored)
		{
		}
		$SwitchMap$com$quavatra$biz$api$msc$model$PaymentMethod$Type = typeMap;
	}
}
