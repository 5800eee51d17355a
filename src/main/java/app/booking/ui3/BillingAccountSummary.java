/*
 * Renders a billing summary in Jetpack Compose. It first derives a title, a subtitle and a
 * formatted balance from the booking confirmation or the billing account, and keeps each in the
 * composer's remembered slots. It then shows a heading through Text2.Text and passes a remembered
 * callback, a padded modifier and an AccountHeader content lambda holding the three strings to
 * i.d. When z2 is true it adds a spacer and a billing account selection for billingAccount2 and
 * function02. Finally it stores a RideSummaryContent holding every argument as the restart scope's
 * block.
 */
package app.booking.ui3;

import app.availability3.AppHelpers;
import app.booking10.PaymentMethodBookingConfirmation;
import androidx.compose.runtime.ComposerImpl;
import app.callback.RecomposeScope;
import app.common.AppResources;
import androidx.compose.material.TypographyKt;
import app.compose.content2.Text2;
import androidx.compose.material.Typography;
import app.actions2.StringConcat;
import app.format.DisplayFormatter;
import app.lambda.BooleanCallbackLambda;
import app.ui.screens.BindingAdapters;
import androidx.compose.foundation.layout.SpacerKt;
import app.ui.common.ActivityRef;
import app.ui.common.ActivityRefFactory;
import androidx.compose.ui.Modifier.Companion;
import androidx.compose.ui.Modifier;
import app.resources.ResourceStrings;
import app.compose.lambda.ComposableLambdaHelper;

import androidx.compose.runtime.Composer;

import com.quavatra.biz.api.msc.model.AccountBase;
import com.quavatra.biz.api.msc.model.BillingAccount;
import com.quavatra.biz.api.msc.model.BillingCategory;
import com.quavatra.biz.api.msc.model.CompanyBase;
import com.quavatra.biz.api.msc.model.Currency;
import com.quavatra.biz.api.msc.model.UserBase;

import kotlin.jvm.functions.Function0;

public abstract class BillingAccountSummary {

    // Sample account instance, created once and not kept.
    static {
        new BillingAccount("",
                new BillingCategory("", "Mobility Account", "", new Currency("EUR", "Euro", "Euros", null, 8, null),
                null, null, null, null, 240, null), false, new UserBase(null, null, 3, null), 0.0, null,
                Double.valueOf(100.0), null,
                new AccountBase(null, new CompanyBase(null, null, "Company", 3, null), 1, null), null, null, null, 3712,
                null);
    }

    /**
     * composer must be a ComposerImpl, because it is cast without a check.
     * paymentMethodBookingConfirmation takes precedence over billingAccount for the title and
     * subtitle. For example, a confirmation with a null title gives the resources fallback string
     * even when billingAccount has a company name. The balance always comes from billingAccount.
     */
    public static final void showBillingSummary(final PaymentMethodBookingConfirmation paymentMethodBookingConfirmation, final BillingAccount billingAccount, final boolean z, final Function0 function0, final BillingAccount billingAccount2, final Function0 function02, final boolean z2, Composer composer, int i) {
        Double d;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // The title is computed only when the slot comes back as Composer.Companion.empty, and it
        // is then stored with updateRememberedValue. Otherwise the stored value is reused as is,
        // so a later change of arguments does not recompute it here.
        Object rememberedValue = AppHelpers.rememberedValueInGroups(composerImpl, 1788607535, -1149710092);
        String string = null;
        if (rememberedValue == androidx.compose.runtime.Composer.Companion.empty) {
            if (paymentMethodBookingConfirmation != null) {
                CharSequence charSequence = paymentMethodBookingConfirmation.title;
                rememberedValue = charSequence == null ? ResourceStrings.getString(AppResources.resources, 2131888626, "getString(...)") : charSequence;
            } else if (billingAccount != null) {
                AccountBase ownerAccount = billingAccount.getOwnerAccount();
                CompanyBase company = ownerAccount != null ? ownerAccount.getCompany() : null;
                // Without a confirmation, the title is the owner company's short name. A null
                // account, owner account or company yields null.
                rememberedValue = company != null ? company.getShortName() : null;
            } else {
                rememberedValue = null;
            }
            composerImpl.updateRememberedValue(rememberedValue);
        }
        String str = (String) rememberedValue;
        // The subtitle is cached the same way as the title. It is the confirmation subtitle, or a
        // resources fallback when that subtitle is null. Without a confirmation it is the category
        // title, or null.
        Object restartGroup = StringConcat.rememberKeyed(-1149702248, composerImpl, false);
        if (restartGroup == androidx.compose.runtime.Composer.Companion.empty) {
            if (paymentMethodBookingConfirmation != null) {
                CharSequence charSequence2 = paymentMethodBookingConfirmation.subtitle;
                restartGroup = charSequence2 == null ? ResourceStrings.getString(AppResources.resources, 2131886381, "getString(...)") : charSequence2;
            } else if (billingAccount != null) {
                BillingCategory category = billingAccount.getCategory();
                restartGroup = category != null ? category.getTitle() : null;
            } else {
                restartGroup = null;
            }
            composerImpl.updateRememberedValue(restartGroup);
        }
        String str2 = (String) restartGroup;
        Object rememberedValue2 = StringConcat.rememberKeyed(-1149694839, composerImpl, false);
        if (rememberedValue2 == androidx.compose.runtime.Composer.Companion.empty) {
            if (billingAccount != null) {
                d = billingAccount.getAllowanceBalance();
            } else {
                d = null;
            }
            BillingCategory category2 = billingAccount != null ? billingAccount.getCategory() : null;
            Currency currency = category2 != null ? category2.getCurrency() : null;
            // The balance needs both the allowance balance and the category currency. For example,
            // 100.0 with a euro Currency goes to formatCurrencyAmount with false and 12. If either
            // is missing, the stored value is string, still at its initial null.
            if (d != null && currency != null) {
                string = DisplayFormatter.formatCurrencyAmount(d, currency, false, 12);
            }
            composerImpl.updateRememberedValue(string);
            rememberedValue2 = string;
        }
        String str3 = (String) rememberedValue2;
        composerImpl.end(false);
        Text2.Text(com.google.firebase.components.i.K(2131886455, composerImpl), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((Typography) composerImpl.consume(TypographyKt.getLocalTypography())).style, composerImpl, 0, 0, 65534);
        // The same value 12 feeds both the padded modifier and ActivityRefFactory.all, so changing
        // it changes both.
        float f = 12;
        Companion modifierCompanion = Companion.instance;
        Modifier paddedModifier = AppHelpers.paddedModifier(modifierCompanion, f, composerImpl, modifierCompanion, 1.0f);
        ActivityRef all = ActivityRefFactory.all(f);
        // This replace group is closed by the end(false) after the callback is remembered, and the
        // two calls must stay paired.
        composerImpl.startReplaceGroup(-1149672856);
        // Each half reads the flag bits in i for one argument. For z, if (i & 896) is 256, the xor
        // gives 128, so changed is skipped and (i & 384) == 256 makes the half true. If (i & 896)
        // is 0, the xor gives 384 and composerImpl.changed(z) decides. The non-short-circuit |
        // runs both halves on every pass.
        boolean changedInstance = ((((i & 896) ^ 384) > 256 && composerImpl.changed(z)) || (i & 384) == 256)
                | ((((i & 7168) ^ 3072) > 2048 && composerImpl.changedInstance(function0)) || (i & 3072) == 2048);
        Object rememberedValue3 = composerImpl.rememberedValue();
        // The callback captures z and function0, so it is rebuilt when either is reported changed
        // or the slot is still empty.
        if (changedInstance || rememberedValue3 == androidx.compose.runtime.Composer.Companion.empty) {
            rememberedValue3 = new BooleanCallbackLambda(z, function0, 4);
            composerImpl.updateRememberedValue(rememberedValue3);
        }
        composerImpl.end(false);
        // AccountHeader receives the confirmation, the account, z and the three remembered
        // strings, any of which may be null.
        com.google.firebase.components.i.d((Function0) rememberedValue3, paddedModifier, all, 0L, 0.0f, ComposableLambdaHelper.create(182741385, composerImpl, new AccountHeader(paymentMethodBookingConfirmation, billingAccount, z, str, str2, str3)), composerImpl, 805306416, 500);
        // billingAccount2 and function02 are used only in this branch, so with z2 false neither is
        // read.
        if (z2) {
            SpacerKt.Spacer(androidx.compose.foundation.layout.SizeKt.g(modifierCompanion, 8), composerImpl);
            BindingAdapters.selectBillingAccount(function02, billingAccount2, SummaryLambdaSix.summaryLambda, composerImpl, ((i >> 15) & 14) | 448);
        }
        // A null scope means no block is stored. Otherwise the block keeps all eight arguments,
        // including i, for the next run.
        RecomposeScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new RideSummaryContent(paymentMethodBookingConfirmation, billingAccount, z, function0, billingAccount2, function02, z2, i);
        }
    }
}
