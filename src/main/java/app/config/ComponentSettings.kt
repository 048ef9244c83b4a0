/*
 * Holds one component's settings: its required type, cell type and display type, plus optional
 * colours, article count, titles, paging token and ad fields.
 */
package app.config

data class ComponentSettings(
    val appStyle: AppStyle?,
    val backgroundColor: String?,
    val borderPosition: String?,
    val cellType: CellType,
    val foregroundColor: String?,
    val numberOfArticles: Int?,
    val type: ComponentType,
    val sectionTitle: String?,
    val pagePath: String?,
    val displayType: ConsentConfig,
    val loadMoreToken: String?,
    val adUnitId: String?,
    val adSize: String?
)
