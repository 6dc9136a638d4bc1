/*
 * Keeps one process-wide LruCache of CacheEntry objects keyed by account-holder id; get and put
 * return null or do nothing for a null id before touching the cache.
 */
package unnamed;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.annotation.VisibleForTesting;
import androidx.collection.LruCache;

/**
 * Shared LRU cache of entries keyed by string. Null keys are ignored.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
public class ResponseCache
{
	public static final ResponseCache sharedInstance = new ResponseCache();
	public final LruCache<String, CacheEntry> cache;

	@VisibleForTesting
	public ResponseCache()
	{
		// By default LruCache counts each entry as size 1, so it holds at most 20 ids and evicts
		// the least recently used one.
		int responseCacheCapacity = 20;
		cache = new LruCache<>(responseCacheCapacity);
	}

	public static ResponseCache getInstance()
	{
		return sharedInstance;
	}

	@Nullable
	public CacheEntry get(@Nullable String accountHolderId)
	{
		if (accountHolderId == null)
		{
			return null;
		}
		return cache.get(accountHolderId);
	}

	public void put(@Nullable String accountHolderId, CacheEntry entry)
	{
		if (accountHolderId == null)
		{
			return;
		}
		cache.put(accountHolderId, entry);
	}
}
