package data.dao;

import analytics.ReflectUtils;

import Z1.h_2;
import Z1.n_2;
import Z1.p_2;
import Z1.r_2;
import Z1.v_2;

import app.entity.SearchKeywordEntity;
import app.newspaper.issues.IssueIdCallable;

import com.google.android.gms.internal.ads.EN;
import com.google.android.gms.internal.ads.Ej;
import com.google.android.gms.internal.ads.gC;

import g2.f_2;

import h9.d0_2;

import java.util.TreeMap;

public final class SearchKeywordDao extends SavedArticlesRepository {

    public final n_2 database;
    public final SearchKeywordDeleteQuery deleteQuery;
    public final SearchKeywordInsertAdapter insertAdapter;
    public final SearchKeywordClearQuery clearQuery;
    public final SearchKeywordTrimQuery trimQuery;

    public static final class SearchKeywordClearQuery extends v_2 {
        @Override
        public final String b() {
            return "DELETE FROM search_keywords";
        }

        public SearchKeywordClearQuery(n_2 database) {
            super(database);
        }
    }

    public static final class SearchKeywordDeleteQuery extends v_2 {
        @Override
        public final String b() {
            // Removes every row with this exact keyword text, including duplicates stored under
            // different ids.
            return "DELETE FROM search_keywords WHERE keyword = ?";
        }

        public SearchKeywordDeleteQuery(n_2 database) {
            super(database);
        }
    }

    public static final class SearchKeywordInsertAdapter extends h_2 {
        @Override
        public final String b() {
            // nullif binds an id of 0 as NULL. For example, keywordId 0 is stored as id NULL,
            // while keywordId 7 stays 7.
            return "INSERT OR REPLACE INTO `search_keywords` (`id`,`keyword`) VALUES (nullif(?, 0),?)";
        }

        @Override
        public final void d(f_2 statement, Object searchKeywordEntity) {
            SearchKeywordEntity entity = (SearchKeywordEntity) searchKeywordEntity;
            statement.G(1, entity.keywordId);
            statement.l(2, entity.keyword);
        }

        public SearchKeywordInsertAdapter(n_2 database) {
            super(database);
        }
    }

    public static final class SearchKeywordTrimQuery extends v_2 {
        @Override
        public final String b() {
            // Keeps only the keywords found in the five rows with the highest ids. An older row
            // survives if its keyword text matches one of those five, because the filter compares
            // keyword, not id.
            return "DELETE FROM search_keywords WHERE keyword NOT IN (SELECT keyword FROM search_keywords ORDER BY id DESC LIMIT 5)";
        }

        public SearchKeywordTrimQuery(n_2 database) {
            super(database);
        }
    }

    public SearchKeywordDao(n_2 database) {
        this.database = database;
        this.insertAdapter = new SearchKeywordInsertAdapter(database);
        this.deleteQuery = new SearchKeywordDeleteQuery(database);
        this.trimQuery = new SearchKeywordTrimQuery(database);
        this.clearQuery = new SearchKeywordClearQuery(database);
    }

    @Override
    public final Object lookupByKey(String keyword, LookupContinuation continuation) {
        return ReflectUtils.executeSuspending(this.database, new IssueIdCallable(this, 1, keyword), continuation);
    }

    @Override
    public final Object loadAll(SearchKeywordLoadContinuation continuation) {
        return ReflectUtils.executeSuspending(this.database, new EN(2, this), continuation);
    }

    @Override
    public final Object insertEntry(SearchKeywordEntity searchKeywordEntity, LookupContinuation continuation) {
        return ReflectUtils.executeSuspending(this.database, new Ej(this, searchKeywordEntity), continuation);
    }

    @Override
    public final Object saveArticle(SearchKeywordEntity articleEntity, SearchKeywordSaveContinuation continuation) {
        // Unlike the other operations, this one runs through p_2.a with a function that calls
        // saveWithDetails.
        return p_2.a(this.database, new SearchKeywordFunction(this, articleEntity), continuation);
    }

    @Override
    public final Object finish(LookupContinuation continuation) {
        return ReflectUtils.executeSuspending(this.database, new gC(2, this), continuation);
    }

    @Override
    public final d0_2 observeState() {
        TreeMap<Integer, r_2> treeMap = r_2.i;
        // Uses the same five-row window as trimQuery, newest id first.
        r_2 query = r_2.a_2.a(0, "SELECT * FROM search_keywords ORDER BY id DESC LIMIT 5");
        return new d0_2(new Z1.b_2(this.database, new String[]{"search_keywords"}, new SearchKeywordsQueryCallable(this, query), null));
    }
}
