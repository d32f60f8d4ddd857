// Replacement of the RandomAccessFile B4A library (written from its callers in this repo): a random access file storing objects.
// Object format (our own): 4-byte length, then the Java serialization of the value with Map/List turned into plain
// java.util collections; reading turns maps back into Map.MyMap.
package anywheresoftware.b4a.randomaccessfile;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.objects.collections.Map;

public class RandomAccessFile {
	private java.io.RandomAccessFile file;
	public long CurrentPosition;

	public void Initialize(String dir, String fileName, boolean readOnly) throws IOException {
		file = new java.io.RandomAccessFile(new java.io.File(dir, fileName), readOnly ? "r" : "rw");
		CurrentPosition = 0;
	}

	/**
	 * Files written here cannot be read by the B4A library, which stores objects in the
	 * B4XSerializator format, and the reverse also fails.
	 */
	public void WriteB4XObject(Object value, long position) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
			out.writeObject(toPlain(value));
		}
		file.seek(position);
		file.writeInt(bytes.size());
		file.write(bytes.toByteArray());
		CurrentPosition = file.getFilePointer();
	}

	public Object ReadB4XObject(long position) throws IOException, ClassNotFoundException {
		file.seek(position);
		byte[] data = new byte[file.readInt()];
		file.readFully(data);
		CurrentPosition = file.getFilePointer();
		try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(data))) {
			return fromPlain(in.readObject());
		}
	}

	public void Close() throws IOException {
		file.close();
	}

	private static Object toPlain(Object o) {
		if (o instanceof AbsObjectWrapper) o = ((AbsObjectWrapper<?>) o).getObjectOrNull();
		if (o instanceof java.util.Map) {
			LinkedHashMap<Object, Object> m = new LinkedHashMap<>();
			for (java.util.Map.Entry<?, ?> e : ((java.util.Map<?, ?>) o).entrySet()) m.put(toPlain(e.getKey()), toPlain(e.getValue()));
			return m;
		}
		if (o instanceof java.util.List) {
			ArrayList<Object> l = new ArrayList<>();
			for (Object x : (java.util.List<?>) o) l.add(toPlain(x));
			return l;
		}
		return o;
	}

	private static Object fromPlain(Object o) {
		if (o instanceof java.util.Map) {
			Map.MyMap m = new Map.MyMap();
			for (java.util.Map.Entry<?, ?> e : ((java.util.Map<?, ?>) o).entrySet()) m.put(fromPlain(e.getKey()), fromPlain(e.getValue()));
			return m;
		}
		if (o instanceof java.util.List) {
			ArrayList<Object> l = new ArrayList<>();
			for (Object x : (java.util.List<?>) o) l.add(fromPlain(x));
			return l;
		}
		return o;
	}
}
