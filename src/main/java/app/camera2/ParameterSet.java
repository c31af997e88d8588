/*
 * Abstract store that works in one of two modes chosen by constructor: kind 0 wraps a list for the
 * ConfigSource methods, kind 1 holds a case-insensitive string map for getValue and setValue.
 * Calling a method of the other mode fails with ClassCastException.
 */
package app.camera2;

import java.util.Arrays;
import java.util.List;
import java.util.TreeMap;

import store.KeyValueStore;

import value.ValueEntry;

public abstract class ParameterSet implements ConfigSource, KeyValueStore {
    public final Object values;
    public final int kind;

    public ParameterSet(List list) {
        kind = 0;
        this.values = list;
    }

    public ParameterSet() {
        kind = 1;
        this.values = new TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER);
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 0:
                StringBuilder sb = new StringBuilder();
                List list = (List) this.values;
                if (!list.isEmpty()) {
                    sb.append("values=");
                    sb.append(Arrays.toString(list.toArray()));
                }
                return sb.toString();
            default:
                return super.toString();
        }
    }

    @Override
    public List getValues() {
        return (List) values;
    }

    @Override
    public boolean isEmpty() {
        List commonSymbols = (List) values;
        // A lone constant entry also counts as empty.
        return commonSymbols.isEmpty()
                || (commonSymbols.size() == 1 && ((ValueEntry) commonSymbols.get(0)).isConstant());
    }


    public String getValue(String key) {
        String result = (String)((TreeMap) values).get(key);
        // Missing keys yield an empty string, indistinguishable from a key stored with an empty
        // value.
        if (result == null) {
            return "";
        }
        return result;
    }

    /**
     * Keys differing only in case overwrite each other.
     */
    public void setValue(String str, String str2) {
        ((TreeMap)values).put(str, str2);
    }


}
