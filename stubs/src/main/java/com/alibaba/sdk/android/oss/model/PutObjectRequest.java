// Stand-in for the Aliyun OSS Android SDK PutObjectRequest: one object to upload, from a file path
// or from a content Uri, under bucketName/objectKey.
package com.alibaba.sdk.android.oss.model;

import android.net.Uri;

public class PutObjectRequest extends OSSRequest {

    private final String bucketName;
    private final String objectKey;
    private String uploadFilePath;
    private Uri uploadUri;

    public PutObjectRequest(String bucketName, String objectKey, String uploadFilePath) {
        this.bucketName = bucketName;
        this.objectKey = objectKey;
        this.uploadFilePath = uploadFilePath;
    }

    public PutObjectRequest(String bucketName, String objectKey, Uri uploadUri) {
        this.bucketName = bucketName;
        this.objectKey = objectKey;
        this.uploadUri = uploadUri;
    }

    public String getBucketName() {
        return bucketName;
    }

    public String getObjectKey() {
        return objectKey;
    }

    public String getUploadFilePath() {
        return uploadFilePath;
    }

    public Uri getUploadUri() {
        return uploadUri;
    }
}
