package de.daldaro.core.mobile.filesystem

import java.io.FileNotFoundException
import java.io.IOException
import kotlin.concurrent.withLock
import okio.Buffer
import okio.FileHandle
import okio.FileMetadata
import okio.FileSystem
import okio.Path
import okio.Path.Companion.toPath
import okio.Sink
import okio.Source

/**
 * A [FileSystem] implementation that stores all files in memory.
 * File system operations are guarded by a lock.
 */
class InMemoryFileSystem : FileSystem() {
    private val files = mutableMapOf<Path, ByteArray>()
    private val directories = mutableSetOf<Path>()
    /**
     * A handle whose operations all do nothing, built only so its lock can be reused; every read
     * or change of the two collections below, including from the inner handle class, runs inside
     * withLock on this lock.
     */
    private val lock = object : FileHandle(readWrite = false) {
            override fun protectedRead(fileOffset: Long, array: ByteArray, arrayOffset: Int, byteCount: Int): Int = -1
            override fun protectedWrite(fileOffset: Long, array: ByteArray, arrayOffset: Int, byteCount: Int) {}
            override fun protectedResize(size: Long) {}
            override fun protectedSize(): Long = 0L
            override fun protectedFlush() {}
            override fun protectedClose() {}
        }
        .lock

    /**
     * The path comes back unchanged: "." and ".." are not resolved, and there is no existence
     * check.
     */
    override fun canonicalize(path: Path): Path = path

    override fun atomicMove(source: Path, target: Path): Unit =
        lock.withLock {
            when {
                source in files -> {
                    // Moving a file replaces any entry already at target; the removed bytes cannot
                    // be null because membership was just checked.
                    files[target] = files.remove(source)!!
                }
                source in directories -> {
                    // The trailing slash keeps a sibling such as /a/bc from matching when /a/b is
                    // moved.
                    val prefix = "$source/"
                    for (key in files.keys.filter { it.toString().startsWith(prefix) }) {
                        // The new key is target plus whatever follows source, e.g. source /a,
                        // target /x, key /a/b/c.txt gives "/x" + "/b/c.txt" = /x/b/c.txt.
                        val newKey: Path = (target.toString() + key.toString().removePrefix(source.toString())).toPath()
                        files[newKey] = files.remove(key)!!
                    }
                    val movedDirs = directories.filter { it.toString().startsWith(prefix) }
                    directories.removeAll(movedDirs.toSet())
                    for (dir in movedDirs) {
                        directories.add((target.toString() + dir.toString().removePrefix(source.toString())).toPath())
                    }
                    // Source itself never matches the prefix, so it is swapped for target
                    // separately.
                    directories.remove(source)
                    directories.add(target)
                }
                else -> throw FileNotFoundException("no such file or directory: $source")
            }
        }

    override fun metadataOrNull(path: Path): FileMetadata? =
        lock.withLock {
            when {
                // Directories are checked first, so a path held in both collections is reported as
                // a directory.
                path in directories -> FileMetadata(isDirectory = true)
                path in files -> FileMetadata(size = files.getValue(path).size.toLong(), isRegularFile = true)
                else -> null
            }
        }

    /**
     * A path that is missing or is a file becomes an IOException here.
     */
    override fun list(dir: Path): List<Path> = listOrNull(dir) ?: throw IOException("not a directory: $dir")

    override fun listOrNull(dir: Path): List<Path>? =
        lock.withLock {
            // Because withLock is inline, this return leaves listOrNull directly, and the lock is
            // still released.
            if (dir !in directories) return null

            (files.keys.asSequence() + directories)
                .filter { it.parent == dir }
                .toList()
        }

    override fun openReadOnly(file: Path): FileHandle {
        // The lock is released before the handle is created, so the file may be gone by the first
        // read, which then reports -1.
        lock.withLock {
            if (file !in files) throw FileNotFoundException("no such file: $file")
        }

        return InMemoryFileHandle(path = file, readWrite = false)
    }

    override fun openReadWrite(file: Path, mustCreate: Boolean, mustExist: Boolean): FileHandle {
        lock.withLock {
            val exists = file in files
            if (mustCreate && exists) throw IOException("already exists: $file")
            if (mustExist && !exists) throw FileNotFoundException("no such file: $file")
            // Opening a missing file without mustExist creates it empty.
            if (!exists) files[file] = ByteArray(0)
        }

        return InMemoryFileHandle(path = file, readWrite = true)
    }

    override fun source(file: Path): Source = lock.withLock {
        val content = files[file] ?: throw FileNotFoundException("no such file: $file")

        // The buffer holds a copy of the content at this moment, so later writes are not seen
        // through it.
        return Buffer().apply { write(content) }
    }

    override fun sink(file: Path, mustCreate: Boolean): Sink {
        lock.withLock {
            if (mustCreate && file in files) throw IOException("already exists: $file")

            // The file is emptied as soon as the sink is opened, before any bytes arrive.
            files[file] = ByteArray(0)
        }

        // The callback replaces the whole content with the bytes passed to it, under the lock.
        return CollectingSink { bytes ->
            lock.withLock { files[file] = bytes }
        }
    }

    override fun appendingSink(file: Path, mustExist: Boolean): Sink {
        lock.withLock {
            if (mustExist && file !in files) throw FileNotFoundException("no such file: $file")

            if (file !in files) files[file] = ByteArray(0)
        }

        return CollectingSink { bytes ->
            lock.withLock {
                // The content is read again when the callback runs, so a file deleted in the
                // meantime is recreated with only the new bytes.
                val existing = files[file] ?: ByteArray(0)
                files[file] = existing + bytes
            }
        }
    }

    override fun createDirectory(dir: Path, mustCreate: Boolean): Unit =
        lock.withLock {
            // Without mustCreate, adding an existing directory changes nothing because directories
            // is a set; parents are not checked.
            if (mustCreate && dir in directories) throw IOException("already exists: $dir")

            directories.add(dir)
        }

    override fun createSymlink(source: Path, target: Path): Unit = throw UnsupportedOperationException(
        "symlinks are not supported",
    )

    override fun delete(path: Path, mustExist: Boolean): Unit =
        lock.withLock {
            if (path in directories) {
                // The directory counts as empty only when no file and no other directory path
                // starts with path followed by "/".
                val isEmpty =
                    files.keys.none { it.toString().startsWith("$path/") } &&
                        directories.none { it != path && it.toString().startsWith("$path/") }
                if (!isEmpty) {
                    throw IOException("directory is not empty: $path")
                }
                directories.remove(path)
            } else if (files.remove(path) == null && mustExist) {
                throw FileNotFoundException("no such file or directory: $path")
            }
        }

    /**
     * The handle keeps only the path and looks the bytes up on every call, so it sees changes made
     * through other handles or sinks.
     */
    inner class InMemoryFileHandle(private val path: Path, readWrite: Boolean) : FileHandle(readWrite) {
        override fun protectedRead(fileOffset: Long, array: ByteArray, arrayOffset: Int, byteCount: Int): Int =
            this@InMemoryFileSystem.lock.withLock {
                val bytes = files[path] ?: return -1
                // For example, a 10-byte file at offset 4 gives 6 available, so a request for 8
                // reads 6; at offset 12 the value is clamped to 0 and -1 signals end of file.
                val available = (bytes.size - fileOffset).coerceAtLeast(0L).toInt()
                if (available == 0) return -1
                val bytesToRead = minOf(byteCount, available)
                bytes.copyInto(array, arrayOffset, fileOffset.toInt(), fileOffset.toInt() + bytesToRead)
                bytesToRead
            }

        override fun protectedWrite(fileOffset: Long, array: ByteArray, arrayOffset: Int, byteCount: Int) =
            this@InMemoryFileSystem.lock.withLock {
                val existing = files[path] ?: ByteArray(0)
                // Writing past the end grows the array, and copyOf zero-fills any gap; e.g. 3
                // existing bytes, offset 5 and count 2 give size 7, with bytes 3 and 4 left at
                // zero.
                val neededSize = fileOffset.toInt() + byteCount
                val newSize = if (neededSize > existing.size) neededSize else existing.size
                val result = existing.copyOf(newSize)
                array.copyInto(result, fileOffset.toInt(), arrayOffset, arrayOffset + byteCount)
                files[path] = result
            }

        override fun protectedResize(size: Long) =
            this@InMemoryFileSystem.lock.withLock { files[path] = (files[path] ?: ByteArray(0)).copyOf(size.toInt()) }

        override fun protectedSize(): Long =
            this@InMemoryFileSystem.lock.withLock { (files[path] ?: ByteArray(0)).size.toLong() }

        override fun protectedFlush() {
            // no-op, in-memory
        }

        override fun protectedClose() {
            // no-op
        }
    }
}
