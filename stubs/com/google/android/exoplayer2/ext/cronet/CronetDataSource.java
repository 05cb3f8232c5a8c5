// A stand-in for ExoPlayer's Cronet extension (com.google.android.exoplayer:extension-cronet), not served by Maven Central.
package com.google.android.exoplayer2.ext.cronet;

import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.HttpDataSource;

import org.chromium.net.CronetEngine;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.Executor;

public final class CronetDataSource {
    private CronetDataSource() {
    }

    /** Thrown when a connection fails to open; carries the Cronet connection status. */
    public static final class OpenException extends HttpDataSource.HttpDataSourceException {
        public final int cronetConnectionStatus;

        public OpenException(IOException cause, DataSpec dataSpec, int errorCode, int cronetConnectionStatus) {
            super(cause, dataSpec, errorCode, TYPE_OPEN);
            this.cronetConnectionStatus = cronetConnectionStatus;
        }
    }

    /** Factory for Cronet data sources; without a Cronet network stack it reads through HTTP(S). */
    public static final class Factory implements HttpDataSource.Factory {
        private final DefaultHttpDataSource.Factory httpFactory = new DefaultHttpDataSource.Factory();

        /**
         * Both arguments are ignored. Unlike the Cronet extension, whose sources read through the
         * given engine on the given executor, every source here is a DefaultHttpDataSource.
         */
        public Factory(CronetEngine cronetEngine, Executor executor) {
        }

        public Factory setUserAgent(String userAgent) {
            httpFactory.setUserAgent(userAgent);
            return this;
        }

        @Override
        public HttpDataSource createDataSource() {
            return httpFactory.createDataSource();
        }

        @Override
        public Factory setDefaultRequestProperties(Map<String, String> defaultRequestProperties) {
            httpFactory.setDefaultRequestProperties(defaultRequestProperties);
            return this;
        }
    }
}
