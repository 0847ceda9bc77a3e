package app.assets.presenter;

/**
 * The screen side that the spot assets list is bound for; a ViewBinder holds it.
 */
public interface BindDelegate {
}
