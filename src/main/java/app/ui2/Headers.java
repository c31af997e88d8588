/*
 * Accumulates headers in one flat list and turns that list into an o_2 built from a String array.
 * set validates the name and value, drops every entry whose name matches ignoring case, then
 * appends. The String constructor instead fills the list with the text's lines, one element per
 * line.
 */
package app.ui2;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.ArrayList;

import app.contact.SystemUtil;

import C3.e_2;

import R3.o_2;

import v3.h_2;

public final class Headers {
    /**
     * Pair layout: each name sits at an even index and its value at the next odd index.
     */
    public final ArrayList namesAndValues;

    public Headers() {
        // Capacity 20 leaves room for ten name and value pairs before the list grows.
        this.namesAndValues = new ArrayList(20);
    }

    public void set(String name, String value) {
        h_2.e(value, "value");
        // Both checks run before removeAll, so an exception from either leaves the list as it was.
        SystemUtil.checkHeaderName(name);
        SystemUtil.checkHeaderValue(value, name);
        removeAll(name);
        addUnchecked(name, value);
    }

    public void addUnchecked(String name, String value) {
        h_2.e(name, "name");
        h_2.e(value, "value");
        this.namesAndValues.add(name);
        this.namesAndValues.add(e_2.a0(value).toString());
    }

    public o_2 build() {
        Object[] array = this.namesAndValues.toArray(new String[0]);
        return new o_2((String[]) array);
    }

    /**
     * Steps through names only, by two. Two removals at i drop a name and its value, and i -= 2
     * cancels the step so the pair that shifted into i is checked next. Example: removing "a" from
     * [a,1,A,2,b,3] gives [A,2,b,3] and then [b,3], and the loop ends at i=2.
     */
    public void removeAll(String name) {
        int i = 0;
        while (true) {
            ArrayList arrayList = this.namesAndValues;
            if (i >= arrayList.size()) {
                return;
            }
            if (name.equalsIgnoreCase((String) arrayList.get(i))) {
                arrayList.remove(i);
                arrayList.remove(i);
                i -= 2;
            }
            i += 2;
        }
    }

    /**
     * The pair layout holds only if the text alternates name lines and value lines. An IOException
     * keeps the lines read so far.
     */
    public Headers(String config) {
        ArrayList arrayList = new ArrayList();
        BufferedReader bufferedReader = null;
        try {
            Charset charset = Charset.forName("utf-8");
            h_2.d(charset, "forName(\"utf-8\")");
            byte[] bytes = config.getBytes(charset);
            h_2.d(bytes, "getBytes(...)");
            ByteArrayInputStream inputStream = new ByteArrayInputStream(bytes);
            bufferedReader = new BufferedReader(new InputStreamReader(inputStream, Charset.forName("utf-8")));
            while (true) {
                String readLine = bufferedReader.readLine();
                if (readLine == null) {
                    break;
                }
                arrayList.add(readLine);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (bufferedReader != null) {
                try {
                    // A failure while closing is ignored and does not discard the lines already
                    // collected.
                    bufferedReader.close();
                } catch (Exception e2) {
                }
            }
        }
        this.namesAndValues = arrayList;
    }
}
