/*
 * Gson adapter whose kind selects what it converts: AtomicLong, AtomicLongArray, or any value with
 * explicit null handling. The first two kinds read and write plain numbers through a wrapped
 * number adapter. The last kind passes values to the wrapped adapter but reads and writes JSON
 * null itself.
 */
package app.json.adapter;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicLongArray;

public final class NullSafeAtomicAdapter extends TypeAdapter {
    // 0: AtomicLong, 1: AtomicLongArray, otherwise null-safe delegation
    public final int kind;
    public final TypeAdapter delegate;

    public NullSafeAtomicAdapter(TypeAdapter typeAdapter, int i) {
        this.kind = i;
        this.delegate = typeAdapter;
    }

    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        switch (this.kind) {
            case 0:
                // The delegate must return a non-null Number; a null result makes longValue throw
                // NullPointerException.
                return new AtomicLong(((Number) this.delegate.read(jsonReader)).longValue());
            case 1:
                // Values go into a list first because the array length is unknown until endArray;
                // for example, [3, 5] yields an AtomicLongArray of length 2 holding 3 and 5.
                ArrayList arrayList = new ArrayList();
                jsonReader.beginArray();
                while (jsonReader.hasNext()) {
                    arrayList.add(Long.valueOf(((Number) this.delegate.read(jsonReader)).longValue()));
                }
                jsonReader.endArray();
                int size = arrayList.size();
                AtomicLongArray atomicLongArray = new AtomicLongArray(size);
                for (int i = 0; i < size; i++) {
                    atomicLongArray.set(i, ((Long) arrayList.get(i)).longValue());
                }
                return atomicLongArray;
            default:
                // A JSON null token is consumed before returning null, so the reader moves past it
                // and the delegate never sees null tokens.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    return null;
                }
                return this.delegate.read(jsonReader);
        }
    }

    @Override
    public final void write(JsonWriter jsonWriter, Object obj) throws IOException {
        switch (this.kind) {
            case 0:
                // Writes the current value as a single number; for example, an AtomicLong holding
                // 7 is written as 7.
                this.delegate.write(jsonWriter, Long.valueOf(((AtomicLong) obj).get()));
                return;
            case 1:
                AtomicLongArray atomicLongArray = (AtomicLongArray) obj;
                jsonWriter.beginArray();
                int length = atomicLongArray.length();
                // Elements are written in index order as a JSON array of numbers, and an empty
                // array gives [].
                for (int i = 0; i < length; i++) {
                    this.delegate.write(jsonWriter, Long.valueOf(atomicLongArray.get(i)));
                }
                jsonWriter.endArray();
                return;
            default:
                // Null is written here directly, so the delegate only ever receives non-null
                // values.
                if (obj == null) {
                    jsonWriter.nullValue();
                    return;
                } else {
                    this.delegate.write(jsonWriter, obj);
                    return;
                }
        }
    }
}
