package unnamed

/** The `sync_pull_cifra` table; the code runs no query on it. */
interface AlbumDao
