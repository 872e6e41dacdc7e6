package androidx.databinding;

/**
 * The mapper that DataBindingUtil creates: it hands every layout to the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    /**
     * Every lookup is delegated to the app's own mapper added here.
     */
    DataBinderMapperImpl() {
        addMapper(new com.veltevo.myanmarholybible.DataBinderMapperImpl());
    }
}
