/*
 * Short names for paged streams of issues and newspaper items.
 */
package usecase

import androidx.paging.PagingData
import app.config.NewspaperItem
import reader.data.Issue

typealias IssuesApiResult = PagingData<Issue>

typealias NewspaperApiResult = PagingData<NewspaperItem>
