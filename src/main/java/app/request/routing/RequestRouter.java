/*
 * Maps each action type to a matching builder, casts the action to that builder's input type, and
 * returns the built event object. Each case creates a new builder, so no builder state carries
 * over between calls. The router holds no fields, so calls share no state.
 */
package app.request.routing;

import app.action.Action2;
import app.action.camera.CameraActionBuilderImpl;
import app.action.paymenttour.PaymentTourActionBuilderImpl;
import app.action.register.RegisterUserActionBuilderImpl;
import app.action.streetview.StreetViewActionBuilderImpl;
import app.action.sync.SyncActionBuilderImpl;
import app.action.tourlist.NewTourActionBuilderImpl;
import app.action.tourlist.TourListActionBuilderImpl;
import app.api.request.action.RequestAction;
import app.api.request.action.camera.CameraAction;
import app.api.request.action.payment.PaymentStreetViewAction;
import app.api.request.action.payment.PaymentTourAction;
import app.model.register.RegisterUserSpec;
import app.api.request.action.sync.SyncAction;
import app.api.request.action.tour.TourListAction;
import app.api.request.action.tour.TourNewAction;

public class RequestRouter {

    public Action2 createRequest(RequestAction action) {
        // Stays null when the action's type matches none of the seven cases, and that null is what
        // gets returned.
        Action2 request = null;

        // A null action, or a null type from getType, throws before any builder runs.
        switch (action.getType()) {
            case PAYMENT_STREET_VIEW:
                // Each cast assumes the action's reported type matches its real class; a mismatch
                // throws a ClassCastException.
                request = new StreetViewActionBuilderImpl()
                        .create((PaymentStreetViewAction) action)
                        .build();
                break;
            case PAYMENT_TOUR:
                request = new PaymentTourActionBuilderImpl()
                        .create((PaymentTourAction) action)
                        .build();
                break;
            case SYNCHRONIZATION:
                request = new SyncActionBuilderImpl()
                        .create((SyncAction) action)
                        .build();
                break;
            case TOUR_NEW:
                request = new NewTourActionBuilderImpl()
                        .create((TourNewAction) action)
                        .build();
                break;
            case TOUR_LIST:
                request = new TourListActionBuilderImpl()
                        .create((TourListAction) action)
                        .build();
                break;
            case CAMERA_CONNECT:
                // The builder is dropped after build(), so the fluent create call only serves to
                // fill it before building.
                request = new CameraActionBuilderImpl()
                        .create((CameraAction) action)
                        .build();
                break;
            case USER_REGISTER:
                request = new RegisterUserActionBuilderImpl()
                        .create((RegisterUserSpec) action)
                        .build();
                break;
        }

        return request;
    }

}
