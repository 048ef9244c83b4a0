package usecase

import app.actions.WebAdvertisementsActions
import app.data2.ArchiveApi
import data.AdvertisementsRepository
import webads.QueryState

/**
 * This use case exposes the archive flow for the given type, keyword and date range.
 * */
class IssuesFlowProvider(private val repository: ArchiveApi) : WebAdvertisementsActions, AdvertisementsRepository {
    /**
     * All four params are passed unchanged to observeArchive, which decides how each filter is
     * applied.
     */
    override fun invoke(params: WebAdvertisementsActions.WebAdvertisementsAction) = repository.observeArchive(
        webAdvertisementType = params.webAdvertisementType,
        keyword = params.keyword,
        fromDate = params.fromDate,
        toDate = params.toDate
    )

    /**
     * The query's advertisement type, keyword and date range become one request.
     */
    override fun getAdvertisements(query: QueryState) = invoke(
        WebAdvertisementsActions.WebAdvertisementsAction.GetWebAdvertisements(
            webAdvertisementType = query.queryData.webAdvertisementType,
            keyword = query.searchKeyword,
            fromDate = query.dateFrom,
            toDate = query.dateTill
        )
    )
}
