// Stand-in for the Aliyun OSS Android SDK (com.aliyun.dpa:oss-android-sdk) OSSClient, for the
// members the app calls. The real SDK cannot parse the endpoint the backend hands out here and signs
// for Aliyun's own hosts; this one PUTs the object over plain HTTP to
// <protocol>://<bucket>.<endpoint>/<key>, the URL the app itself reports for an upload, on a pool of
// maxConcurrentRequest threads, retrying network failures maxErrorRetry times. No signature is made.
package com.alibaba.sdk.android.oss;

import android.content.Context;
import android.net.Uri;

import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class OSSClient {

    private final Context context;
    private final String endpoint;
    private final OSSCredentialProvider credentialProvider;
    private final ClientConfiguration conf;
    private final ThreadPoolExecutor executor;

    public OSSClient(Context context, String endpoint, OSSCredentialProvider credentialProvider, ClientConfiguration conf) {
        if (endpoint == null || endpoint.trim().isEmpty()) {
            throw new IllegalArgumentException("Endpoint must not be empty");
        }
        if (credentialProvider == null) {
            throw new IllegalArgumentException("CredentialProvider can't be null.");
        }
        this.context = context.getApplicationContext();
        String e = endpoint.trim();
        this.endpoint = e.startsWith("http") ? e : "http://" + e;
        this.credentialProvider = credentialProvider;
        this.conf = conf == null ? new ClientConfiguration() : conf;
        int threads = Math.max(1, this.conf.getMaxConcurrentRequest());
        executor = new ThreadPoolExecutor(threads, threads, 30, TimeUnit.SECONDS, new LinkedBlockingQueue<>(), r -> {
            Thread t = new Thread(r, "oss-client");
            t.setDaemon(true);
            return t;
        });
        executor.allowCoreThreadTimeOut(true);
    }

    /**
     * Returns nothing, unlike the SDK's asyncPutObject, which hands back an OSSAsyncTask that can
     * be cancelled or waited on; here the only way to learn the outcome is the callback.
     */
    public void asyncPutObject(PutObjectRequest request,
                               OSSCompletedCallback<PutObjectRequest, PutObjectResult> callback) {
        executor.execute(() -> {
            byte[] body;
            try {
                body = read(request);
            } catch (IOException e) {
                callback.onFailure(request, new ClientException("cannot read the upload: " + e.getMessage(), e), null);
                return;
            }
            IOException last = null;
            for (int attempt = 0; attempt <= Math.max(0, conf.getMaxErrorRetry()); attempt++) {
                try {
                    int status = put(request, body);
                    if (status / 100 != 2) {
                        // A non-2xx status fails at once, and the response body is never read, so
                        // the ServiceException carries only the status code; the SDK instead
                        // parses the OSS error body into the exception's error code, request id
                        // and host id.
                        callback.onFailure(request, null, new ServiceException(status, "HTTP " + status));
                        return;
                    }
                    PutObjectResult result = new PutObjectResult();
                    result.setStatusCode(status);
                    callback.onSuccess(request, result);
                    return;
                } catch (IOException e) {
                    last = e;
                }
            }
            callback.onFailure(request, new ClientException(last.getMessage(), last), null);
        });
    }

    private byte[] read(PutObjectRequest request) throws IOException {
        Uri uri = request.getUploadUri();
        try (InputStream in = uri != null ? context.getContentResolver().openInputStream(uri)
                : new FileInputStream(request.getUploadFilePath())) {
            if (in == null) {
                throw new IOException("no content at " + uri);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }

    private int put(PutObjectRequest request, byte[] body) throws IOException {
        int split = endpoint.indexOf("://");
        URL url = new URL(endpoint.substring(0, split + 3) + request.getBucketName() + "."
                + endpoint.substring(split + 3) + "/" + request.getObjectKey());
        HttpURLConnection c = (HttpURLConnection) url.openConnection();
        try {
            c.setConnectTimeout(conf.getConnectionTimeout());
            c.setReadTimeout(conf.getSocketTimeout());
            c.setRequestMethod("PUT");
            c.setDoOutput(true);
            c.setFixedLengthStreamingMode(body.length);
            String type = URLConnection.guessContentTypeFromName(request.getObjectKey());
            c.setRequestProperty("Content-Type", type != null ? type : "application/octet-stream");
            if (credentialProvider instanceof OSSStsTokenCredentialProvider) {
                c.setRequestProperty("x-oss-security-token",
                        ((OSSStsTokenCredentialProvider) credentialProvider).getSecurityToken());
            }
            try (OutputStream out = c.getOutputStream()) {
                out.write(body);
            }
            return c.getResponseCode();
        } finally {
            c.disconnect();
        }
    }
}
