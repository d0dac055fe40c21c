package app.support;

import android.net.Uri;

/**
 * DeepLink解析器.
 */
public interface DeepLinkResolver {
    /**
     * 解析DeepLink的Uri.
     *
     * @param deepLink 深链接.
     */
    DeferredResult<TypeFiveHandler> resolve(Uri deepLink);
}
