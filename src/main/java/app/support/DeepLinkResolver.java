package app.support;

import android.net.Uri;

import bolts.AppLink;
import bolts.Task;

/**
 * DeepLink解析器.
 */
public interface DeepLinkResolver {
    /**
     * 解析DeepLink的Uri.
     *
     * @param deepLink 深链接.
     */
    Task<AppLink> resolve(Uri deepLink);
}
