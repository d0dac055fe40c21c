/*
 * Specializes ServiceConnectionHelper for TourUploaderService without adding any members.
 */
package app.evlarix.binder;

import com.brivolin.app.services.tour_uploader.TourUploaderService;

import app.service.ServiceConnectionHelper;

public class TourUploaderBinderHolder extends ServiceConnectionHelper<TourUploaderService> { }
