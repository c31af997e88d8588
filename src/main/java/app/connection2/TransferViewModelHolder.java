package app.connection2;

/** Holds the transfer view model for parts that are created lazily by it (FactoryLambda case 26). */
public final class TransferViewModelHolder {
    public final TransferViewModel viewModel;

    public TransferViewModelHolder(TransferViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
