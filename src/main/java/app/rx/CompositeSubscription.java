/*
 * Gathers subscriptions so they can be cancelled together. add stores live entries in a lazily
 * created set, remove takes one out and cancels it, and unsubscribe marks the composite finished,
 * detaches the whole set and cancels every entry. After that, add cancels anything new at once.
 * The volatile flag gives a lock-free fast path, and each method checks it again under the
 * object's lock before touching the set.
 */
package app.rx;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import rx.Subscription;

import rx.exceptions.Exceptions;

public final class CompositeSubscription implements Subscription {

    /**
     * Null until the first add and again after unsubscribe; it is only read or replaced while
     * holding this object's lock.
     */
    public Set<Subscription> subscriptions;
    public volatile boolean unsubscribed;

    // Unsubscribes every entry and rethrows the collected failures afterwards.
    public static void unsubscribeFromAll(Collection<Subscription> subscriptions) {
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
        // throwIfAny returns normally for null, so a clean run ends quietly; otherwise the
        // failures surface only after every entry was tried.
        Exceptions.throwIfAny(es);
    }

    @Override
    public boolean isUnsubscribed() {
        return unsubscribed;
    }

    @Override
    public void unsubscribe() {
        // The flag is read without the lock first and checked again inside it, so only one caller
        // takes the set.
        if (!unsubscribed) {
            Set<Subscription> list;
            synchronized (this) {
                if (unsubscribed) {
                    return;
                }
                unsubscribed = true;
                list = subscriptions;
                // The set is detached under the lock, but its entries are unsubscribed after the
                // lock is released.
                subscriptions = null;
            }
            unsubscribeFromAll(list);
        }
    }

    public void remove(final Subscription subscription) {
        if (!unsubscribed) {
            boolean unsubscribe = false;
            synchronized (this) {
                // A null set means nothing was ever added, so there is nothing to remove.
                if (unsubscribed || subscriptions == null) {
                    return;
                }
                // Only an entry that was present gets unsubscribed, so removing one twice does
                // nothing the second time.
                unsubscribe = subscriptions.remove(subscription);
            }
            if (unsubscribe) {
                // The removed entry is cancelled outside the lock, so other callers of this
                // composite don't wait on its teardown.
                subscription.unsubscribe();
            }
        }
    }

    public void add(final Subscription s) {
        // An entry that is already cancelled is neither stored nor touched.
        if (s.isUnsubscribed()) {
            return;
        }
        // When this composite is already unsubscribed, the new entry is unsubscribed at once
        // instead of being stored.
        if (!unsubscribed) {
            synchronized (this) {
                if (!unsubscribed) {
                    if (subscriptions == null) {
                        // The set is created on the first add, so a composite that never gets
                        // entries holds no set.
                        subscriptions = new HashSet<Subscription>(4);
                    }
                    subscriptions.add(s);
                    return;
                }
            }
        }
        s.unsubscribe();
    }

}
