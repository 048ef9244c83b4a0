package app.actions

interface PublicationsActions {
    sealed class PublicationsAction {
        data object GetPublications : PublicationsAction() {
            /**
             * BannersAction.GetBanners.ID and LogOut.ID are also 0, so IDs repeat across action
             * types.
             */
            const val ID: Int = 0
        }
    }
}
