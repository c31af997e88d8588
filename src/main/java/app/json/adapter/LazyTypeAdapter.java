/*
 * Gson adapter that forwards reading, writing and serialization-delegate lookup to an adapter
 * assigned later through the public field. Until delegate is set, each of the three methods throws
 * IllegalStateException, so the field must be filled before the adapter is first used.
 */
package app.json.adapter;

import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.SerializationDelegatingTypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

// Stands in for an adapter that is resolved later, to break cyclic type dependencies.
public final class LazyTypeAdapter extends SerializationDelegatingTypeAdapter {
    /**
     * Null until assigned. Each method reads it afresh on every call, so an assignment takes
     * effect on the very next call.
     */
    public TypeAdapter delegate;

    @Override
    public final TypeAdapter getSerializationDelegate() {
        TypeAdapter typeAdapter = this.delegate;
        if (typeAdapter != null) {
            return typeAdapter;
        }
        throw new IllegalStateException("Adapter for type with cyclic dependency has been used before dependency has been resolved");
    }

    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        TypeAdapter typeAdapter = this.delegate;
        if (typeAdapter != null) {
            return typeAdapter.read(jsonReader);
        }
        throw new IllegalStateException("Adapter for type with cyclic dependency has been used before dependency has been resolved");
    }

    @Override
    public final void write(JsonWriter jsonWriter, Object obj) throws IOException {
        TypeAdapter typeAdapter = this.delegate;
        if (typeAdapter != null) {
            typeAdapter.write(jsonWriter, obj);
        } else {
            throw new IllegalStateException("Adapter for type with cyclic dependency has been used before dependency has been resolved");
        }
    }
}
