/*
 * Records 16 kHz mono 16-bit PCM from the microphone into a WAV file in the external cache
 * directory. start() opens the file with a 44-byte placeholder, starts AudioRecord and launches an
 * IO coroutine that copies the audio into the buffered stream. stop() ends that loop, closes the
 * stream, then rewrites the header using the final file size. stateFlow moves from Idle to
 * Recording2, then to Completed with the file or Error with a message.
 */
package app.recorder

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import androidx.core.app.ActivityCompat
import app.util.CommonUtils
import com.dallezo.yixiao.aimagictools.R
import com.dallezo.yixiao.aimagictools.ui.dialog.AuthDialog
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.RandomAccessFile
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * 录音工具类，录制 16kHz 单声道 16bit PCM 并保存为 WAV 文件
 * @param activity 用于权限检查、弹窗及获取缓存目录
 */
class Recorder2(private val activity: Activity) {
    private var audioRecord: AudioRecord? = null
    private var job: Job? = null

    private var outputStream: BufferedOutputStream? = null // 使用缓冲流写入
    private var outputFile: File? = null
    /**
     * Starts at Idle, and start() ignores calls while it holds Recording2.
     */
    private val state = MutableStateFlow<RecorderState>(Idle)
    val stateFlow = state.asStateFlow()

    fun start() {
        if (ActivityCompat.checkSelfPermission(
                activity, Manifest.permission.RECORD_AUDIO
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // Without microphone permission, start() only shows the dialog and returns, so the
            // state does not change.
            AuthDialog(activity,
                description = activity.getString(R.string.tip_open_mic_permission),
                callback = {
                }).show()
            return
        }
        if (state.value is Recording2) return

        // 构建输出文件路径（放在缓存目录）
        val fileName =
            "克隆音色_${CommonUtils.formatTimestamp(System.currentTimeMillis(), "yyyyMMddHHmmss")}.wav"
        val outDir = activity.externalCacheDir
        val file = File(outDir, fileName)
        outputFile = file

        try {
            val fos = FileOutputStream(file)
            outputStream = BufferedOutputStream(fos, 8 * 1024)
            // 先写入空 WAV header（44字节），实际头在 stop() 时补齐
            val emptyHeader = ByteArray(44)
            // The placeholder goes to the raw stream while the buffer is still empty, so it comes
            // before all PCM and the audio starts at byte 44.
            fos.write(emptyHeader)
        } catch (e: Exception) {
            state.value = Error("创建文件失败: ${e.message}")
            return
        }

        val sampleRate = 16000
        val channelConfig = AudioFormat.CHANNEL_IN_MONO
        val audioFormat = AudioFormat.ENCODING_PCM_16BIT
        var minBufferSize =
            AudioRecord.getMinBufferSize(sampleRate, channelConfig, audioFormat) // 最小 4096
        // getMinBufferSize returns a negative error code for unsupported settings, so this floor
        // also replaces such values.
        if (minBufferSize < 4096) minBufferSize = 4096

        val audioRecordBufferSize = minBufferSize * 2 // AudioRecord 缓冲取最小值的两倍
        val bufferSize = minBufferSize
        try {
            audioRecord = AudioRecord(
                MediaRecorder.AudioSource.MIC,
                sampleRate,
                channelConfig,
                audioFormat,
                audioRecordBufferSize
            )
            audioRecord?.startRecording()
        } catch (e: Exception) {
            // Undoes everything start() set up, so a failed start leaves no open stream, no
            // recorder and no partial file.
            audioRecord?.release()
            audioRecord = null
            try {
                outputStream?.close()
            } catch (ignored: IOException) {
            }
            outputStream = null
            file.delete()
            outputFile = null
            state.value = Error("启动录音失败: ${e.message}")
            return
        }
        state.value = Recording2
        job = CoroutineScope(Dispatchers.IO).launch {
            val data = ByteArray(bufferSize)
            // The loop ends once stop() stops or clears audioRecord, because a null recorder never
            // reports RECORDSTATE_RECORDING.
            while (audioRecord?.recordingState == AudioRecord.RECORDSTATE_RECORDING) {
                try {
                    // 直接从 audioRecord 读取并写入 outputStream
                    val read = audioRecord?.read(data, 0, bufferSize) ?: 0
                    if (read > 0) {
                        // 写入文件（顺序写）
                        outputStream?.write(data, 0, read)
                    } else {
                        // 如果读取为 0，短暂等待
                        delay(10L)
                    }
                } catch (e: CancellationException) {
                    // Cancellation is rethrown so that job.cancel() in stop() ends the coroutine
                    // instead of being reported as a recording error.
                    throw e
                } catch (e: Exception) {
                    stop()
                    state.value = Error("录音失败: ${e.message}")
                }

                try {
                    // Flushing on every pass keeps the file on disk close to the recorded data.
                    outputStream?.flush()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
    }

    fun stop() {
        try {
            // The stream is closed before the header is written, so the size taken from
            // file.length() includes every buffered byte.
            job?.cancel()
            job = null
            audioRecord?.stop()
        } catch (ignored: IllegalStateException) {
        }
        audioRecord?.release()
        audioRecord = null
        try {
            // 刷写并关闭 outputStream（确保所有数据写入）
            outputStream?.flush()
            outputStream?.close()
        } catch (e: Exception) {
            // A failed close deletes the file, because its header would still be the empty
            // placeholder.
            state.value = Error("保存录音文件失败: ${e.message}")
            try {
                outputFile?.delete()
                outputFile = null
            } catch (ignored: Exception) {
            }
            return
        }
        outputFile?.let { file ->
            // 补写 WAV header，数据长度取自当前文件大小
            RandomAccessFile(file, "rw").use { at ->
                // 覆盖写入 44 字节 header（小端序）
                val channels = 1
                val bitsPerSample = 16
                // With 16000 Hz, one channel and 16 bits, byteRate is 32000 and blockAlign is 2.
                val byteRate = 16000 * channels * bitsPerSample / 8
                val blockAlign = channels * bitsPerSample / 8
                at.write("RIFF".toByteArray())
                // ChunkSize
                at.writeInt(Integer.reverseBytes((file.length() - 8).toInt()))
                at.write("WAVE".toByteArray())
                at.write("fmt ".toByteArray())
                // Subchunk1Size 16
                at.writeInt(Integer.reverseBytes(16))
                // AudioFormat
                at.writeShort(java.lang.Short.reverseBytes(1.toShort()).toInt())
                // NumChannels
                at.writeShort(java.lang.Short.reverseBytes(channels.toShort()).toInt())
                // SampleRate
                at.writeInt(Integer.reverseBytes(16000))
                // ByteRate
                at.writeInt(Integer.reverseBytes(byteRate))
                // BlockAlign
                at.writeShort(java.lang.Short.reverseBytes(blockAlign.toShort()).toInt())
                // BitsPerSample
                at.writeShort(java.lang.Short.reverseBytes(bitsPerSample.toShort()).toInt())
                at.write("data".toByteArray())
                // Subchunk2Size
                at.writeInt(Integer.reverseBytes((file.length() - 44).toInt()))
            }
            state.value = Completed(file)
        } ?: let {
            state.value = Error("录音文件不存在")
        }
    }
}
