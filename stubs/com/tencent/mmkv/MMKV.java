// Stand-in for com.tencent:mmkv (MMKV). The served AAR needs its native library, which the host
// JVM (and Robolectric) can't load, so this keeps each store's values in memory and writes them
// through to one file per store id under the directory handed to initialize(); a store opened
// again (after initialize, as in a new process) reads its values back from that file.
package com.tencent.mmkv;

import android.content.Context;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * The mode passed to mmkvWithID is ignored here, so MULTI_PROCESS_MODE gives no sharing or locking
 * between processes, unlike MMKV, where that mode keeps one store consistent across processes.
 */
public class MMKV {
    public static final int SINGLE_PROCESS_MODE = 1;
    public static final int MULTI_PROCESS_MODE = 2;

    private static String rootDir;
    private static final Map<String, MMKV> opened = new HashMap<>();

    private final File file;
    private final Map<String, Object> values = new LinkedHashMap<>();

    private MMKV(File file) {
        this.file = file;
        load();
    }

    /** Sets the directory the stores live in; stores opened afterwards read their files anew. */
    public static synchronized String initialize(Context context, String dir) {
        File root = new File(dir);
        root.mkdirs();
        rootDir = root.getAbsolutePath();
        // Forgetting opened stores happens only in this stub: a later mmkvWithID builds a fresh
        // object from disk, so instances obtained before it no longer see writes made through the
        // new ones.
        opened.clear();
        return rootDir;
    }

    public static synchronized MMKV mmkvWithID(String mmapID, int mode) {
        if (rootDir == null) throw new IllegalStateException("MMKV.initialize() not called");
        File f = new File(rootDir, mmapID.isEmpty() ? "mmkv.default" : mmapID);
        MMKV kv = opened.get(f.getPath());
        if (kv == null) {
            kv = new MMKV(f);
            opened.put(f.getPath(), kv);
        }
        return kv;
    }

    public boolean encode(String key, int value) { return put(key, value); }
    public boolean encode(String key, long value) { return put(key, value); }
    public boolean encode(String key, boolean value) { return put(key, value); }
    public boolean encode(String key, String value) { return put(key, value); }
    public boolean encode(String key, byte[] value) { return put(key, value == null ? null : value.clone()); }
    public boolean encode(String key, Set<String> value) { return put(key, value == null ? null : new HashSet<>(value)); }

    public synchronized int decodeInt(String key, int defaultValue) {
        Object v = values.get(key);
        return v instanceof Integer ? (Integer) v : defaultValue;
    }

    public synchronized long decodeLong(String key, long defaultValue) {
        Object v = values.get(key);
        return v instanceof Long ? (Long) v : v instanceof Integer ? (Integer) v : defaultValue;
    }

    public synchronized boolean decodeBool(String key, boolean defaultValue) {
        Object v = values.get(key);
        return v instanceof Boolean ? (Boolean) v : defaultValue;
    }

    public synchronized String decodeString(String key, String defaultValue) {
        Object v = values.get(key);
        return v instanceof String ? (String) v : defaultValue;
    }

    public synchronized byte[] decodeBytes(String key, byte[] defaultValue) {
        Object v = values.get(key);
        return v instanceof byte[] ? ((byte[]) v).clone() : defaultValue;
    }

    @SuppressWarnings("unchecked")
    public synchronized Set<String> decodeStringSet(String key, Set<String> defaultValue) {
        Object v = values.get(key);
        return v instanceof Set ? new HashSet<>((Set<String>) v) : defaultValue;
    }

    public synchronized boolean containsKey(String key) {
        return values.containsKey(key);
    }

    public synchronized void removeValueForKey(String key) {
        if (values.remove(key) != null) save();
    }

    private synchronized boolean put(String key, Object value) {
        if (value == null) values.remove(key); else values.put(key, value);
        return save();
    }

    // File: entry count, then per entry key, type tag and value.
    private boolean save() {
        File tmp = new File(file.getPath() + ".tmp");
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(tmp))) {
            out.writeInt(values.size());
            for (Map.Entry<String, Object> e : values.entrySet()) {
                out.writeUTF(e.getKey());
                Object v = e.getValue();
                if (v instanceof Integer) { out.writeByte('I'); out.writeInt((Integer) v); }
                else if (v instanceof Long) { out.writeByte('J'); out.writeLong((Long) v); }
                else if (v instanceof Boolean) { out.writeByte('Z'); out.writeBoolean((Boolean) v); }
                else if (v instanceof String) { writeString(out, (String) v); }
                else if (v instanceof byte[]) { out.writeByte('B'); out.writeInt(((byte[]) v).length); out.write((byte[]) v); }
                else {
                    @SuppressWarnings("unchecked") Set<String> set = (Set<String>) v;
                    out.writeByte('S'); out.writeInt(set.size());
                    for (String s : set) writeBytes(out, s);
                }
            }
        } catch (IOException e) {
            return false;
        }
        // Every write here rewrites the whole store to a temp file and renames it over the old
        // one, unlike MMKV's memory-mapped appends; if writing fails, encode returns false while
        // memory already holds the new value.
        return tmp.renameTo(file);
    }

    private void load() {
        if (!file.exists()) return;
        try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
            int n = in.readInt();
            for (int i = 0; i < n; i++) {
                String key = in.readUTF();
                switch (in.readByte()) {
                    case 'I': values.put(key, in.readInt()); break;
                    case 'J': values.put(key, in.readLong()); break;
                    case 'Z': values.put(key, in.readBoolean()); break;
                    case 'T': values.put(key, readString(in)); break;
                    case 'B': { byte[] b = new byte[in.readInt()]; in.readFully(b); values.put(key, b); break; }
                    case 'S': {
                        int m = in.readInt();
                        Set<String> set = new HashSet<>();
                        for (int j = 0; j < m; j++) set.add(readString(in));
                        values.put(key, set);
                        break;
                    }
                    default: throw new IOException("bad entry in " + file);
                }
            }
        } catch (IOException e) {
            values.clear();
        }
    }

    private static void writeString(DataOutputStream out, String s) throws IOException {
        out.writeByte('T');
        writeBytes(out, s);
    }

    private static void writeBytes(DataOutputStream out, String s) throws IOException {
        byte[] b = s.getBytes(java.nio.charset.StandardCharsets.UTF_8);
        out.writeInt(b.length);
        out.write(b);
    }

    private static String readString(DataInputStream in) throws IOException {
        byte[] b = new byte[in.readInt()];
        in.readFully(b);
        return new String(b, java.nio.charset.StandardCharsets.UTF_8);
    }
}
