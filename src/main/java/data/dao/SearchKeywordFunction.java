/*
 * Adapts the base class's suspending saveWithDetails into the Function1 that withTransaction
 * expects. invoke takes the continuation Room passes in, forwards it with the stored entity, and
 * returns whatever that call returns.
 */
package data.dao;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function1;

import app.entity.SearchKeywordEntity;

public final class SearchKeywordFunction implements Function1 {

    public final SearchKeywordDao dao;
    public final SearchKeywordEntity model;

    public SearchKeywordFunction(SearchKeywordDao searchKeywordDao, SearchKeywordEntity searchKeywordEntity) {
        this.dao = searchKeywordDao;
        this.model = searchKeywordEntity;
    }

    @Override
    public final Object invoke(Object input) {
        return this.dao.saveWithDetails(this.model, (Continuation) input);
    }
}
