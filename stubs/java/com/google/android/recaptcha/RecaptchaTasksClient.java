/* Stand-in for Google reCAPTCHA (com.google.android.recaptcha, refused by the registry): the service is not available, so every task fails and the app falls back. */
package com.google.android.recaptcha;

import com.google.android.gms.tasks.Task;

public interface RecaptchaTasksClient {
    Task<String> executeTask(RecaptchaAction action);
}
