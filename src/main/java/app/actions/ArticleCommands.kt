package app.actions

interface ArticleCommands {
    sealed class ArticleCommand {
        /**
         * Id and type together select the article, as in the save and delete commands.
         */
        data class GetArticle(val articleId: Int, val articleType: String) : ArticleCommand()
    }
}
