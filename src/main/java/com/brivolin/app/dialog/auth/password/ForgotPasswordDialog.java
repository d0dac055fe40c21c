package com.brivolin.app.dialog.auth.password;

import android.content.Context;
import android.text.InputType;
import android.util.Patterns;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.brivolin.app.R;

import app.callback.ErrorCode;
import app.callback.ResultCallback;
import app.user.repo.UserRepository;

import es.dmoral.toasty.Toasty;

/**
 * Asks for the account's email address and requests a password recovery email for it.
 */
public class ForgotPasswordDialog {

    public final Context context;
    public final UserRepository userRepository;

    public ForgotPasswordDialog(Context context, UserRepository userRepository) {
        this.context = context;
        this.userRepository = userRepository;
    }

    public MaterialDialog create() {
        return new MaterialDialog.Builder(context)
                .title(R.string.forgot_password_title)
                .content(R.string.forgot_password_content)
                .inputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)
                .input(context.getString(R.string.forgot_password_hint), "", false, (dialog, input) -> {
                    String email = input.toString().trim();
                    if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                        Toasty.error(context, context.getString(R.string.email_error_format), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    userRepository.getUserRemote().recoverPassword(email, new ResultCallback<Void>() {
                        @Override
                        public void onSuccess(Void result) {
                            Toasty.success(context, context.getString(R.string.forgot_password_sent), Toast.LENGTH_LONG).show();
                        }

                        @Override
                        public void onError(ErrorCode error) {
                            Toasty.error(context, context.getString(R.string.general_strings_network_error), Toast.LENGTH_SHORT).show();
                        }
                    });
                })
                .negativeText(R.string.material_dialog_abort)
                .build();
    }
}
