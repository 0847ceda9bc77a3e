package app.assets.presenter;

/**
 * Hands the spot assets presenter to the list as its bind delegate.
 */
public class AssetsAdapterCallback implements BindDelegate {

    final AssetsPresenter presenter;

    public AssetsAdapterCallback(AssetsPresenter presenter) {
        this.presenter = presenter;
    }
}
