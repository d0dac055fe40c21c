/*
 * Maps a RequestAction to a built Request by its type: each case casts the action to its concrete
 * class, hands it to a new builder's create, then calls build. A fresh builder per call means no
 * builder state is shared between calls. Types with no case yield null.
 */
package app.step.dispatch;

import app.api.request.action.RequestAction;
import app.api.request.action.camera.CameraAction;
import app.api.request.action.payment.PaymentStreetViewAction;
import app.api.request.action.payment.PaymentTourAction;
import app.api.request.action.sync.SyncAction;
import app.api.request.action.tour.TourListAction;
import app.api.request.action.tour.TourNewAction;
import app.model.register.RegisterUserSpec;
import app.request.api.Request;
import app.request.camera.CameraRequestBuilderImpl;
import app.request.payment.streetview.StreetViewPaymentRequestBuilderImpl;
import app.request.payment.tour.TourPaymentRequestBuilderImpl;
import app.request.sync.SyncRequestBuilderImpl;
import app.request.tour.NewTourRequestBuilderImpl;
import app.request.tour.TourListRequestBuilderImpl;
import app.user.register.RegisterUserBuilderImpl;

public class StepFactory {
    public Request createStep(RequestAction action) {
        // The cast in each case relies on getType matching the action's class; a mismatch throws
        // ClassCastException.
        switch (action.getType()) {
            case PAYMENT_STREET_VIEW:
                return new StreetViewPaymentRequestBuilderImpl()
                        .create((PaymentStreetViewAction) action)
                        .build();

            case PAYMENT_TOUR:
                return new TourPaymentRequestBuilderImpl()
                        .create((PaymentTourAction) action)
                        .build();

            case SYNCHRONIZATION:
                return new SyncRequestBuilderImpl()
                        .create((SyncAction) action)
                        .build();

            case TOUR_NEW:
                return new NewTourRequestBuilderImpl()
                        .create((TourNewAction) action)
                        .build();

            case TOUR_LIST:
                return new TourListRequestBuilderImpl()
                        .create((TourListAction) action)
                        .build();

            case CAMERA_CONNECT:
                return new CameraRequestBuilderImpl()
                        .create((CameraAction) action)
                        .build();

            case USER_REGISTER:
                // RegisterUserBuilderImpl ignores the spec, so this request carries an empty
                // Bundle.
                return new RegisterUserBuilderImpl().create((RegisterUserSpec) action).build();


            default:
                // Callers such as StepRunner.run use the result without a null check, so only
                // listed types may be passed there.
                return null;
        }
    }
}
