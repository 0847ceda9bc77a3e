package client;

import java.io.File;

/**
 * The response cache kept in a folder: whether an expired answer may still be used when the
 * loader can't be reached.
 */
public final class HttpClient {
    private final File directory;
    private final boolean enabled;

    private HttpClient(File directory, boolean enabled) {
        this.directory = directory;
        this.enabled = enabled;
    }

    public File getDirectory() {
        return directory;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public static final class Builder {
        private boolean enabled;

        /** Lets an expired answer stand in while the loader is not available. */
        public Builder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public HttpClient persistence(File directory) {
            if (!directory.exists() && !directory.mkdirs()) {
                throw new IllegalStateException("Cannot create " + directory);
            }
            return new HttpClient(directory, enabled);
        }
    }
}
