/*
 * Wraps RicohThetaDao calls so that each one runs through ThreadUtils.runAsync inside an
 * AsyncResultTask, which carries the caller's ResultCallback. Results are reported by calling
 * onSuccess from within the task. saveInfo updates a stored session, loadInfo reads it back, and
 * updateSize inserts one and stores the new id on it.
 */
package app.theta.remote;

import app.callback.AsyncResultTask;
import app.callback.ResultCallback;
import app.callback.ThreadUtils;
import app.panorama.dao.RicohThetaDao;
import app.panorama.model5.RicohThetaSession;

import javax.inject.Inject;

public class ThetaLocalRepository {

    public RicohThetaDao dao;

    @Inject
    public ThetaLocalRepository(RicohThetaDao dao) {
        this.dao = dao;
    }

    public void saveInfo(final RicohThetaSession info, ResultCallback<Void> callback) {
        ThreadUtils.runAsync(new AsyncResultTask<Void>(callback) {
            @Override
            public void run() {
                dao.update(info);
                onSuccess(null);
            }
        });
    }

    public void loadInfo(final ResultCallback<RicohThetaSession> callback) {
        ThreadUtils.runAsync(new AsyncResultTask<RicohThetaSession>(callback) {
            @Override
            public void run() {
                RicohThetaSession session = dao.getAll();
                // A null from getAll and a found session both end in onSuccess, so callers must
                // handle a null result.
                if (session == null) {
                    onSuccess(null);
                    return;
                }
                onSuccess(session);
            }
        });
    }

    public void updateSize(final RicohThetaSession info, ResultCallback<Void> callback) {
        ThreadUtils.runAsync(new AsyncResultTask<Void>(callback) {
            @Override
            public void run() {
                info.setId(dao.insert(info));
                onSuccess(null);
            }
        });
    }
}
