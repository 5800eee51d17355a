/*
 * Exposes the bytes received on one HTTP/2 stream as an okio Source. All state is read and changed
 * under the stream's monitor. read drains readBuffer and waits when it is empty and the stream is
 * neither finished nor failed. Once enough bytes are read it queues a stream window update, then
 * credits connection-level flow control after leaving the lock. close discards buffered bytes,
 * returns their credit and wakes any waiting reader.
 */
package http2.stream

import okio.Buffer
import okio.Source
import okio.Timeout
import java.io.IOException

internal class Http2StreamSource(
    val stream: Http2Stream,
    val maxByteCount: Long,
    var finished: Boolean,
) : Source {
    val receiveBuffer = Buffer()
    val readBuffer = Buffer()

    var closed: Boolean = false

    /**
     * Reads up to [byteCount] bytes, waiting until data, an error or the end of the stream arrives.
     *
     * @return the number of bytes read, or -1 if the stream is finished.
     */
    @Throws(IOException::class)
    override fun read(
        sink: Buffer,
        byteCount: Long,
    ): Long {
        require(byteCount >= 0L) { "byteCount < 0: $byteCount" }

        while (true) {
            val errorException: IOException?
            var bytesRead = -1L
            var partialBytesRead = false
            synchronized(stream) {
                stream.readTimeout.enter()
                try {
                    errorException =
                        if (stream.errorCode != null && !finished) {
                            stream.errorException ?: StreamResetException(stream.errorCode!!)
                        } else {
                            null
                        }

                    if (closed) {
                        throw IOException("stream closed")
                    }

                    if (readBuffer.size > 0L) {
                        bytesRead = readBuffer.read(sink, minOf(byteCount, readBuffer.size))
                        stream.unacknowledgedBytesRead += bytesRead
                        val unacknowledgedBytesRead =
                            stream.unacknowledgedBytesRead - stream.readBytesAcknowledged
                        // A window update is queued only when the unacknowledged bytes reach half
                        // the initial window. For example, with a window of 65535 the threshold is
                        // 32767; after 40000 unacknowledged bytes, an update of 40000 is queued
                        // and the acknowledged mark moves up to match.
                        if (errorException == null &&
                            unacknowledgedBytesRead >= stream.connection.okHttpSettings.initialWindowSize / 2
                        ) {
                            stream.connection.writeWindowUpdateLater(stream.id, unacknowledgedBytesRead)
                            stream.readBytesAcknowledged = stream.unacknowledgedBytesRead
                        }
                    } else if (!finished && errorException == null) {
                        // Blocks on the stream monitor until new data, an error or close wakes it;
                        // the loop then checks again.
                        stream.waitForIo()
                        partialBytesRead = true
                    }
                } finally {
                    stream.readTimeout.exit()
                }
            }

            if (partialBytesRead) continue // We (probably) read data. Let's try to read more.

            if (bytesRead != -1L) {
                // Connection-level credit is given outside the stream lock.
                updateConnectionFlowControl(bytesRead)
                return bytesRead
            }
            if (errorException != null) throw errorException
            return -1L
        }
    }

    private fun updateConnectionFlowControl(read: Long) {
        stream.connection.updateConnectionFlowControl(read)
    }

    override fun timeout(): Timeout = stream.readTimeout

    @Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN")
    @Throws(IOException::class)
    override fun close() {
        val bytesDiscarded: Long
        synchronized(stream) {
            closed = true
            bytesDiscarded = readBuffer.size
            readBuffer.clear()
            (stream as java.lang.Object).notifyAll()
        }
        // Discarded bytes count as consumed, so the connection window gets their credit back.
        if (bytesDiscarded > 0L) {
            updateConnectionFlowControl(bytesDiscarded)
        }
        stream.cleanUp()
    }
}
