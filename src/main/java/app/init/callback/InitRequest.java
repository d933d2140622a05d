/*
 * Pairs one InitListener with a config request; callbacks read the listener only when the request
 * succeeds.
 */
package app.init.callback;

/**
 * Carries the listener that the config callbacks hand their result to.
 */
public class InitRequest {
    public final InitListener listener;

    public InitRequest(InitListener listener) {
        this.listener = listener;
    }
}
