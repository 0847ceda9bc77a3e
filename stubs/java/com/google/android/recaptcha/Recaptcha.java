/* Stand-in for Google reCAPTCHA (com.google.android.recaptcha, refused by the registry): the service is not available, so every task fails and the app falls back. */
package com.google.android.recaptcha;

import android.app.Application;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class Recaptcha {
    private Recaptcha() {
    }

    public static Task<RecaptchaTasksClient> getTasksClient(Application application, String siteKey) {
        return Tasks.forException(new IllegalStateException("reCAPTCHA not available"));
    }
}
