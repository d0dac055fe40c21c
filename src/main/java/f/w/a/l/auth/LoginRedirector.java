package f.w.a.l.auth;

import android.content.Context;
import android.content.Intent;

import com.brivolin.app.activity.authentication.login.LoginActivity;

import m.d.c_2;

import n.b.a_2;

/**
 * Opens the login screen from any thread by posting the work onto a scheduler.
 */
public class LoginRedirector {

    public Context context;

    @a_2
    public LoginRedirector(Context context) {
        this.context = context;
    }

    public void redirectToLogin() {
        c_2.g(() -> {

            Intent intent = new Intent(context, LoginActivity.class);
            // NEW_TASK is needed because the context may not be an Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);

        })
        .b(m.d.s0.d.a_2.a())
        .a(m.d.s0.d.a_2.a())
        .l();
    }

}
