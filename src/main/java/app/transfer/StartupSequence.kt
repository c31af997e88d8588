/*
 * Initializes the fragment only when needed, then refreshes its select state.
 */
package app.transfer

internal suspend fun startupSequence(viewModel: ChooseItemFragment) {
    if (!viewModel.initialized) {
        viewModel.setupAndRefresh()
    }
    viewModel.refreshSelectState()
}
