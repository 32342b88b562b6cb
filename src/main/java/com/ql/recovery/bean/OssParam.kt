/*
 * Storage connection settings: endpoint, bucket, credentials, token and scheme.
 */
package com.ql.recovery.bean

data class OssParam(
    val endpoint: String,
    val bucket_name: String,
    val access_key_id: String,
    val access_key_secret: String,
    val security_token: String,
    val scheme: String,
)
