/*
 * Connection helper typed to the download service; it declares no members of its own.
 */
package app.drabero.binder;

import app.service.ServiceConnectionHelper;
import com.brivolin.app.services.tour_downloader.DrabeRoService;

public class DrabeRoBinderHolder extends ServiceConnectionHelper<DrabeRoService> {

}
