// Stand-in for the Aliyun OSS Android SDK ClientException: the request did not reach the server
// or its answer could not be read (network failure, unreadable file).
package com.alibaba.sdk.android.oss;

public class ClientException extends Exception {

    public ClientException(String message, Throwable cause) {
        super(message, cause);
    }
}
