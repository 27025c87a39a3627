/*
 * Dispatches one-, three- and four-argument IO calls to java.nio.file.Files, plus one Commons IO
 * FileUtils call, with the mode fixed at construction choosing the operation. Each apply overload
 * switches on the same mode and casts its untyped arguments to what the chosen call needs. It
 * returns the result boxed as Object, so wrong argument types fail with ClassCastException. A mode
 * not listed in an overload falls to that overload's default operation. The static helpers build
 * an exception message by plain concatenation and throw it.
 */
package unnamed;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.file.CopyOption;
import java.nio.file.FileVisitOption;
import java.nio.file.Files;
import java.nio.file.LinkOption;
import java.nio.file.OpenOption;
import java.nio.file.Path;
import java.nio.file.attribute.BasicFileAttributes;
import java.nio.file.attribute.FileAttribute;
import java.util.Set;
import java.util.function.BiPredicate;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.function.IOFunction;
import org.apache.commons.io.function.IOQuadFunction;
import org.apache.commons.io.function.IOTriFunction;

public final class FileOpsFunction implements IOFunction, IOTriFunction, IOQuadFunction {
	public final int mode;

	public FileOpsFunction(final int n) {
		this.mode = n;
	}

	/**
	 * The message is str1 followed by capacity, obj and obj2 with no separators; for example
	 * ("size ", 3, "a", "b") gives "size 3ab", and a null object appears as "null".
	 */
	public static void throwIllegalArgument(final int capacity, final String str1, final Object obj, final Object obj2) {
		final StringBuilder sb = new StringBuilder(str1);
		sb.append(capacity);
		sb.append(obj);
		sb.append(obj2);
		throw new IllegalArgumentException(sb.toString());
	}

	public static void throwFileNotFound(final Object obj, final String str) throws FileNotFoundException {
		final StringBuilder sb = new StringBuilder(str);
		sb.append(obj);
		throw new FileNotFoundException(sb.toString());
	}

	public static void throwFileNotFoundFormatted(final String str1, final Object obj, final Object obj2) throws FileNotFoundException {
		final StringBuilder sb = new StringBuilder(str1);
		sb.append(obj);
		sb.append(obj2);
		throw new FileNotFoundException(sb.toString());
	}

	/**
	 * A format string that does not fit args throws an IllegalFormatException from the format
	 * call, which is itself an IllegalArgumentException.
	 */
	public static void throwFormattedIllegalArgument(final String format, final Object[] args) {
		throw new IllegalArgumentException(String.format(format, args));
	}

	public static void throwIoException(final Object obj, final String str) throws IOException {
		final StringBuilder sb = new StringBuilder(str);
		sb.append(obj);
		throw new IOException(sb.toString());
	}

	@Override
	public Object apply(final Object o, final Object o2, final Object o3) throws IOException {
		// Any mode without its own case, including modes meant for the other overloads, creates a
		// symbolic link at o pointing to o2.
		switch(this.mode) {
			default: {
				return Files.createSymbolicLink((Path)o, (Path)o2, (FileAttribute<?>[])o3);
			}
			case 26: {
				return Files.newByteChannel((Path)o, (Set<? extends OpenOption>)o2, (FileAttribute<?>[])o3);
			}
			case 25: {
				return Files.write((Path)o, (Iterable<? extends CharSequence>)o2, (OpenOption[])o3);
			}
			case 18: {
				return Files.copy((Path)o, (Path)o2, (CopyOption[])o3);
			}
			case 16: {
				return Files.newBufferedWriter((Path)o, (Charset)o2, (OpenOption[])o3);
			}
			case 15: {
				return Files.createTempFile((String)o, (String)o2, (FileAttribute<?>[])o3);
			}
			case 13: {
				return Files.readAttributes((Path)o, (Class)o2, (LinkOption[])o3);
			}
			case 11: {
				return Files.move((Path)o, (Path)o2, (CopyOption[])o3);
			}
			case 10: {
				return Files.getAttribute((Path)o, (String)o2, (LinkOption[])o3);
			}
			case 8: {
				// o2 is the maximum walk depth and must be a non-null Integer; the returned stream
				// holds open directory handles until it is closed.
				return Files.walk((Path)o, ((Integer)o2).intValue(), (FileVisitOption[])o3);
			}
			case 6: {
				return Files.write((Path)o, (byte[])o2, (OpenOption[])o3);
			}
		}
	}

	@Override
	public Object apply(final Object t) throws IOException {
		// Any mode without its own case deletes the path if it exists and returns a Boolean.
		switch(this.mode) {
			default: {
				return Files.deleteIfExists((Path)t);
			}
			case 27: {
				return Files.isHidden((Path)t);
			}
			case 23: {
				return Files.probeContentType((Path)t);
			}
			case 21: {
				return Files.readSymbolicLink((Path)t);
			}
			case 19: {
				return Files.newBufferedReader((Path)t);
			}
			case 14: {
				return Files.size((Path)t);
			}
			case 12: {
				return Files.readAllLines((Path)t);
			}
			case 9: {
				return Files.readAllBytes((Path)t);
			}
			case 7: {
				return Files.list((Path)t);
			}
			// Mode 4 is the only one-argument case that takes a java.io.File rather than a Path.
			case 4: {
				return FileUtils.lastModified((File)t);
			}
		}
	}

	@Override
	public Object apply(final Object obj, final Object obj2, final Object obj3, final Object obj4) throws IOException {
		// The first argument is cast to Path before the switch, so every four-argument mode needs
		// a Path there.
		final int mode = this.mode;
		final Path path = (Path)obj;
		switch(mode) {
			default: {
				// Creates a temp file inside the directory path, using obj2 as prefix and obj3 as
				// suffix.
				return Files.createTempFile(path, (String)obj2, (String)obj3, (FileAttribute<?>[])obj4);
			}
			case 22: {
				return Files.write(path, (Iterable<? extends CharSequence>)obj2, (Charset)obj3, (OpenOption[])obj4);
			}
			case 20: {
				return Files.setAttribute(path, (String)obj2, obj3, (LinkOption[])obj4);
			}
			case 17: {
				return Files.find(path, ((Integer)obj2).intValue(), (BiPredicate<Path, BasicFileAttributes>)obj3, (FileVisitOption[])obj4);
			}
		}
	}
}
