/*
 * Stores Java-serializable objects in a named SharedPreferences file by serializing them with
 * ObjectOutputStream and keeping the bytes as a Base64 string under a key. getObject reverses
 * this, and clear empties the whole file. Writes use commit, so they finish before the method
 * returns. Reading failures are printed and yield null, while other Throwables are rethrown after
 * the streams are closed.
 */
package com.example.android_tksm.network;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;

public class ObjectPreferences {
    Context context;
    /**
     * Name of the SharedPreferences file; every method opens it with MODE_PRIVATE.
     */
    String prefsName;

    public ObjectPreferences(Context context, String prefsName) {
        this.context = context;
        this.prefsName = prefsName;
    }

    // Reads a serialized object stored as Base64 under the key
    public <T> T getObject(String key, Class<T> clazz) {
        // Stays null when the key is absent or reading fails, so callers get null in both cases.
        T t = null;
        SharedPreferences sharedPreferences = this.context.getSharedPreferences(this.prefsName, Context.MODE_PRIVATE);
        // Without this check getString would return null, and Base64.decode would throw
        // NullPointerException on it.
        if (sharedPreferences.contains(key)) {
            ObjectInputStream objectInputStream = null;
            // Decoding runs outside the try, so a stored string that is not valid Base64 throws
            // IllegalArgumentException out of getObject instead of returning null.
            byte[] bytes = Base64.decode(sharedPreferences.getString(key, null), Base64.DEFAULT);
            ByteArrayInputStream bais = new ByteArrayInputStream(bytes);
            try {
                objectInputStream = new ObjectInputStream(bais);
                // The cast is unchecked: an object of another type is returned as is and fails
                // with ClassCastException only where the caller assigns it.
                t = (T) objectInputStream.readObject();
                try {
                    if (bais != null) {
                        bais.close();
                    }
                    if (objectInputStream != null) {
                        objectInputStream.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } catch (StreamCorruptedException e1) {
                e1.printStackTrace();
                try {
                    if (bais != null) {
                        bais.close();
                    }
                    if (objectInputStream != null) {
                        objectInputStream.close();
                    }
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
            } catch (IOException e3) {
                e3.printStackTrace();
                try {
                    if (bais != null) {
                        bais.close();
                    }
                    if (objectInputStream != null) {
                        objectInputStream.close();
                    }
                } catch (IOException e4) {
                    e4.printStackTrace();
                }
            } catch (ClassNotFoundException e5) {
                e5.printStackTrace();
                try {
                    if (bais != null) {
                        bais.close();
                    }
                    if (objectInputStream != null) {
                        objectInputStream.close();
                    }
                } catch (IOException e6) {
                    e6.printStackTrace();
                }
            } catch (Throwable th) {
                try {
                    if (bais != null) {
                        bais.close();
                    }
                    if (objectInputStream != null) {
                        objectInputStream.close();
                    }
                } catch (IOException e7) {
                    e7.printStackTrace();
                }
                throw th;
            }
        }
        return t;
    }

    /**
     * Removes every key in this preferences file, not only values written by putObject, and
     * commits synchronously.
     */
    public void clear() {
        SharedPreferences.Editor edit = this.context.getSharedPreferences(this.prefsName, Context.MODE_PRIVATE).edit();
        edit.clear();
        edit.commit();
    }

    // Serializes the object and stores it as Base64 under the key
    public void putObject(String key, Object obj) {
        SharedPreferences sharedPreferences = this.context.getSharedPreferences(this.prefsName, Context.MODE_PRIVATE);
        ObjectOutputStream objectOutputStream = null;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        try {
            objectOutputStream = new ObjectOutputStream(baos);
            // obj must be Serializable; otherwise writeObject throws NotSerializableException, an
            // IOException that is caught below, and nothing is stored.
            objectOutputStream.writeObject(obj);
            // Base64.DEFAULT is the same flag getObject decodes with, so stored values round-trip.
            String objectStr = new String(Base64.encode(baos.toByteArray(), Base64.DEFAULT));
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString(key, objectStr);
            // commit writes before returning, so a getObject with the same key right after this
            // reads the new string.
            editor.commit();
            try {
                if (baos != null) {
                    baos.close();
                }
                if (objectOutputStream != null) {
                    objectOutputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        } catch (IOException e1) {
            e1.printStackTrace();
            try {
                if (baos != null) {
                    baos.close();
                }
                if (objectOutputStream != null) {
                    objectOutputStream.close();
                }
            } catch (IOException e2) {
                e2.printStackTrace();
            }
        } catch (Throwable th) {
            try {
                if (baos != null) {
                    baos.close();
                }
                if (objectOutputStream != null) {
                    objectOutputStream.close();
                }
            } catch (IOException e3) {
                e3.printStackTrace();
            }
            throw th;
        }
    }
}
