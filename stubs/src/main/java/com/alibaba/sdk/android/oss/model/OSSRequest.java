// Stand-in for the Aliyun OSS Android SDK OSSRequest: the base of the requests the client sends.
package com.alibaba.sdk.android.oss.model;

public class OSSRequest {
}
