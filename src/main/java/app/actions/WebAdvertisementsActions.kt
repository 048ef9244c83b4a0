/*
 * Requests a paged stream of web advertisements as ArticleData, filtered by type, keyword and a
 * date range. Every filter is nullable. The sealed parent exposes the filters abstractly, so code
 * can read them without matching on the case.
 */
package app.actions

import app.config.ArticleData
import app.config.WebAdvertisementType
import androidx.paging.PagingData
import java.util.Date

interface WebAdvertisementsActions : ActionHandler<WebAdvertisementsActions.WebAdvertisementsAction, PagingData<ArticleData>> {
    sealed class WebAdvertisementsAction {
        /**
         * With exactly four positional arguments, Kotlin picks this primary constructor over the
         * vararg one, which only forwards the same values. Named arguments type, from and till
         * select the secondary constructor instead.
         */
        data class GetWebAdvertisements(override val webAdvertisementType: WebAdvertisementType?, override val keyword: String?, override val fromDate: Date?, override val toDate: Date?):
            WebAdvertisementsAction() {
            /** The request under the names the classified-ads query gives its filters. */
            constructor(type: WebAdvertisementType?, keyword: String?, from: Date?, till: Date?, vararg none: Unit) :
                this(type, keyword, from, till)
        }

        /**
         * These are declared after the case but are still implemented by it, because Kotlin does
         * not depend on member order.
         */
        abstract val webAdvertisementType: WebAdvertisementType?
        abstract val keyword: String?
        abstract val fromDate: Date?
        abstract val toDate: Date?

    }
}
