/*
 * Turns each emitted MetaModel into a list of booking detail options. It stores the model on the
 * StepViewModel, appends one option per hint found in the captured requirements, then passes the
 * list to setSteps and calls updateStep with the same requirements.
 */
package app.base;

import com.quavatra.android.fluidhub.common.config.FlavorConfig;
import com.quavatra.android.fluidhub.data.error.ErrorHintParser;
import com.quavatra.biz.api.msc.model.MetaModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class OptionsCollector implements FlowCollector {
    public final StepViewModel this$0;
    public final List requirements;

    public OptionsCollector(StepViewModel stepViewModel, List list) {
        this.this$0 = stepViewModel;
        this.requirements = list;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object obj, Continuation continuation) {
        MetaModel metaModel = (MetaModel) obj;
        this.this$0.setMetaModel(metaModel);
        ArrayList arrayList = new ArrayList();
        List list = this.requirements;
        // Checks run in a fixed order, so options land as profile, payment, SMS, help, then error
        // message.
        if (StepViewModel.Companion.hasConsentsHint(list)) {
            arrayList.add(AccountOption.profileOption);
        }
        if (this.this$0.hasMetaModelHint(list)) {
            arrayList.add(AccountOption.paymentOption);
        }
        // SMS also needs SMS validation enabled in the flavor config; a phone hint alone adds
        // nothing.
        if (StepViewModel.Companion.hasPhoneHint(list) && FlavorConfig.Companion.get().getUsers().getSmsValidationEnabled()) {
            arrayList.add(AccountOption.smsOption);
        }
        if (StepViewModel.Companion.hasDrivingLicenseHint(list)) {
            arrayList.add(AccountOption.helpOption);
        }
        // A non-null id becomes an ErrorMessageOption whose message is that id.
        String findTspId = ErrorHintParser.findTspId(list);
        if (findTspId != null) {
            arrayList.add(new ErrorMessageOption(findTspId));
        }
        this.this$0.setSteps(arrayList);
        this.this$0.updateStep(list);
        return Unit.INSTANCE;
    }
}
