/* Stand-in for FlutterBoost (com.idlefish.flutterboost, not served by the registry): a plain host for the app's bridges and routes; no Dart side runs. */
package com.idlefish.flutterboost.containers;

import com.idlefish.flutterboost.FlutterBoost;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import io.flutter.embedding.android.FlutterActivity;
import io.flutter.embedding.android.FlutterActivityLaunchConfigs;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/** The screen that would show a Flutter page; with no Dart side it stays empty. */
public class FlutterBoostActivityNew extends FlutterActivity implements FlutterViewContainer {
    static final String EXTRA_URL = "url";
    static final String EXTRA_URL_PARAM = "url_param";
    static final String EXTRA_UNIQUE_ID = "unique_id";

    public final ActivityResultLauncher<Intent> activityResultLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FlutterContainerManager.instance().add(this);
        FlutterBoost.instance().getEngine().attachToActivity(this);
    }

    @Override
    protected void onDestroy() {
        FlutterBoost.instance().getEngine().detachFromActivity();
        FlutterContainerManager.instance().remove(this);
        super.onDestroy();
    }

    @Override
    public Activity getContextActivity() {
        return this;
    }

    /** The Flutter page draws its own loading indicator; there is none here. */
    public void showLoading(String message, boolean tapToRemove) {
    }

    public void hideLoading() {
    }

    public static class CachedEngineIntentBuilder {
        private final Class<? extends FlutterBoostActivityNew> activityClass;
        private boolean destroyEngineWithActivity;
        private String url;
        private Map<String, Object> urlParams;
        private String uniqueId;

        public CachedEngineIntentBuilder(Class<? extends FlutterBoostActivityNew> activityClass) {
            this.activityClass = activityClass;
        }

        /**
         * Ignores the mode, so the built intent carries none, unlike FlutterBoost's container
         * builder, which puts the background mode into the intent.
         */
        public CachedEngineIntentBuilder backgroundMode(FlutterActivityLaunchConfigs.BackgroundMode backgroundMode) {
            return this;
        }

        /**
         * Kept but never put into the intent by build, unlike FlutterBoost's builder, which passes
         * it on as an extra.
         */
        public CachedEngineIntentBuilder destroyEngineWithActivity(boolean destroyEngineWithActivity) {
            this.destroyEngineWithActivity = destroyEngineWithActivity;
            return this;
        }

        public CachedEngineIntentBuilder uniqueId(String uniqueId) {
            this.uniqueId = uniqueId;
            return this;
        }

        public CachedEngineIntentBuilder url(String url) {
            this.url = url;
            return this;
        }

        public CachedEngineIntentBuilder urlParams(Map<String, Object> params) {
            this.urlParams = params;
            return this;
        }

        public Intent build(Context context) {
            return new Intent(context, activityClass)
                    .putExtra(EXTRA_URL, url)
                    .putExtra(EXTRA_URL_PARAM, urlParams == null ? null : (Serializable) new HashMap<>(urlParams))
                    .putExtra(EXTRA_UNIQUE_ID, uniqueId);
        }
    }
}
