// Stands in for the Google Data Transport CCT backend's request and response records and the two
// settings its upload reads (com.google.android.datatransport.cct.CctTransportBackend, not public
// in the served transport-backend-cct).
package cct;

import com.google.firebase.encoders.DataEncoder;

import java.net.URL;

public final class CctTransportBackend {
    public final DataEncoder encoder;
    public final int readTimeout;

    public CctTransportBackend(DataEncoder encoder, int readTimeout) {
        this.encoder = encoder;
        this.readTimeout = readTimeout;
    }

    public static final class HttpRequest {
        public final URL url;
        public final Object body;
        public final String apiKey;

        public HttpRequest(URL url, Object body, String apiKey) {
            this.url = url;
            this.body = body;
            this.apiKey = apiKey;
        }
    }

    public static final class HttpResponse {
        public final int code;
        public final URL redirectUrl;
        public final long nextRequestMillis;

        public HttpResponse(int code, URL redirectUrl, long nextRequestMillis) {
            this.code = code;
            this.redirectUrl = redirectUrl;
            this.nextRequestMillis = nextRequestMillis;
        }
    }
}
