/* upload.UploadPathCallback: the OSS upload callback (app.upload.UploadListener) that gets the uploaded path. */
package upload

interface UploadPathCallback : app.upload.UploadListener
