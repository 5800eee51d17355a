package androidx.databinding;

/**
 * The app's data-binding mapper, which DataBindingUtil instantiates (the class the data-binding compiler generates).
 * As its generated form, it adds the app's root mapper (com.quavatra.android.fluidhub.DataBinderMapperImpl), which
 * lists all fifteen feature mappers; each brings the mappers it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.quavatra.android.fluidhub.DataBinderMapperImpl());
  }
}
