/*
 * Glide model loader that fetches each GlideUrl through a supplied OkHttp Call.Factory, creating
 * one OkHttpStreamFetcher per load. The nested factory lets Glide's registry build loaders that
 * all share the same call factory.
 */
package app.net.glide;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import java.io.InputStream;

import okhttp3.Call;

public class GlideOkHttpLoader implements ModelLoader<GlideUrl, InputStream> {
    private final Call.Factory callFactory;

    public GlideOkHttpLoader(Call.Factory factory) {
        this.callFactory = factory;
    }

    @Override
    public LoadData<InputStream> buildLoadData(GlideUrl glideUrl, int i, int i2, Options options) {
        return new LoadData<>(glideUrl, new OkHttpStreamFetcher(this.callFactory, glideUrl));
    }

    @Override
    public boolean handles(GlideUrl glideUrl) {
        // Claims every GlideUrl, so this loader serves all URL models it is registered for.
        return true;
    }

    public static class GlideOkHttpLoaderFactory implements ModelLoaderFactory<GlideUrl, InputStream> {
        private Call.Factory callFactory;

        @Override
        public void teardown() {
        }

        public GlideOkHttpLoaderFactory(Call.Factory factory) {
            this.callFactory = factory;
        }

        @Override
        public ModelLoader<GlideUrl, InputStream> build(MultiModelLoaderFactory multiModelLoaderFactory) {
            return new GlideOkHttpLoader(this.callFactory);
        }
    }
}
