/*
 * Stand-in for the runtime-permission request library (RxJava 1), which no registry here serves: turns each item of
 * a trigger stream into a permission request and emits whether all the permissions are granted.
 */
package lib.permissions.request;

import rx.Observable;
import rx.functions.Func1;

public class PermissionTransformer implements Observable.Transformer<Object, Boolean> {
    private final PermissionRequester requester;
    private final String[] permissions;

    public PermissionTransformer(PermissionRequester requester, String... permissions) {
        this.requester = requester;
        this.permissions = permissions;
    }

    @Override
    public Observable<Boolean> call(Observable<Object> trigger) {
        return trigger.flatMap(new Func1<Object, Observable<Boolean>>() {
            @Override
            public Observable<Boolean> call(Object o) {
                return requester.request(permissions);
            }
        });
    }
}
