/*
 * Fixes the generic connection helper to QuaviVioService, so one class serves as an Android
 * ServiceConnection for binding that service.
 */
package app.quavivio.binder;

import android.content.ServiceConnection;

import com.brivolin.app.services.tour_importer.QuaviVioService;

import app.service.ServiceConnectionHelper;

public class QuaviVioServiceConnection extends ServiceConnectionHelper<QuaviVioService> implements ServiceConnection {
}
