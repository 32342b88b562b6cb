// Stand-in for the Aliyun OSS Android SDK PutObjectResult: the answer to a finished upload.
package com.alibaba.sdk.android.oss.model;

public class PutObjectResult extends OSSResult {
}
