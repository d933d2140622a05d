/*
 * Provides one shared, already-cancelled Subscription that can stand wherever a Subscription is
 * required but nothing is running.
 */
package app.rx;

import rx.Subscription;

public final class Subscriptions {

    public static final Unsubscribed UNSUBSCRIBED = new Unsubscribed();

    /**
     * It always reports unsubscribed, and unsubscribe does nothing, so one shared instance is
     * enough.
     */
    public static final class Unsubscribed implements Subscription {

        @Override
        public boolean isUnsubscribed() {
            return true;
        }

        @Override
        public void unsubscribe() {
        }
    }

}
