/*
 * Holds the view given at construction and exposes it, along with the passed-in model
 * implementation, to the provider factories.
 */
package app.transfer.mvp;

public class TransferHistoryModule {
    private TransferHistoryView view;

    public TransferHistoryModule(TransferHistoryView view) {
        this.view = view;
    }

    TransferHistoryModel provideModel(TransferHistoryModelImpl model) {
        return model;
    }

    TransferHistoryView getView() {
        return this.view;
    }
}
