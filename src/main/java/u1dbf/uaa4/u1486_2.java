package u1dbf.uaa4;

import rx.Subscription;

/**
 * Both methods only forward to the field ᒆ, which is created with the object.
 */
public final class u1486_2 implements Subscription {

    public final rx.internal.subscriptions.SequentialSubscription ᒆ = new rx.internal.subscriptions.SequentialSubscription();

    @Override
    public boolean isUnsubscribed() {
        return ᒆ.isUnsubscribed();
    }

    @Override
    public void unsubscribe() {
        ᒆ.unsubscribe();
    }
}
