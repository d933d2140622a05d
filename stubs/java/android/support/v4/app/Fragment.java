/* Compile-time stand-in: ARouter's route processor looks this support-library type up; nothing uses it. */
package android.support.v4.app;

/**
 * An empty class, unlike the support library's Fragment.
 */
public class Fragment {
}
