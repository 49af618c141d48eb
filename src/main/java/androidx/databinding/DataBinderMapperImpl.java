package androidx.databinding;

/**
 * The mapper that DataBindingUtil looks up, which data binding generates into the app: it merges
 * the app's mapper and, through it, the mappers of every module that the app lists.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.gartara.app.DataBinderMapperImpl());
  }
}
