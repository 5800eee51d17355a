package androidx.databinding;

/**
 * The app's data-binding mapper, which DataBindingUtil instantiates (the class the data-binding compiler generates).
 * Its generated form adds the app's root mapper (com.quavatra.android.fluidhub.DataBinderMapperImpl), which lists all
 * fifteen feature mappers; until they all compile it adds the feature mappers that are in the build, and each brings
 * the mappers it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.quavatra.android.fluidhub.ui.feature.account.DataBinderMapperImpl());
    addMapper(new com.quavatra.android.fluidhub.ui.feature.auth.DataBinderMapperImpl());
    addMapper(new com.quavatra.android.fluidhub.ui.feature.billing.DataBinderMapperImpl());
    addMapper(new com.quavatra.android.fluidhub.ui.feature.dialog.DataBinderMapperImpl());
    addMapper(new com.quavatra.android.fluidhub.ui.feature.map.DataBinderMapperImpl());
    addMapper(new com.quavatra.android.fluidhub.ui.feature.nearby.DataBinderMapperImpl());
    addMapper(new com.quavatra.android.fluidhub.ui.feature.web.DataBinderMapperImpl());
    addMapper(new com.quavatra.android.fluidhub.ui.feature.news.DataBinderMapperImpl());
    addMapper(new com.quavatra.android.fluidhub.ui.feature.payment.DataBinderMapperImpl());
    addMapper(new com.quavatra.android.fluidhub.ui.feature.product.legacy.DataBinderMapperImpl());
    addMapper(new com.quavatra.android.fluidhub.ui.legacy.DataBinderMapperImpl());
  }
}
