/*
 * Top-level functions that create okio sinks and sources over files, output and input streams and
 * sockets, plus buffering wrappers and a blackhole sink. Each one holds no state and simply
 * delegates to JvmStreamFactories or StreamFactories.
 */
package unnamed

import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.net.Socket
import okio.Sink

@Throws(FileNotFoundException::class)
public fun fileSink(file: File?): Sink {
    return JvmStreamFactories.fileSink(file)
}

public fun blackhole(): Sink {
    return StreamFactories.blackhole()
}

public fun buffer(sink: Sink): BufferedDataSink {
    return StreamFactories.buffer(sink)
}

public fun bufferSource(source: Source): ByteSource {
    return StreamFactories.bufferSource(source)
}

public fun isAndroidGetsocknameError(e: AssertionError?): Boolean {
    return JvmStreamFactories.isAndroidGetsocknameError(e)
}

/**
 * Goes through fileSinkWithDefaults with append set to true, not through fileSinkAppend.
 */
@Throws(FileNotFoundException::class)
public fun appendingSink(file: File): Sink {
    return fileSinkWithDefaults(file, true)
}

@Throws(FileNotFoundException::class)
public fun fileSinkAppend(file: File?, append: Boolean): Sink {
    return JvmStreamFactories.fileSinkAppend(file, append)
}

public fun sink(out: OutputStream?): Sink {
    return JvmStreamFactories.sink(out)
}

@Throws(IOException::class)
public fun socketSink(socket: Socket?): Sink {
    return JvmStreamFactories.socketSink(socket)
}

/**
 * Leaving append out gives false, the same as passing it explicitly.
 */
@Throws(FileNotFoundException::class)
public fun fileSinkWithDefaults(file: File?, append: Boolean = false): Sink {
    return JvmStreamFactories.fileSinkWithDefaults(file, append)
}

@Throws(FileNotFoundException::class)
public fun fileSource(file: File?): Source {
    return JvmStreamFactories.fileSource(file)
}

public fun streamSource(`in`: InputStream?): Source {
    return JvmStreamFactories.streamSource(`in`)
}

@Throws(IOException::class)
public fun socketSource(socket: Socket?): Source {
    return JvmStreamFactories.socketSource(socket)
}
