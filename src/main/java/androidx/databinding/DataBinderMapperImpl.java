/*
 * Registers the app package's generated binding mapper with the merged mapper, so data binding can
 * resolve that package's layouts.
 */
package androidx.databinding;

/** The app's root binding mapper (data binding generates it in each app): it joins the app's mappers. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.mitario.translationtool.DataBinderMapperImpl());
    }
}
