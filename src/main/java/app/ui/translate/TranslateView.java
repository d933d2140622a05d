/*
 * Marker interface with no methods; TranslateObserver casts its implementations to
 * MainActivityHolder.
 */
package app.ui.translate;

public interface TranslateView {

}
