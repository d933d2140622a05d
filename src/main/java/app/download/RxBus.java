/*
 * Acts as a process-wide event bus built on a PublishSubject. SerializedSubject makes onNext safe
 * to call from several threads.
 */
package app.download;

public class RxBus {
    public static volatile RxBus instance;
    public rx.subjects.Subject<Object, Object> bus = new rx.subjects.SerializedSubject<>(rx.subjects.PublishSubject.create());

    public RxBus() {

    }

    public static RxBus getInstance() {
        // Double-checked locking on a volatile field creates the single instance only once.
        if (instance == null) {
            synchronized (RxBus.class) {
                if (instance == null) {
                    instance = new RxBus();
                }
            }
        }
        return instance;
    }

    /**
     * 发送
     */
    public static void post(Object event) {
        // Events are only passed on while hasObservers() returns true; otherwise they are discarded.
        if (getInstance().bus.hasObservers()) {
            getInstance().bus.onNext(event);
        }
    }
}
