package u1dbf.uaa4;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import rx.Subscription;

import rx.exceptions.Exceptions;

public final class u3c9c implements Subscription {

    public Set<Subscription> ᒆ;
    public volatile boolean 䃷;

    // Unsubscribes every entry and rethrows the collected failures afterwards.
    public static void 䃷(Collection<Subscription> subscriptions) {
        // A null collection does nothing.
        if (subscriptions == null) {
            return;
        }
        List<Throwable> es = null;
        for (Subscription s : subscriptions) {
            try {
                s.unsubscribe();
            } catch (Throwable e) {
                // The list is created on the first failure only, so throwIfAny gets null when
                // every entry succeeded.
                if (es == null) {
                    es = new ArrayList<Throwable>();
                }
                es.add(e);
            }
        }
        Exceptions.throwIfAny(es);
    }

    @Override
    public boolean isUnsubscribed() {
        return 䃷;
    }

    @Override
    public void unsubscribe() {
        // The flag is read without the lock first and checked again inside it, so only one caller
        // takes the set.
        if (!䃷) {
            Set<Subscription> list;
            synchronized (this) {
                if (䃷) {
                    return;
                }
                䃷 = true;
                list = ᒆ;
                // The set is detached under the lock, but its entries are unsubscribed after the
                // lock is released.
                ᒆ = null;
            }
            䃷(list);
        }
    }

    public void ᒆ(final Subscription subscription) {
        if (!䃷) {
            boolean unsubscribe = false;
            synchronized (this) {
                if (䃷 || ᒆ == null) {
                    return;
                }
                // Only an entry that was present gets unsubscribed, so removing one twice does
                // nothing the second time.
                unsubscribe = ᒆ.remove(subscription);
            }
            if (unsubscribe) {
                subscription.unsubscribe();
            }
        }
    }

    public void 㲜(final Subscription s) {
        if (s.isUnsubscribed()) {
            return;
        }
        // When this composite is already unsubscribed, the new entry is unsubscribed at once
        // instead of being stored.
        if (!䃷) {
            synchronized (this) {
                if (!䃷) {
                    if (ᒆ == null) {
                        ᒆ = new HashSet<Subscription>(4);
                    }
                    ᒆ.add(s);
                    return;
                }
            }
        }
        s.unsubscribe();
    }

}
