package u1dbf.uaa4;

import u1dbf.uab3_2;

/**
 * Both methods only forward to the field ᒆ, which is created with the object.
 */
public final class u1486_2 implements uab3_2 {

    public final u1dbf.u4d3.u427f.u3c9c ᒆ = new u1dbf.u4d3.u427f.u3c9c();

    @Override
    public boolean isUnsubscribed() {
        return ᒆ.isUnsubscribed();
    }

    @Override
    public void unsubscribe() {
        ᒆ.unsubscribe();
    }
}
