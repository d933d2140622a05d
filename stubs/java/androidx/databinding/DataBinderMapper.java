/* Stand-in for the androidx.databinding runtime (not served here): the mapper type the app's mappers extend. */
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

/**
 * Lacks the library's abstract getLayoutId and convertBrIdToString; only the two binder lookups
 * remain.
 */
public abstract class DataBinderMapper {
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId);

    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
