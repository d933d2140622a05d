package app.download;

public class RxBus {
    public static RxBus instance;
    public u1dbf.u397e.u40f7_2<Object, Object> bus = new u1dbf.u397e.u1486_2<>(new u1dbf.u397e.u3c9c<>(new u1dbf.u397e.u3c9c.u1486_2<>()));

    public RxBus() {

    }

    /**
     * The instance is created lazily; the second check inside the lock stops a second instance.
     */
    public static RxBus getInstance() {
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
        // Events are only passed on while 䁾() returns true; otherwise they are discarded.
        if (getInstance().bus.䁾()) {
            getInstance().bus.onNext(event);
        }
    }
}
