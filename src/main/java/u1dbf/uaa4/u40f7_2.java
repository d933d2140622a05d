package u1dbf.uaa4;

import rx.Subscription;

public final class u40f7_2 {

    public static final u3c9c 㲜 = new u3c9c();

    /**
     * It always reports unsubscribed, and unsubscribe does nothing, so one shared instance is
     * enough.
     */
    public static final class u3c9c implements Subscription {

        @Override
        public boolean isUnsubscribed() {
            return true;
        }

        @Override
        public void unsubscribe() {
        }
    }

}
