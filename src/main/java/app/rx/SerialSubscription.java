/*
 * Acts as a Subscription whose whole cancellation state lives in one SequentialSubscription;
 * unsubscribing cancels whatever that state currently holds.
 */
package app.rx;

import rx.Subscription;

/**
 * Both methods only forward to the field state, which is created with the object.
 */
public final class SerialSubscription implements Subscription {

    public final rx.internal.subscriptions.SequentialSubscription state = new rx.internal.subscriptions.SequentialSubscription();

    @Override
    public boolean isUnsubscribed() {
        return state.isUnsubscribed();
    }

    @Override
    public void unsubscribe() {
        state.unsubscribe();
    }
}
