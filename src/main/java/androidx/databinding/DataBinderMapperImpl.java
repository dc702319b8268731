package androidx.databinding;

/**
 * The mapper DataBindingUtil loads by this name: the app's layouts and those of its libraries.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.app.sefamerve.DataBinderMapperImpl());
    }
}
