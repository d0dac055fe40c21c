/*
 * Fixes the generic ServiceConnectionHelper to SyraNexCreatorService without adding any behaviour.
 */
package app.syranex.service;

import app.service.ServiceConnectionHelper;

import com.brivolin.app.services.tour_demo_creator.SyraNexCreatorService;

public class ServiceConnector extends ServiceConnectionHelper<SyraNexCreatorService> {

}
