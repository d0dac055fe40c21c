/*
 * Opens the login screen, scheduling the activity start on the Android main thread so callers on
 * background threads can trigger it.
 */
package f.w.a.l.auth;

import android.content.Context;
import android.content.Intent;

import com.brivolin.app.activity.authentication.login.LoginActivity;

import io.reactivex.Completable;

import javax.inject.Inject;

public class LoginRedirector {

    public Context context;

    @Inject
    public LoginRedirector(Context context) {
        this.context = context;
    }

    public void redirectToLogin() {
        Completable.fromAction(() -> {

            Intent intent = new Intent(context, LoginActivity.class);
            // The new-task flag is needed to start an activity from a context that is not itself
            // an Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);

        })
        .subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe();
    }

}
