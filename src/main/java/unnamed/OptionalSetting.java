/*
 * Holds an optional string and a three-state flag: a null flag counts as unset for hasFlag() and
 * reads as false from getFlag(), and matchesValue() rejects a null or empty argument before
 * comparing.
 */
package unnamed;

import android.text.TextUtils;

class OptionalSetting {
    String value;
    Boolean flag;

    void setFlag(boolean flagVal) {
        flag = flagVal;
    }

    boolean hasFlag() {
        return flag != null;
    }

    boolean matchesValue(String valueVal) {
        if(TextUtils.isEmpty(valueVal)) return false;
        return TextUtils.equals(value, valueVal);
    }

    void setValue(String valueVal) {
        value = valueVal;
    }

    boolean getFlag() {
        if(flag != null) return flag;
        return false;
    }
}
