package androidx.databinding;

/**
 * The mapper DataBindingUtil loads: it adds the app's mapper, which brings in the mappers of the
 * modules it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.obverel.aiznz_new.DataBinderMapperImpl());
  }
}
