package unnamed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import com.google.gson.reflect.TypeToken;
import com.google.gson.internal.bind.ReflectiveTypeAdapterFactory;
import com.google.gson.internal.bind.SerializationDelegatingTypeAdapter;

/**
 * 按运行时类型选择 gson 序列化适配器的包装
 * @param <T>
 */
final class RuntimeTypeAdapterWrapper<T> extends TypeAdapter<T> {
    private final Type declaredType;
    private final Gson gson;
    private final TypeAdapter<T> delegate;

    RuntimeTypeAdapterWrapper(Gson gson, TypeAdapter<T> delegate, Type declaredType) {
        this.gson = gson;
        this.delegate = delegate;
        this.declaredType = declaredType;
    }

    /**
     * Finds a compatible runtime type if it is more specific
     */
    private static Type getRuntimeTypeIfMoreSpecific(Type type, Object value) {
        // Only a Class or TypeVariable is widened. Parameterized and array types keep their
        // declared form so generic details survive. A null value keeps the declared type.
        if (value != null && (type instanceof Class<?> || type instanceof TypeVariable)) {
            type = value.getClass();
        }
        return type;
    }

    @Override
    public T read(JsonReader in) throws IOException {
        // Reading has no value to inspect, so it always uses the declared-type delegate.
        return delegate.read(in);
    }

    @Override
    public void write(JsonWriter out, T value) throws IOException {
        // Order of preference for choosing type adapters
        // First preference: a type adapter registered for the runtime type
        // Second preference: a type adapter registered for the declared type
        // Third preference: reflective type adapter for the runtime type (if it is a subclass of the declared type)
        // Fourth preference: reflective type adapter for the declared type

        TypeAdapter chosen = delegate;
        Type runtimeType = getRuntimeTypeIfMoreSpecific(declaredType, value);
        // Reference comparison: a value whose class is exactly the declared class returns the same
        // Class object and skips the lookup.
        if (runtimeType != declaredType) {
            TypeAdapter runtimeTypeAdapter = gson.getAdapter(TypeToken.get(runtimeType));
            // Any non-reflective adapter for the runtime type wins over everything else.
            if (!(runtimeTypeAdapter instanceof ReflectiveTypeAdapterFactory.Adapter)) {
                // The user registered a type adapter for the runtime type, so we will use that
                chosen = runtimeTypeAdapter;
            } else if (!isReflective(delegate)) {
                // The user registered a type adapter for Base class, so we prefer it over the
                // reflective type adapter for the runtime type
                chosen = delegate;
            } else {
                // Use the type adapter for runtime type
                chosen = runtimeTypeAdapter;
            }
        }
        chosen.write(out, value);
    }

    /**
     * Unwraps delegating adapters and checks whether the innermost one is reflective
     */
    private static boolean isReflective(TypeAdapter<?> adapter) {
        // Follows delegates to the innermost one. It stops on a self-returning delegate to avoid
        // an endless loop.
        while (adapter instanceof SerializationDelegatingTypeAdapter) {
            TypeAdapter<?> delegate = ((SerializationDelegatingTypeAdapter) adapter).getSerializationDelegate();
            if (delegate == adapter) {
                break;
            }
            adapter = delegate;
        }
        return adapter instanceof ReflectiveTypeAdapterFactory.Adapter;
    }
}
