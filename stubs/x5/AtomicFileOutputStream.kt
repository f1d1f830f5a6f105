// Stand-in for ExoPlayer's obfuscated AtomicFile output stream on a file.
package x5

import java.io.File
import java.io.FileOutputStream

/**
 * Close does not sync to disk, unlike ExoPlayer's, which does.
 */
class AtomicFileOutputStream(file: File) : FileOutputStream(file)
