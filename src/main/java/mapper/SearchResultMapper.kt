package mapper

import app.config.SearchResults
import model.FacetItem
import nl.selsaren.pubble.data.api.model.SearchResultDto
import util.ArticleMapper

/**
 * Maps the search endpoint's answer to the domain: each facet to a FacetItem, each article
 * through ArticleMapper.
 */
object SearchResultMapper {

    fun toDomain(dto: SearchResultDto): SearchResults = SearchResults(
        keywords = dto.keywords,
        totalCount = dto.totalCount,
        facets = dto.facets.map { facet -> FacetItem(id = facet.id, name = facet.name, count = facet.count) },
        articles = dto.articles.map(ArticleMapper::toArticle),
    )
}
