package model

/**
 * The outcome of saving a favourite location (app.favorites.FavoriteLocationRepository): [Success], one of the
 * server's refusals it tells apart ([Error1] the location is unknown, [Error2] a server error, [Error3] invalid
 * input such as a missing title), or [Unknown] for any other failure.
 */
sealed class RepoResult

object Success : RepoResult()

object Error1 : RepoResult()

object Error2 : RepoResult()

object Error3 : RepoResult()

object Unknown : RepoResult()
