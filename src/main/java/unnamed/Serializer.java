package unnamed;

import java.lang.reflect.Type;
import com.google.gson.JsonElement;

/**
 * Turns objects into their serialized form.
 */
public interface Serializer {

	/**
	 * Serializes the given object.
	 *
	 * @param obj The Object - whose serialized form is to be created.
	 * @return A serialized version of the Object.
	 */
	JsonElement serialize(Object obj);

	/**
	 * Serializes the given object, using the provided Type as a hint.
	 *
	 * @param obj        The Object - whose serialized form is to be created.
	 * @param objectType The Type of the Object.
	 * @return A serialized version of the Object.
	 */
	JsonElement serialize(Object obj, Type objectType);
}
