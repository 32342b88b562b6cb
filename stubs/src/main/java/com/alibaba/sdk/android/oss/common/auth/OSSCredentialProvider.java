// Stand-in for the Aliyun OSS Android SDK OSSCredentialProvider: what gives the client its credentials.
package com.alibaba.sdk.android.oss.common.auth;

public interface OSSCredentialProvider {
}
