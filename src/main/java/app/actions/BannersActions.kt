package app.actions

interface BannersActions {
    sealed class BannersAction {
        data object GetBanners : BannersAction() {
            /**
             * Same value as GetPublications.ID and LogOut.ID, so this ID does not identify the
             * action on its own.
             */
            const val ID: Int = 0
        }
    }
}
