/*
 * Overrides the AndroidX typeface compat for a newer platform signature: the lookup finds
 * Typeface.createFromFamiliesWithDefault taking a family array, a String and two ints, and the
 * create call wraps one family in such an array and invokes that method.
 */
package unnamed;

import android.graphics.Typeface;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import androidx.core.graphics.TypefaceCompatApi26Impl;

public class TypefaceCompatApi28Impl extends TypefaceCompatApi26Impl {
    @Override
    protected Typeface createFromFamiliesWithDefault(Object family) {
        try {
            // A one-element array of mFontFamily is built because the reflected method takes an
            // array of families, not a single family.
            Object familyArray = Array.newInstance(this.mFontFamily, 1);
            Array.set(familyArray, 0, family);
            // Null receiver means the target is static; "sans-serif" is passed as the default
            // family name.
            return (Typeface) this.mCreateFromFamiliesWithDefault.invoke(null, familyArray, "sans-serif", -1, -1);
        } catch (IllegalAccessException | InvocationTargetException e) {
            // Reflection failures are rethrown unchecked, so callers see no checked exception.
            throw new RuntimeException(e);
        }
    }

    @Override
    protected Method obtainCreateFromFamiliesWithDefaultMethod(Class<?> cls) throws NoSuchMethodException {
        // The array type is built at runtime because the element class is only known from the
        // argument.
        Method declaredMethod = Typeface.class.getDeclaredMethod("createFromFamiliesWithDefault", Array.newInstance(cls, 1).getClass(), String.class, Integer.TYPE, Integer.TYPE);
        // getDeclaredMethod can return a non-public method; this lets invoke reach it.
        declaredMethod.setAccessible(true);
        return declaredMethod;
    }
}
