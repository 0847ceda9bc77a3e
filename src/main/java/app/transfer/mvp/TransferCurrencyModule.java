/*
 * Holds the view given at construction and exposes it, along with the passed-in model
 * implementation, to the provider factories.
 */
package app.transfer.mvp;

public class TransferCurrencyModule {
    private TransferCurrencyView view;

    public TransferCurrencyModule(TransferCurrencyView view) {
        this.view = view;
    }

    TransferCurrencyModel provideModel(TransferCurrencyModelImpl model) {
        return model;
    }

    TransferCurrencyView getView() {
        return this.view;
    }
}
